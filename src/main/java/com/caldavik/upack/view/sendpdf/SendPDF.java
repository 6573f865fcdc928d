/*
 * Builds an A4 PDF of a pack list or a shopping list with PDFBox for Android, then offers it to
 * other apps through a share chooser. sendPdfTo runs createPDF, which prepares the output file and
 * draws a header image, a title, a column subheader and a three-column table before saving. The
 * table helpers share mutable state: the open content stream, the loaded font and its current
 * size, and two cell border coordinates. These borders move down the page row by row and are reset
 * when drawCell starts a new page. Every drawing helper needs the document, font and content
 * stream that createPDF sets up first.
 */
package com.caldavik.upack.view.sendpdf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.adapter.SortUserCategoryAlphabet;
import com.caldavik.upack.view.adapter.SortUserCategoryItemAlphabet;
import com.caldavik.upack.view.adapter.SortUserCategoryItemPriority;
import com.caldavik.upack.view.adapter.SortUserCategoryPriority;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holds one list, one output file and one PDF document at a time, so a single instance builds and
 * sends one document per sendPdfTo call.
 */
public class SendPDF {

    /**
     * Tag for Log calls, taken from the runtime class name.
     */
    private final String TAG = getClass().getName();
    /**
     * FileProvider.getUriForFile only accepts the authority of a FileProvider declared for the
     * app, so this string has to match that declaration.
     */
    private static final String PROVIDER_FILE_AUTHORITIES = "com.caldavik.upack.fileProvider";
    private static final String MIME_TYPE = "application/pdf";
    private static final String EXT = ".pdf";
    private static final int BITMAP_QUALITY = 100;

    private static final int TABLE_FONT_SIZE = 16;
    private static final int HEADER_FONT_SIZE = 24;
    /**
     * Font metrics in PDFBox are given in thousandths of the font size, so widths and heights are
     * divided by this and multiplied by the size in points.
     */
    private static final int UNITS_OF_TEXT_SPACE = 1000;
    private static final int CELL_TEXT_MARGIN = 3;
    /**
     * Gray level on a 0 to 255 scale, used to fill category cells light gray.
     */
    private static final int categoryCellBgColor = 240;

    private static final String NOT_COMPLETED_STRING = "";
    private static final String COMPLETED_STRING = "+";
    private static final String ITEM_NUMBER_FORMAT = "%d. ";

    private static final String LIBERATION_SANS_FONT =
            "com/tom_roush/pdfbox/resources/ttf/LiberationSans-Regular.ttf";

    /**
     * PDF user space is in points, and A4 is about 595 by 842 of them.
     */
    private static final float PAGE_WIDTH = PDRectangle.A4.getWidth();
    private static final float PAGE_HEIGHT = PDRectangle.A4.getHeight();
    private static final int documentMargin = 25;
    /**
     * All horizontal positions below are absolute x coordinates in points, measured from the left
     * edge of the page.
     */
    private static final int FIRST_ROW_START_X = documentMargin;
    private static final int HEADER_LINE_POSITION_Y = 740;
    /**
     * The title baseline sits 10 points above the header rule at 740.
     */
    private static final int HEADER_TEXT_POSITION_Y = Math.round(HEADER_LINE_POSITION_Y + 10);

    private static final int UPPER_FIRST_PAGE_TABLE_BORDER_Y = 700;
    /**
     * Column captions are printed at y 710, just above the top border of the first table row at
     * 700.
     */
    private static final int SUBHEADER_POSITION_Y = Math.round(UPPER_FIRST_PAGE_TABLE_BORDER_Y + 10);

    private static final int SECOND_ROW_START_X = 325;
    private static final int THIRD_ROW_START_X = 450;
    /**
     * Rounds the right edge of the table to 570, which is 595.28 minus 25.
     */
    private static final int THIRD_ROW_END_X = Math.round(PAGE_WIDTH - documentMargin);

    /**
     * The integer division gives the column centres 175, 387 and 510 for the item, count and
     * status columns.
     */
    private static final int FIRST_COLUMN_CENTER_X = Math.round((SECOND_ROW_START_X - FIRST_ROW_START_X) / 2
            + FIRST_ROW_START_X);
    private static final int SECOND_COLUMN_CENTER_X = Math.round((THIRD_ROW_START_X - SECOND_ROW_START_X) / 2
            + SECOND_ROW_START_X);
    private static final int THIRD_COLUMN_CENTER_X = Math.round((THIRD_ROW_END_X - THIRD_ROW_START_X) / 2
            + THIRD_ROW_START_X);

    private final Context context;
    private final PackListModel packListModel;
    private String storageDir;
    private String sendFilename;
    private File pdfFile;
    private final boolean isPackList;
    private PDDocument document;
    private PDPageContentStream contentStream;
    private int currentFontSize;
    private PDFont font;
    /**
     * Top edge of the row being drawn, in points from the page bottom. It starts below the
     * subheader.
     */
    private float cellUpperBorderY = UPPER_FIRST_PAGE_TABLE_BORDER_Y;
    /**
     * Bottom edge of the row being drawn. It starts at the page height so that the first min in
     * drawCell picks the cell's own bottom edge.
     */
    private float cellLowerBorderY = PAGE_HEIGHT;

    public SendPDF(Context context, PackListModel packListModel, boolean isPackList) {
        this.context = context;
        this.packListModel = packListModel;
        this.isPackList = isPackList;

        try {
            // If this throws, storageDir stays null and createPDF stops before creating any
            // document.
            storageDir = context.getExternalFilesDir(null).getCanonicalPath();
        } catch (IOException e) {
            Log.e(TAG, "Error getting external storage path");
        }
    }

    private void createPDF() {
        // The resource loader is initialised before any PDFBox call in this method.
        PDFBoxResourceLoader.init(context);

        // On failure pdfFile is set to null, which tells sendPdfTo to skip sharing.
        if (storageDir == null || !initFileDir()) {
            pdfFile = null;
            return;
        }

        document = new PDDocument();
        PDPage page = new PDPage(PDRectangle.A4);
        document.addPage(page);

        try {
            // Loads a TrueType font from app assets as a Type 0 font, so showText can draw
            // characters outside the standard fonts' encodings.
            font = PDType0Font.load(document, context.getAssets().open(LIBERATION_SANS_FONT));
            contentStream = new PDPageContentStream(document, page);

            // Sets the font on the new stream right away; the header and subheader then change the
            // size and set the font again.
            updateContentStreamFont();

            createHeader();
            createSubheader();

            if (isPackList) {
                createPackTable();
            } else {
                createShopTable();
            }

            // The stream is closed before saving and the document is saved before closing. On
            // IOException it is logged and any partial file is removed.
            contentStream.close();
            String stringFile = storageDir + File.separator + sendFilename;
            document.save(stringFile);
            document.close();
        } catch (IOException e) {
            Log.e(TAG, "Error create PDF-file");
            // pdfFile is non-null here, because initFileDir set it before the try block was
            // entered.
            pdfFile.delete();
            pdfFile = null;
        }
    }

    /**
     * Builds the PDF, and if that worked, opens a share chooser with the file attached.
     */
    public void sendPdfTo() {
        createPDF();
        if (pdfFile == null) return;

        Intent sendPdfIntent = new Intent(Intent.ACTION_SEND);
        sendPdfIntent.setType(MIME_TYPE);
        sendPdfIntent.putExtra(Intent.EXTRA_SUBJECT, sendFilename);
        // A plain file URI is used on older releases. From Nougat on it is replaced with a content
        // URI, since file URIs passed to other apps are rejected there.
        Uri uri = Uri.parse("file://" + storageDir + File.separator + sendFilename);

        if (isNougatOrNewer()) {
            sendPdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The content URI is built from pdfFile, which has to lie inside a path the provider
            // is set up to serve.
            uri = FileProvider.getUriForFile(context, PROVIDER_FILE_AUTHORITIES, pdfFile);
        }

        sendPdfIntent.putExtra(Intent.EXTRA_STREAM, uri);

        Intent chooseIntent = Intent.createChooser(sendPdfIntent, context.getString(R.string.share_pdf_title));

        // Grants every activity that can handle the chooser intent access to the URI, so the app
        // the user picks can open the file.
        List<ResolveInfo> resInfoList = context.getPackageManager()
                .queryIntentActivities(chooseIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri, 
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        context.startActivity(chooseIntent);
    }

    private boolean isNougatOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Makes sure the storage directory exists, builds the file name from the list name, and
     * removes any earlier file with that name. It returns false if either file step fails.
     */
    private boolean initFileDir() {
        File directory = new File(storageDir);
        if (!directory.exists()) {
            if (!directory.mkdir()) {
                Log.e(TAG, "Error create folder for send PDF-file");
                return false;
            }
        }

        // Path separators in the list name become underscores, so the name stays one file, for
        // example "Trip/Beach" gives "Trip_Beach.pdf".
        sendFilename = packListModel.getName().replace(File.separatorChar, '_') + EXT;
        String stringFile = storageDir + File.separator + sendFilename;
        pdfFile = new File(stringFile);
        if (pdfFile.exists()) {
            if (!pdfFile.delete()) {
                Log.e(TAG, "Error delete old PDF-file");
                return false;
            }
        }

        return true;
    }

    private void createHeader() throws IOException {
        createHeaderImage();
        createHeaderTitle();
    }

    private void createHeaderImage() throws IOException {

        Bitmap noteBookBitmap = getImageFromResource();

        PDImageXObject noteBookImage = LosslessFactory.createFromImage(document, noteBookBitmap);

        // Draws the image at half its pixel size in the top-right corner, 25 points in from both
        // the right and top edges; the division by 2 is integer division on the image size.
        contentStream.drawImage(noteBookImage, PAGE_WIDTH - (noteBookImage.getWidth() / 2) - documentMargin,
                PAGE_HEIGHT - (noteBookImage.getHeight() / 2) - documentMargin,
                noteBookImage.getWidth() / 2, noteBookImage.getHeight() / 2);
    }

    private void createHeaderTitle() throws IOException {
        currentFontSize = HEADER_FONT_SIZE;
        // The size is set on the stream again here, since setting currentFontSize alone does not
        // affect the drawing.
        updateContentStreamFont();
        printText(FIRST_ROW_START_X, HEADER_TEXT_POSITION_Y, packListModel.getName());

        // The header rule runs the full width between the side margins.
        drawLine(FIRST_ROW_START_X, HEADER_LINE_POSITION_Y, PAGE_WIDTH - documentMargin, HEADER_LINE_POSITION_Y);
    }

    private void createSubheader() throws IOException {
        currentFontSize = TABLE_FONT_SIZE;
        // The table font size set here stays in effect for all following table text.
        updateContentStreamFont();
        printSubheaderItem(context.getString(R.string.pdf_item), FIRST_COLUMN_CENTER_X);
        printSubheaderItem(context.getString(R.string.pdf_count), SECOND_COLUMN_CENTER_X);
        if (isPackList) {
            printSubheaderItem(context.getString(R.string.pdf_packed), THIRD_COLUMN_CENTER_X);
        } else {
            printSubheaderItem(context.getString(R.string.pdf_purchased), THIRD_COLUMN_CENTER_X);
        }
    }

    private void printSubheaderItem(String itemName, float centerColumn) throws IOException {
        float itemLength = getLengthOfString(itemName);
        // Centres each caption on its column by moving it left by half its rendered width.
        printText(centerColumn - itemLength / 2, SUBHEADER_POSITION_Y, itemName);
    }

    private void createPackTable() throws IOException {
        // Categories are sorted, and each one is written as a full-width shaded row followed by
        // its own sorted items. Item numbering starts again at 1 under each category.
        List<UserCategoryModel> userCategoryModelList =
                Lookup.getUserCategoryService().loadUserCategoryForSend(packListModel.getUUID(), isPackList);
        setSortUserCategory(userCategoryModelList);
        for (UserCategoryModel userCategoryModel : userCategoryModelList) {
            categoryPDF(userCategoryModel);
            List<UserCategoryItemModel> userCategoryItemModelList = Lookup.getUserCategoryItemService()
                    .loadUserCategoryItemForSendPackList(userCategoryModel.getUUID());
            setSortUserCategoryItem(userCategoryItemModelList);
            int numberOfItem = 1;
            for (UserCategoryItemModel userCategoryItemModel : userCategoryItemModelList) {
                itemPDF(numberOfItem, userCategoryItemModel);
                numberOfItem++;
            }
        }
    }

    private void createShopTable() throws IOException {
        // The shopping list has no category rows, so all items form one run numbered from 1.
        List<UserCategoryItemModel> userCategoryItemModelList = Lookup.getUserCategoryItemService()
                .loadUserCategoryItemForSendShopList(packListModel.getUUID());
        setSortUserCategoryItem(userCategoryItemModelList);
        int numberOfItem = 1;
        for (UserCategoryItemModel userCategoryItemModel : userCategoryItemModelList) {
            itemPDF(numberOfItem, userCategoryItemModel);
            numberOfItem++;
        }
    }

    private void categoryPDF(UserCategoryModel userCategoryModel) throws IOException {
        // A full-width shaded cell whose text is centred while it fits on one line. The row is
        // then closed by moving the upper border down to its bottom edge.
        drawCell(FIRST_ROW_START_X, Math.round(PAGE_WIDTH - FIRST_ROW_START_X) , true, true,
                userCategoryModel.getName());
        cellUpperBorderY = cellLowerBorderY;
    }

    private void itemPDF(int numberOfItem,
                         UserCategoryItemModel userCategoryItemModel) throws IOException {
        // The item name cell wraps and is never centred, because its isOneLineText argument is
        // false.
        drawCell(FIRST_ROW_START_X, SECOND_ROW_START_X, false, false,
                String.format(ITEM_NUMBER_FORMAT, numberOfItem) + userCategoryItemModel.getName());

        // The middle column shows the count for a pack list and the shopping-list quantity
        // otherwise.
        int userCategoryItemCountOrShopList = isPackList ? userCategoryItemModel.getCount()
                : userCategoryItemModel.getShopList();
        drawCell(SECOND_ROW_START_X, THIRD_ROW_START_X, false, true,
                Integer.toString(userCategoryItemCountOrShopList));

        String checkPackedOrCheckShopList = isPack(userCategoryItemModel) ? COMPLETED_STRING : NOT_COMPLETED_STRING;
        drawCell(THIRD_ROW_START_X, THIRD_ROW_END_X, false, true,
                checkPackedOrCheckShopList);
        // All three cells in a row share the same upper border; it moves down only after the whole
        // row is drawn, so the next row starts at the row's lowest edge.
        cellUpperBorderY = cellLowerBorderY;
    }

    private void setSortUserCategory(List<UserCategoryModel> userCategoryModels) {
        // Priority type 0 selects alphabetical order; any other value selects priority order. The
        // same rule is used for categories and for items.
        if (packListModel.getPriorityType() == 0) {
            Collections.sort(userCategoryModels, new SortUserCategoryAlphabet());
        } else {
            Collections.sort(userCategoryModels, new SortUserCategoryPriority());
        }
    }

    private void setSortUserCategoryItem(List<UserCategoryItemModel> userCategoryItemModels) {
        if (packListModel.getPriorityType() == 0) {
            Collections.sort(userCategoryItemModels, new SortUserCategoryItemAlphabet());
        } else {
            Collections.sort(userCategoryItemModels, new SortUserCategoryItemPriority());
        }
    }

    /**
     * A flag value of exactly 1 marks an item done; any other value counts as not done.
     */
    private boolean isPack(UserCategoryItemModel userCategoryItemModel) {
        return isPackList
                ? (userCategoryItemModel.getCheckPacked() == 1)
                : (userCategoryItemModel.getCheckShopList() == 1);
    }

    /**
     * Converts the font's glyph widths to points, for example 5000 units at size 16 gives 5000 /
     * 1000 * 16 = 80 points.
     */
    private float getLengthOfString(String text) throws IOException {
        return font.getStringWidth(text) / UNITS_OF_TEXT_SPACE * currentFontSize;
    }

    private Bitmap getImageFromResource() throws IOException {
        // The asset file name comes from a string resource, so it can change with the app's
        // resources.
        String fileImage = context.getString(R.string.pdf_file_image);
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = assetManager.open(fileImage);

        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, BITMAP_QUALITY, stream);
        return bitmap;
    }

    private void drawCell(int startXOfCell, int endXOfCell, boolean hasBackground,
                          boolean isOneLineText, String cellText) throws IOException {
        float textLength = getLengthOfString(cellText);
        int cellWidth = endXOfCell - startXOfCell;
        // Line count assumes text fills each line up to the cell width minus both margins; for
        // example 500 points of text in the 300-point item cell (294 usable) gives ceil(1.7) = 2
        // lines.
        int linesCount = (int) Math.max(1, Math.ceil(textLength / (cellWidth - 2 * CELL_TEXT_MARGIN)));
        float textHeight = font.getFontDescriptor().getCapHeight() / UNITS_OF_TEXT_SPACE * currentFontSize;
        // For a cap height of 700 units at size 16, textHeight is 11.2 and a two-line cell is 12 +
        // 14.2 * 2 = 40.4, truncated to 40 points.
        int cellHeight = (int) (4 * CELL_TEXT_MARGIN + (textHeight + CELL_TEXT_MARGIN) * linesCount);

        // Continue on a new page when the cell would cross the bottom margin
        cellLowerBorderY = Math.min(cellLowerBorderY, cellUpperBorderY - cellHeight);
        if (cellLowerBorderY < documentMargin) {
            startNextPage();
            // A new page starts the cell 25 points below the top edge, with no header or
            // subheader.
            cellUpperBorderY = PAGE_HEIGHT - documentMargin;
            cellLowerBorderY = cellUpperBorderY - cellHeight;
        }

        if (hasBackground) {
            makeCellDarkBackground(startXOfCell, endXOfCell, cellHeight);
        }

        drawCellBorders(startXOfCell, endXOfCell, cellHeight);

        // The first baseline is placed one font size plus the margin below the top border.
        float yTextPosition = cellUpperBorderY - CELL_TEXT_MARGIN - currentFontSize;
        float xTextPosition;

        if (isOneLineText && (linesCount == 1)) {
            // Centring uses the cell's midpoint, with the cell width halved by integer division,
            // minus half the text width.
            xTextPosition = startXOfCell + cellWidth / 2 - getLengthOfString(cellText) / 2;
        } else {
            xTextPosition = startXOfCell + CELL_TEXT_MARGIN;
        }

        printCellText(linesCount, xTextPosition, yTextPosition, textHeight, cellText);
    }

    private void makeCellDarkBackground(int startXOfCell, int endXOfCell,
                                        int cellHeight) throws IOException {
        // The fill rectangle uses this cell's own height, measured down from the shared upper
        // border.
        contentStream.addRect(startXOfCell, cellUpperBorderY - cellHeight,
                endXOfCell - startXOfCell, cellHeight);
        // This also changes the fill colour used for text, which is why printCellText sets black
        // again before drawing.
        contentStream.setNonStrokingColor(categoryCellBgColor);
        contentStream.fill();
    }

    private void drawCellBorders(int startXOfCell, int endXOfCell,
                                 int cellHeight) throws IOException {
        // The left edge spans only this cell's own height, while the right and bottom edges use
        // the shared lower border of the row.
        drawLine(startXOfCell, cellUpperBorderY - cellHeight, startXOfCell, cellUpperBorderY);
        drawLine(startXOfCell, cellUpperBorderY, endXOfCell, cellUpperBorderY);
        drawLine(endXOfCell, cellUpperBorderY, endXOfCell, cellLowerBorderY);
        drawLine(endXOfCell, cellLowerBorderY, startXOfCell, cellLowerBorderY);
    }

    private void drawLine(float xStart, float yStart, float xEnd, float yEnd) throws IOException {
        contentStream.moveTo(xStart, yStart);
        contentStream.lineTo(xEnd, yEnd);
        contentStream.stroke();
    }

    private void printCellText(int linesCount, float xTextPosition, float yTextPosition,
                               float textHeight, String cellText) throws IOException {
        // Text is split by character count, not by measured width; for example 25 characters over
        // 2 lines gives lines of 12 and 13 characters.
        int lengthSubstringCount = cellText.length() / linesCount;
        int startStringIndex = 0;
        contentStream.setNonStrokingColor(0, 0, 0);
        for (int linesIndex = 0; linesIndex < linesCount; ++linesIndex) {
            // The last line takes the remainder so no trailing characters are lost
            int endStringIndex = linesIndex == linesCount - 1 ? cellText.length()
                    : Math.min(startStringIndex + lengthSubstringCount, cellText.length());
            printText(xTextPosition, yTextPosition,
                    cellText.substring(startStringIndex, endStringIndex));
            startStringIndex = endStringIndex;
            // Each following line goes down by the cap height plus the margin, matching the
            // per-line height used for cellHeight.
            yTextPosition -= (CELL_TEXT_MARGIN + textHeight);
        }
    }

    /**
     * Each call is a separate text object, so the position is absolute and not relative to earlier
     * text.
     */
    private void printText(float startX, float startY, String textString) throws IOException {
        contentStream.beginText();
        contentStream.newLineAtOffset(startX, startY);
        contentStream.showText(textString);
        contentStream.endText();
    }

    private void startNextPage() throws IOException {
        // The old stream must be closed before a new page's stream is opened on the same document.
        contentStream.close();
        PDPage page = new PDPage(PDRectangle.A4);
        document.addPage(page);
        contentStream = new PDPageContentStream(document, page);
        // A new content stream has no font state, so the current font and size are set again
        // before any text is drawn.
        updateContentStreamFont();
    }
    
    private void updateContentStreamFont() throws IOException {
        contentStream.setFont(font, currentFontSize);
    }

}

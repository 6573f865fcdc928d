/*
 * Stamps the current page number onto each PDF page when iText signals the end of that page, in a
 * 16-point font loaded from a bundled TrueType file.
 */
package com.caldavik.upack.view.sendpdf;

import android.util.Log;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;

class PageEvent extends PdfPageEventHelper {

    private static final String TAG = PageEvent.class.getName();

    private static final String ARIAL_FONT = "assets/fonts/arial.ttf";

    /**
     * The x position is half the content width plus the left margin, e.g. left 36, right 559,
     * leftMargin 36 gives 261.5 + 36 = 297.5; the y position is 15 points under the bottom edge of
     * the content area.
     */
    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // Page number centred below the bottom margin
        ColumnText.showTextAligned(writer.getDirectContent(),
                Element.ALIGN_CENTER, new Phrase(String.valueOf(document.getPageNumber()), getFont()),
                (document.right() - document.left()) / 2.0F + document.leftMargin(), document.bottom() - 15.0F, 0.0F);
    }

    private Font getFont() {
        try {
            // Loads the font again on every call, with Identity-H encoding and embedding set to
            // true.
            BaseFont ff = BaseFont.createFont(ARIAL_FONT, BaseFont.IDENTITY_H, true);
            Font font = new Font(ff);
            font.setSize(16);
            return font;
        } catch (DocumentException | IOException e) {
            Log.e(TAG, "PageEvent.getFont: ", e);
        }
        // Returns null after logging when the font file cannot be read or parsed.
        return null;
    }
}

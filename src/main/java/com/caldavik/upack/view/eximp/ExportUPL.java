package com.caldavik.upack.view.eximp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.eximpbaselist.CreateBaseListJSON;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ExportUPL {

    private final String TAG = getClass().getName();

    private static final String PROVIDER_FILE_AUTHORITIES = "com.caldavik.upack.fileProvider";

    public static final String FILE_LIST_EXT = "uplx";
    public static final String FILE_BASE_LIST_EXT = "uplt";
    private static final String FILE_NAME_BASE_LIST = "uPackingListTemplate";
    private static final String JSON_FILE_NAME = "content.json";
    private static final String ZIP_DIR_NAME = "/arcExport";
    private static final String DOT = ".";
    private static final String URI_SCHEME = "file://";

    private static final String MIME_TYPE = "text/plain";

    /**
     * Path of the archive last built. createZIPFile sets it and sendZIPFile reads it, so sending
     * must come after zipping.
     */
    private static String ZIP_FILE;

    private String storageDir;
    private String zipDir;

    private final Context context;
    private final PackListModel packListModel;

    private JSONObject jsonObject;

    /**
     * Absolute paths of the staged files, in the order added; this is the list handed to
     * Utility.zipFile.
     */
    private final List<String> listZIPFiles = new ArrayList<>();

    private final boolean isBaseList;

    public ExportUPL(Context context, PackListModel packListModel) {
        this.context = context;
        this.packListModel = packListModel;
        // A null list selects the base template export throughout: the JSON builder, the file
        // name, the extension and the image source.
        isBaseList = packListModel == null;
        try {
            // Canonical path of the app-specific external files folder; if IOException is thrown,
            // storageDir and zipDir stay null.
            storageDir = this.context.getExternalFilesDir(null).getCanonicalPath();
            zipDir = storageDir + ZIP_DIR_NAME;
        } catch (IOException ex) {
            Log.e(TAG, "Error getting external storage path");
        }
    }

    /**
     * Returns false only for an IOException from the steps. The finally block removes the scratch
     * folder on success and failure alike, while the finished archive stays in storageDir until
     * the next export's clearFilesDir.
     */
    public boolean createExportUPL() {
        try {
            clearFilesDir();
            initJsonObject();
            createDir();
            saveJSONFile();
            copyImages();
            createZIPFile();
            sendZIPFile();
            return true;
        } catch (IOException ex) {
            Log.e(TAG, "Error create ZIP-export file", ex);
            return false;
        } finally {
            deleteZIPDir();
        }
    }

    /**
     * Deletes only plain files in storageDir that have this export's extension, so a list export
     * keeps template archives and the other way round.
     */
    private void clearFilesDir() throws IOException {
        File dir = new File(storageDir);
        if (dir.exists()) {
            File[] contentData = dir.listFiles();
            if (contentData == null) {
                return;
            }
            for (File anItem : contentData) {
                if (anItem.isFile() && Utility.getFileExt(anItem.getName()).equals(
                        getExtZIPFileName())) {
                    if (!anItem.delete()) {
                        Log.d(TAG, "clearFilesDir: Error clear files dir");
                    }
                }
            }
        }
    }

    /**
     * Recreates the scratch folder empty so files from an earlier run are not zipped again; a
     * failed mkdirs is only logged.
     */
    private void createDir() throws IOException {
        File dir = new File(zipDir);
        if (dir.exists()) {
            deleteZIPDir();
        }
        if (!dir.mkdirs()) {
            Log.d(TAG, "createDir: Error create ZIP dir");
        }
    }

    /**
     * The JSON is written as UTF-8 text, and its path is recorded for the zip step.
     */
    private void saveJSONFile() throws IOException {
        File fileJSONContent = new File(zipDir, JSON_FILE_NAME);
        Writer out = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(fileJSONContent), "UTF-8"));
        out.write(jsonObject.toString());
        out.close();
        listZIPFiles.add(zipDir + File.separator + JSON_FILE_NAME);
    }

    /**
     * Images are read from the app's internal files folder and staged flat beside content.json
     * under their own names.
     */
    private void copyImages() throws IOException {
        for (String imageName : getListImages()) {
            File sourceImageFile = new File(context.getFilesDir().getPath() + File.separator + imageName);
            String targetCopiedImageFilePath = zipDir + File.separator + imageName;
            File targetCopiedImageFile = new File(targetCopiedImageFilePath);

            Utility.copyFile(sourceImageFile, targetCopiedImageFile);
            listZIPFiles.add(targetCopiedImageFilePath);
        }
    }

    private void createZIPFile() throws IOException {
        ZIP_FILE = storageDir + File.separator + getZIPFileName() + DOT + getExtZIPFileName();
        Utility.zipFile(listZIPFiles.toArray(new String[listZIPFiles.size()]), ZIP_FILE);
    }

    private void sendZIPFile() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType(MIME_TYPE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context,
                    PROVIDER_FILE_AUTHORITIES, new File(ZIP_FILE));
            sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        } else {
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(URI_SCHEME + ZIP_FILE));
        }
        sendIntent = Intent.createChooser(sendIntent, "");
        context.startActivity(sendIntent);
    }

    /**
     * Deletes only the folder's direct children and then the folder. Returns false when listing
     * fails or the folder cannot be removed, and true when it did not exist.
     */
    private boolean deleteZIPDir() {
        boolean wasDeleteDir = true;
        File dir = new File(zipDir + File.separator);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null) {
                return false;
            }
            for (File anItem : files) {
                if (!anItem.delete()) {
                    Log.d(TAG, "deleteZIPDir: Error delete files in ZIPDir");
                }
            }
            wasDeleteDir = dir.delete();
        }
        return wasDeleteDir;
    }

    private void initJsonObject() {
        if (isBaseList) {
            jsonObject = new CreateBaseListJSON().createBaseListJSON();
        } else {
            jsonObject = new CreateJSON(packListModel).createJSON();
        }
    }

    private String getZIPFileName() {
        // The list name is the file name, with path separators replaced so it stays in storageDir.
        return isBaseList ? FILE_NAME_BASE_LIST : packListModel.getName().replace(File.separatorChar, '_');
    }

    private String getExtZIPFileName() {
        return isBaseList ? FILE_BASE_LIST_EXT : FILE_LIST_EXT;
    }

    /**
     * Template images come from the category item service, and list images from the user category
     * item service, keyed by the list's UUID.
     */
    private List<String> getListImages() {
        return isBaseList ? Lookup.getCategoryItemService().getBaseListImages() :
                Lookup.getUserCategoryItemService().getListImages(packListModel.getUUID());
    }

}

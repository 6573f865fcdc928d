package com.caldavik.upack.view.eximp;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.caldavik.upack.domain.events.ImportEndEvent;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.eximpbaselist.LoadBaseListJSON;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImportUPL extends AsyncTask<File, Void, Boolean> {

    private static final String TAG = ImportUPL.class.getName();

    /**
     * These extensions match the ones ExportUPL writes, so archives from either kind of export are
     * recognised here.
     */
    public static final String FILE_LIST_EXT = "uplx";
    public static final String FILE_BASE_LIST_EXT = "uplt";
    public static final String IMAGE_EXT = "png";

    private final Context context;
    private final boolean isBaseList;

    private static final String JSON_FILE_NAME = "content.json";
    private static final String ZIP_DIR_NAME = "/arcImport";

    private String storageDir;
    private String zipDir;

    /**
     * If IOException is thrown, storageDir and zipDir stay null.
     */
    public ImportUPL(Context context, boolean isBaseList) {
        this.context = context;
        this.isBaseList = isBaseList;
        try {
            storageDir = this.context.getExternalFilesDir(null).getCanonicalPath();
            zipDir = storageDir + ZIP_DIR_NAME;
        } catch (IOException ex) {
            Log.e(TAG, "Error getting external storage path");
        }
    }

    @Override
    protected Boolean doInBackground(File... file) {
        Boolean result = false;
        try {
            clearFilesDir(file[0]);
            createDir();
            copyImportFile(file[0]);
            unZIPFile(file[0]);

            // content.json is expected at the top level of the archive.
            File fileJSON = new File(zipDir + File.separator + JSON_FILE_NAME);
            result = LoadJSON(fileJSON);

            copyImagesFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        EventBus.getDefault().post(new ImportEndEvent(result, isBaseList));
    }

    /**
     * The archive being imported is spared by name. If it already lies in storageDir it survives,
     * and copyImportFile then overwrites it unless it is the chosen file itself.
     */
    private void clearFilesDir(File file) throws IOException {
        File dir = new File(storageDir);
        if (dir.exists()) {
            File[] contentData = dir.listFiles();
            if (contentData == null) {
                return;
            }
            for (File anItem : contentData) {
                if (anItem.isFile() && Utility.getFileExt(anItem.getName()).equals(
                        isBaseList ? FILE_BASE_LIST_EXT : FILE_LIST_EXT)
                        && !anItem.getName().equals(file.getName())) {
                    if (!anItem.delete()) {
                        Log.d(TAG, "clearFilesDir: Error clead files folder " + dir.getName());
                    }
                }
            }
        }
    }

    /**
     * Empties the scratch folder before unpacking so files from an earlier import are not read
     * again; a failed mkdirs is only logged.
     */
    private void createDir() throws IOException {
        File dir = new File(zipDir);
        if (dir.exists()) {
            deleteZIPDir();
        }
        if (!dir.mkdirs()) {
            Log.d(TAG, "createDir: Error create ZIP folder " + dir.getName());
        }
    }

    /**
     * Removes only direct children and then the folder. Returns false when listing fails or the
     * folder cannot be deleted, and true when it did not exist.
     */
    private boolean deleteZIPDir() throws IOException {
        boolean wasDeleteDir = true;
        File dir = new File(zipDir + File.separator);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null) {
                return false;
            }
            for (File anItem : files) {
                if (!anItem.delete()) {
                    Log.d(TAG, "deleteZIPDir: Error delete ZIP folder " + dir.getName());
                }
            }
            wasDeleteDir = dir.delete();
        }
        return wasDeleteDir;
    }

    private void copyImportFile(File file) throws IOException {
        File targetImportFile = new File(storageDir + File.separator + file.getName());
        // An existing file with the same name is overwritten, unless it is the chosen file itself.
        if (!targetImportFile.getCanonicalPath().equals(file.getCanonicalPath())) {
            Utility.copyFile(file, targetImportFile);
        }
    }

    /**
     * Unpacks the copy inside storageDir, not the chosen file, so copyImportFile must run first.
     */
    private void unZIPFile(File file) throws IOException {
        Utility.unzip(storageDir + File.separator + file.getName(), zipDir);
    }

    private void copyImagesFiles() throws IOException {
        for (File sourceImageFile : getListImagesFiles()) {
            // Images go to internal storage under their archive names, the same folder ExportUPL
            // reads them from.
            File targetCopiedImageFile = new File(context.getFilesDir().getPath(),
                    sourceImageFile.getName());

            Utility.copyFile(sourceImageFile, targetCopiedImageFile);
        }
    }

    /**
     * Picks top-level files whose names end in png in any letter case, e.g. "Tent.PNG" qualifies;
     * content.json and subfolders are skipped.
     */
    private List<File> getListImagesFiles() {
        List<File> filesList = new ArrayList<>();
        File[] files = new File(zipDir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file != null && file.isFile() && file.getName()
                        .toLowerCase(Locale.getDefault())
                        .endsWith(ImportUPL.IMAGE_EXT)) {
                    filesList.add(file);
                }
            }
        }
        return filesList;
    }

    private boolean LoadJSON(File file) {
        // The loader is chosen by isBaseList, matching the JSON builder the export used.
        return isBaseList ? new LoadBaseListJSON(file).importList() :
                new LoadJSONFile(file).importList();
    }
}

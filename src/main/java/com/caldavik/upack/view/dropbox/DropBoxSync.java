/*
 * Synchronizes the local database and its PNG images with other devices through a Dropbox folder
 * tree under a versioned root. syncDropBox gets a client, then sync makes sure the folders exist
 * and, unless forced, blocks on a long poll of the dump folder. It then downloads the JSON dumps
 * of other devices, merges them, resolves them against the local database and runs the generated
 * scripts. Finally it uploads this device's own dump, reconciles images and stores the database
 * timestamp in preferences. The client, the two timestamps and the network-error flag are instance
 * state shared by these steps across calls.
 */
package com.caldavik.upack.view.dropbox;

import android.content.Context;
import android.util.Log;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.ListFolderGetLatestCursorResult;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.WriteMode;
import com.caldavik.upack.data.db.bean.ListImageView;
import com.caldavik.upack.domain.events.syncevent.SyncModifyEvent;
import com.caldavik.upack.domain.events.syncevent.SyncRepeatEvent;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.service.core.Service;
import com.caldavik.upack.service.core.ServiceType;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.syncdata.CreateSyncJSON;
import com.caldavik.upack.view.syncdata.ImageResolution;
import com.caldavik.upack.view.syncdata.LoadSyncDB;
import com.caldavik.upack.view.syncdata.LoadSyncJSON;
import com.caldavik.upack.view.syncdata.ModifySyncData;
import com.caldavik.upack.view.syncdata.SyncData;
import com.caldavik.upack.view.syncdata.SyncImages;
import com.caldavik.upack.view.syncdata.SyncMergerJSON;
import com.caldavik.upack.view.syncdata.SyncResolution;
import com.caldavik.upack.view.syncdata.generatescripts.GenerateScript;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DropBoxSync implements Service {
    private static final String TAG = DropBoxSync.class.getName();
    private static final String CHAR_SET = "UTF-8";
    private static final String EMPTY = "";
    private static final String FOLDER_DUMP = "DatabaseDump";
    private static final String FOLDER_IMAGES = "Images";
    private static final String SYNC_VERSION = "1.0.0";
    private static final String FILE_EXT = ".json";
    private static final String IMAGE_EXT = ".png";
    /**
     * Passed to the Dropbox long poll as its timeout, in seconds, so isChangeDropBox blocks for at
     * most about a minute.
     */
    private static final Long TIME_OUT_CHANGE = 60L;
    private final Context context;
    /**
     * Read once at construction; it names this device's dump file and is compared with the
     * databaseID inside downloaded dumps.
     */
    private final String providerID = Lookup.getPrefSetting().getProviderID();
    /**
     * With the Android separator these become "/1.0.0", "/1.0.0/DatabaseDump" and "/1.0.0/Images",
     * so a new SYNC_VERSION starts a separate tree.
     */
    private final String folderVersion = File.separator + SYNC_VERSION;
    private final String folderDump = folderVersion + File.separator + FOLDER_DUMP;
    private final String folderImages = folderVersion + File.separator + FOLDER_IMAGES;
    private DbxClientV2 dbxClient;
    /**
     * Both are filled by getDateTimeForCompare: the previous value comes from preferences and the
     * current value is the database maximum, capped at the present time.
     */
    private int dateTimeDBPrev = 0;
    private int dateTimeDB = 0;
    /**
     * Set when the long poll throws; the next sync call then treats itself as forced and clears
     * the flag.
     */
    private boolean isNetworkError;

    public DropBoxSync(Context context) {
        this.context = context;
    }

    /** Synchronization with dropbox
     *
     * @param lock force sync without waiting for changes in dropbox
     * @param isRepeat allow repeat sync
     */
    public void syncDropBox(boolean lock, boolean isRepeat) {
        // If no client can be obtained, the call does nothing: no upload and no repeat event.
        if (initDropBoxApiClient()) {
            sync(lock, isRepeat);
        }
    }

    private boolean initDropBoxApiClient() {
        // Reuses the shared client if one exists; otherwise it initializes one from the stored
        // token and checks again, failing only if it is still null.
        dbxClient = DropBoxClient.getClient();
        if (dbxClient == null) {
            DropBoxClient.init(context, Lookup.getPrefSetting().getDropBoxToken());
            dbxClient = DropBoxClient.getClient();
            if (dbxClient == null) {
                return false;
            }
        }
        return true;
    }

    private void sync(boolean lock, boolean isRepeat) {
        List<FileMetadata> searchFiles = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
        Log.d(TAG, "Start : " + sdf.format(new Date()));
        try {
            // Folders are ensured first so that the following listing and cursor calls have paths
            // to work on.
            createFolderIfNotExist();
            // A failed long poll on the previous call forces this one, so changes that could not
            // be waited for are not skipped.
            if (isNetworkError) {
                lock = true;
                isNetworkError = false;
            }
            // When lock is false this blocks on isChangeDropBox; a timeout or error yields false
            // and takes the else branch.
            if (lock || isChangeDropBox()) {
                searchDumpDropBox(searchFiles);

                // With no foreign dumps there is nothing to merge, so only our own dump is
                // refreshed, and only if the database changed or the sync is forced.
                if (searchFiles.size() == 0) {
                    getDateTimeForCompare();
                    // Example: stored 1000 and database 1005 means upload and save 1005; both 1005
                    // and lock false means nothing is uploaded.
                    if (dateTimeDB > dateTimeDBPrev || lock) {
                        uploadDump();
                        saveDateTimeDB(dateTimeDB);
                    }
                    if (isRepeat) {
                        sendEventRepeatSync();
                    }
                    Log.d(TAG, "Stop  : " + sdf.format(new Date()));
                    return;
                }
                Log.d(TAG, "downloadDump <------");
                // Dumps from the same device owner with another databaseID are dropped from the
                // list here and deleted in Dropbox before merging.
                List<JSONObject> fullSyncData = loadJSONObjectFromDropBox(searchFiles);
                clearDropBoxOfOldFiles(searchFiles, fullSyncData);
                // The pipeline parses each dump into SyncData, merges all of them into one, loads
                // the local database and then resolves conflicts between the two.
                List<SyncData> listAllSyncDates = new LoadSyncJSON().getSyncDates(fullSyncData);
                SyncData mergeSyncData = new SyncData();
                new SyncMergerJSON(listAllSyncDates, mergeSyncData).merger();
                SyncData dbSyncData = new SyncData();
                new LoadSyncDB(dbSyncData).loadDB();
                new SyncResolution(dbSyncData, mergeSyncData).setResolution();
                List<String> listScript = new ArrayList<>();
                new GenerateScript(dbSyncData, mergeSyncData, listScript).generate();
                // If script execution fails, the method returns before uploading, saving the
                // timestamp or posting a repeat event, so the next sync starts from the old state.
                if (listScript.size() > 0 && !Utility.execScript(listScript)) {
                    return;
                }
                Log.d(TAG, "Count : " + listScript.size());
                if (listScript.size() > 0) {
                    sendEventModifyData(mergeSyncData);
                }
                uploadDump();
                // The maximum is re-read after the scripts have run, so changes applied by the
                // merge are not seen as new local changes on the next pass.
                saveDateTimeDB(getMaxDateTimeDB());
                if (isRepeat) {
                    sendEventRepeatSync();
                }
                for (String script : listScript) {
                    Log.d(TAG, "Script: " + script);
                }
            } else {
                Log.d(TAG, "NoData: " + sdf.format(new Date()));
                getDateTimeForCompare();
                if (dateTimeDB > dateTimeDBPrev) {
                    uploadDump();
                    saveDateTimeDB(dateTimeDB);
                }
                if (isRepeat) {
                    sendEventRepeatSync();
                }
                Log.d(TAG, "Stop  : " + sdf.format(new Date()));
                return;
            }
        } catch (Exception e) {
            Log.d(TAG, "error : " + e.getMessage());
        }
        Log.d(TAG, "Stop  : " + sdf.format(new Date()));
    }

    /**
     * search dump files of other devices in dropbox, needed for resolution of conflicts with our database
     * @param searchFiles list with FileMetadata
     */
    private void searchDumpDropBox(List<FileMetadata> searchFiles) {
        try {
            // The result is filled in place; on a Dropbox error it keeps whatever was added so
            // far, which sync treats as no foreign dumps.
            List<Metadata> entries = dbxClient.files().listFolder(folderDump).getEntries();
            String ourFileName = getOurFileName();
            for (Metadata metadata : entries) {
                if (metadata instanceof FileMetadata && metadata.getName().endsWith(FILE_EXT)) {
                    // Our own file is excluded by a case-insensitive name match against providerID
                    // plus ".json".
                    if (!metadata.getName().toLowerCase(Locale.getDefault()).equals(
                            ourFileName.toLowerCase(Locale.getDefault()))) {
                        Log.d(TAG, "\nsearch file: " + metadata.getName() + "\n");
                        searchFiles.add((FileMetadata) metadata);
                    }
                }
            }
        } catch (DbxException e) {
            Log.d(TAG, null, e);
        }
    }

    /**
     * search image files in dropbox
     * @param searchFiles list with FileMetadata
     */
    private void searchImagesDropBox(List<FileMetadata> searchFiles) {
        try {
            // Only files ending in ".png" are collected; folders and other files in the Images
            // folder are ignored.
            List<Metadata> entries = dbxClient.files().listFolder(folderImages).getEntries();
            for (Metadata metadata : entries) {
                if (metadata instanceof FileMetadata && metadata.getName().endsWith(IMAGE_EXT)) {
                    Log.d(TAG, "\nsearch image:" + metadata.getName() + "\n");
                    searchFiles.add((FileMetadata) metadata);
                }
            }
        } catch (DbxException e) {
            Log.d(TAG, null, e);
        }
    }

    private void createFolderIfNotExist() {
        try {
            // listFolder("") lists the Dropbox root, where the version folder is looked for.
            boolean isFind = existFolder(getListFolders(""), folderVersion);
            if (!isFind) {
                dbxClient.files().createFolder(folderVersion);
            }
            // One listing of the version folder serves both the dump-folder check and the
            // images-folder check.
            List<Metadata> entriesTwo = getListFolders(folderVersion);
            isFind = existFolder(entriesTwo, folderDump);
            if (!isFind) {
                dbxClient.files().createFolder(folderDump);
            }
            isFind = existFolder(entriesTwo, folderImages);
            if (!isFind) {
                dbxClient.files().createFolder(folderImages);
            }
        } catch (DbxException e) {
            Log.d(TAG, null, e);
        }
    }

    private List<Metadata> getListFolders(String folder) throws DbxException {
        return dbxClient.files().listFolder(folder).getEntries();
    }

    private boolean existFolder(List<Metadata> listFolders, String folder) {
        for (Metadata metadata : listFolders) {
            if (metadata instanceof FolderMetadata) {
                // getPathLower is the full lower-cased path, so it is compared with the full
                // folder path, e.g. "/1.0.0/databasedump".
                if (metadata.getPathLower().equals(folder.toLowerCase(Locale.getDefault()))) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<JSONObject> loadJSONObjectFromDropBox(List<FileMetadata> files) {
        List<JSONObject> fullSyncData = new ArrayList<>();
        try {
            for (FileMetadata file : files) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Each file is downloaded at the listed revision into memory and decoded as UTF-8.
                dbxClient.files().download(file.getPathLower(), file.getRev()).download(out);
                String jsonText = out.toString(CHAR_SET);
                fullSyncData.add(new JSONObject(EMPTY + jsonText));
            }
        } catch (DbxException | IOException | JSONException e) {
            Log.d(TAG, null, e);
        }
        return fullSyncData;
    }

    /**
     * create and upload dump in dropbox
     */
    private void uploadDumpInDropBox() {
        try {
            CreateSyncJSON createDump = new CreateSyncJSON();
            JSONObject jsonObject = createDump.createJSON();
            // The dump is serialized as UTF-8 and uploaded with OVERWRITE, so each device keeps
            // exactly one dump file, named after providerID.
            InputStream in = new ByteArrayInputStream(jsonObject.toString().getBytes(CHAR_SET));
            dbxClient.files().uploadBuilder(folderDump + File.separator + getOurFileName())
                     .withMode(WriteMode.OVERWRITE)
                     .uploadAndFinish(in);
        } catch (DbxException | IOException e) {
            Log.d(TAG, null, e);
        }
    }

    /**
     * download-upload-delete images in dropbox
     */
    private void syncImages(List<FileMetadata> dropBoxImages) {
        // Builds three name lists: images referenced by the database, images in Dropbox and PNG
        // files in the app files directory. SyncImages decides an action for each name.
        List<ListImageView> listOwnImages = Lookup.getUserCategoryItemService().loadListImagesForSyncAction();
        List<File> listLocaleFiles = getListFilesLocale();
        SyncImages syncImages = new SyncImages(
                getListOwn(listOwnImages),
                getListForeign(dropBoxImages),
                getListLocale(listLocaleFiles)
        );
        // Resolution codes map to 1 download, 2 upload, 3 delete in Dropbox and 4 delete locally;
        // any other value leaves the image untouched.
        for (ImageResolution resolution : syncImages.getResolutions()) {
            if (resolution.getResolution() == 1) {
                resolutionDownloadCloud(resolution.getName(), dropBoxImages);
            } else if (resolution.getResolution() == 3) {
                resolutionDeleteCloud(resolution.getName(), dropBoxImages);
            } else if (resolution.getResolution() == 2) {
                resolutionUploadCloud(resolution.getName(), listLocaleFiles);
            } else if (resolution.getResolution() == 4) {
                resolutionDeleteLocale(resolution.getName(), listLocaleFiles);
            }
        }
    }

    /**
     * download image from dropbox
     */
    private void resolutionDownloadCloud(String name, List<FileMetadata> dropBoxImages) {
        // Only the first Dropbox entry with that exact name is downloaded.
        for (FileMetadata file : dropBoxImages) {
            if (name.equals(file.getName())) {
                downloadImageFromDropBox(file);
                break;
            }
        }
    }

    /**
     * delete image from dropbox
     */
    private void resolutionDeleteCloud(String name, List<FileMetadata> dropBoxImages) {
        for (FileMetadata file : dropBoxImages) {
            if (name.equals(file.getName())) {
                deleteImageFromDropBox(file);
                break;
            }
        }
    }

    /**
     * upload image in dropbox
     */
    private void resolutionUploadCloud(String name, List<File> listLocaleFiles) {
        // Every local file with a matching name is uploaded; within one directory this is at most
        // one file.
        for (File file : listLocaleFiles) {
            if (name.equals(file.getName())) {
                uploadImageInDropBox(file);
            }
        }
    }

    /**
     * delete image from local folder
     */
    private void resolutionDeleteLocale(String name, List<File> listLocaleFiles) {
        for (File file : listLocaleFiles) {
            if (name.equals(file.getName())) {
                // A missing file is skipped silently; a failed delete is only logged.
                if (file.exists()) {
                    if (!file.delete()) {
                        Log.d(TAG, "resolutionDeleteLocale: Error delete locale file " + name);
                    }
                }
            }
        }
    }

    private List<String> getListOwn(List<ListImageView> listOwnImages) {
        List<String> listNames = new ArrayList<>();
        for (ListImageView image : listOwnImages) {
            listNames.add(image.getImage());
        }
        return listNames;
    }

    private List<String> getListForeign(List<FileMetadata> listForeignMetadata) {
        List<String> listNames = new ArrayList<>();
        for (FileMetadata meta : listForeignMetadata) {
            listNames.add(meta.getName());
        }
        return listNames;
    }

    private List<String> getListLocale(List<File> listLocaleFiles) {
        List<String> listNames = new ArrayList<>();
        for (File file : listLocaleFiles) {
            listNames.add(file.getName());
        }
        return listNames;
    }

    private List<File> getListFilesLocale() {
        File fileDir = new File(context.getFilesDir().getPath());
        // Only files with the PNG extension directly in the app files directory are listed; a null
        // result (unreadable directory) gives an empty list.
        File[] files = fileDir.listFiles(new Utility.ImportExtFilter(IMAGE_EXT));
        List<File> listNames = new ArrayList<>();
        if (files != null) {
            Collections.addAll(listNames, files);
        }
        return listNames;
    }

    /**
     * upload image by name in dropbox
     */
    private void uploadImageInDropBox(File file) {
        try {
            InputStream in = new FileInputStream(file);
            dbxClient.files().uploadBuilder(folderImages + File.separator + file.getName())
                     .withMode(WriteMode.OVERWRITE)
                     .uploadAndFinish(in);
        } catch (DbxException | IOException e) {
            Log.d(TAG, null, e);
        }
    }

    /**
     * delete image by FileMetadata in dropbox
     */
    private void deleteImageFromDropBox(FileMetadata file) {
        try {
            // The path is rebuilt from the images folder and the file name rather than taken from
            // the metadata.
            dbxClient.files().delete(folderImages + File.separator + file.getName());
        } catch (DbxException e) {
            Log.d(TAG, null, e);
        }
    }

    /**
     * download image by FileMetadata from dropbox
     */
    private void downloadImageFromDropBox(FileMetadata file) {
        // The image is written under its Dropbox name into the app files directory, replacing any
        // local file of that name.
        File localFile = new File(context.getFilesDir().getPath() + File.separator + file.getName());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(localFile);
            dbxClient.files().download(file.getPathLower(), file.getRev()).download(out);
            // On success out is set to null, so the finally block neither closes it again nor
            // deletes the file.
            out.close();
            out = null;
        } catch (DbxException | IOException e) {
            Log.d(TAG, null, e);
        } finally {
            // A non-null out means the download failed after the file was opened; the stream is
            // closed and the partial file removed. If opening the stream itself failed, out stays
            // null and nothing is deleted.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.d(TAG, null, e);
                }
                if (!localFile.delete()) {
                    Log.d(TAG, "downloadImageFromDropBox: Error delete locale file " + file.getName());
                }
            }
        }
    }

    /**
     * Example: providerID "abc" gives "abc.json" in the dump folder.
     */
    private String getOurFileName() {
        return providerID + FILE_EXT;
    }

    private ModifySyncData getModifyData(SyncData syncData) {
        // Builds the ModifySyncData carried by the SyncModifyEvent from the merged sync data.
        DropBoxModify dropBoxModify = new DropBoxModify(syncData);
        return dropBoxModify.getModifySyncData();
    }

    private void clearDropBoxOfOldFiles(List<FileMetadata> listFiles, List<JSONObject> listAllSyncData) {
        // A dump counts as stale when its ownerName equals this device's name but its databaseID
        // differs from providerID.
        String deviceOwner = Utility.getDeviceName();
        try {
            Iterator<JSONObject> it = listAllSyncData.iterator();
            while (it.hasNext()) {
                JSONObject objJSON = it.next();
                // Dumps lacking either key are kept and take part in the merge.
                String databaseID = objJSON.optString("databaseID", null);
                String ownerName = objJSON.optString("ownerName", null);
                if (databaseID != null && ownerName != null) {
                    if (deviceOwner.equals(ownerName)) {
                        if (!providerID.equals(databaseID)) {
                            // The dump is removed from the merge list. Every Dropbox file whose
                            // name starts with that databaseID is deleted; listFiles itself is not
                            // changed.
                            it.remove();
                            for (FileMetadata file : listFiles) {
                                if (file.getName().startsWith(databaseID)) {
                                    dbxClient.files().delete(file.getPathLower());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, null, e);
        }
    }

    /**
     * create and upload dump in dropbox, then get image list from dropbox and sync images
     */
    private void uploadDump() {
        List<FileMetadata> listFiles = new ArrayList<>();
        // The dump is uploaded before images are listed and reconciled, so image sync runs on
        // every path that uploads a dump.
        uploadDumpInDropBox();
        searchImagesDropBox(listFiles);
        syncImages(listFiles);
        Log.d(TAG, "uploadDump -------->");
    }

    /**
     * Blocks until Dropbox reports a change after the latest cursor of the dump folder, or until
     * the timeout; returns false on timeout or error.
     */
    private boolean isChangeDropBox() {
        boolean isChanged = false;
        try {
            // Takes the latest cursor of the dump folder and long-polls on it. Any change in that
            // folder, including our own upload, can report true.
            ListFolderGetLatestCursorResult response = dbxClient.files().listFolderGetLatestCursor(folderDump);
            Log.d(TAG, "Waiting for changes.......");
            isChanged = dbxClient.files().listFolderLongpoll(response.getCursor(), TIME_OUT_CHANGE).getChanges();
        } catch (DbxException e) {
            Log.d(TAG, null, e);
            // The error forces the next sync call, because the wait could not take place.
            isNetworkError = true;
        }
        return isChanged;
    }

    /**
     * post event to repeat sync
     */
    private void sendEventRepeatSync() {
        // Subscribers to SyncRepeatEvent can start another pass; sync posts it only when isRepeat
        // is true and the pass did not fail.
        EventBus.getDefault().post(new SyncRepeatEvent());
    }

    /**
     * post event with data modified by sync
     */
    private void sendEventModifyData(SyncData syncData) {
        // Posted only when at least one script ran, so listeners see data changed by the merge.
        ModifySyncData remoteData = getModifyData(syncData);
        EventBus.getDefault().post(new SyncModifyEvent(remoteData));
    }

    private void saveDateTimeDB(int imtvalue) {
        Lookup.getPrefSetting().setDateTimeDB(imtvalue);
    }

    @Override
    public ServiceType getType() {
        // Reports this service as ServiceType.SINGLE to the service framework.
        return ServiceType.SINGLE;
    }

    private void getDateTimeForCompare() {
        // Must run before comparing dateTimeDB with dateTimeDBPrev in sync; both fields are
        // overwritten on each call.
        dateTimeDBPrev = Lookup.getPrefSetting().getDateTimeDB();
        dateTimeDB = getMaxDateTimeDB();
    }

    private int getMaxDateTimeDB() {
        int imtvalue = Lookup.getPackListService().getMaxDateTimeDB();
        // Timestamps are in whole seconds. A database maximum later than now is cut to now, e.g.
        // 2000 with the current time 1500 gives 1500, so a future value cannot keep forcing
        // uploads.
        long currentTime = (new Date().getTime())/1000;
        if (imtvalue > currentTime){
            imtvalue = (int)currentTime;
        }
        return imtvalue;
    }
}

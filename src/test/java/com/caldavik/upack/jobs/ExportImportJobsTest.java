/*
 * Runs the app's export, import, open-with and PDF send flows end to end under Robolectric,
 * against a fresh database for each test. Each test creates its data through Lookup's services,
 * opens screens, and waits on appData after clicks so background work is done before it asserts.
 * It then checks the files written, the intents handed to other apps and the lists an import
 * leaves behind. Imports arrive three ways: through the document picker, whose answer the test
 * feeds back itself; through an ACTION_VIEW intent; or through the older import screen that lists
 * files. An imported list comes back as a numbered copy such as Beach(1), and content compares it
 * with the original by sorted rows.
 */
package com.caldavik.upack.jobs;

import static com.caldavik.upack.jobs.ShopHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.caldavik.upack.R;
import com.caldavik.upack.data.AppData;
import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.activity.BaseListToolsActivity;
import com.caldavik.upack.view.activity.ImportActivity;
import com.caldavik.upack.view.activity.PackListActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Export, import, open-with and PDF jobs (16-19, 42, 43) from the home screen and the base-list
 * tools, on SDK 35: imports go through the system document picker (ACTION_OPEN_DOCUMENT), whose
 * result the test returns as the picker would.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportImportJobsTest {

    /**
     * Built in setUp and shared by every helper that waits for the app's background actions.
     */
    private AppData appData;

    @Before
    public void setUp() throws Exception {
        newEventBus();
        appData = new AppData(RuntimeEnvironment.getApplication());
        // The database is opened for writing, and appData's pending actions are awaited, before
        // any test builds a screen.
        Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        appData.awaitActions();
        // Granted once here, so no flow in these tests starts without the external storage write
        // permission.
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Pending actions are allowed to finish before the helper is closed, so none of them runs
        // against a closed database.
        appData.awaitActions();
        Lookup.getDbHelperRepository().getHelper().close();
    }

    private PackListActivity home() throws InterruptedException {
        // setup() takes the activity through create, start and resume, and idling then lets its
        // list load before it is returned.
        PackListActivity home = Robolectric.buildActivity(PackListActivity.class).setup().get();
        idle(appData);
        return home;
    }

    /** Home -> long-press the list -> a row of the list dialog (Export, Send). */
    private void listDialogRow(PackListActivity home, String list, int row) throws InterruptedException {
        // The long-press opens the list dialog, which is picked up as the latest dialog; row is
        // the view id of the option to click.
        longPressRow(home.findViewById(R.id.list), list);
        idle(appData);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(row).performClick();
        idle(appData);
    }

    /** An item photo as view/Images stores it: a png in the app's files dir, named on the item. */
    private UserCategoryItemModel withImage(UserCategoryItemModel item, String image) throws Exception {
        // Writes a few bytes under the given name in the app's files dir, so the export has a
        // photo file to pack. It then stores the name on the item and waits for the edit to be
        // saved.
        try (FileOutputStream out = new FileOutputStream(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), image))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        item.setImage(image);
        Lookup.getUserCategoryItemService().editUserCategoryItem(
                Lookup.getUserCategoryService().getUserCategory(item.getUserCategoryUUID()), item, false);
        appData.awaitActions();
        return item;
    }

    /**
     * Returns the archive's entry names in stored order; the tests only check membership.
     */
    private static List<String> entries(File zip) throws Exception {
        List<String> names = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> e = file.entries();
            while (e.hasMoreElements()) {
                names.add(e.nextElement().getName());
            }
        }
        return names;
    }

    @Test
    public void exportingAListWritesItsUplxAndOffersItThroughSend() throws Exception {
        PackListModel beach = newList("Beach");
        withImage(pick(beach, "Towel", 2, 1), "towel_photo.png");

        PackListActivity home = home();
        listDialogRow(home, "Beach", R.id.linLayExport);

        // The export is named after the list with a .uplx ending and sits in the app's external
        // files dir.
        File uplx = new File(home.getExternalFilesDir(null), "Beach.uplx");
        List<String> entries = entries(uplx);
        // The archive holds the list as content.json, next to each item's photo under the photo's
        // own file name.
        assertTrue(entries.toString(), entries.contains("content.json"));
        assertTrue(entries.toString(), entries.contains("towel_photo.png"));
        // The share intent of type text/plain must carry the exported file as its stream.
        Intent send = sent(home, "text/plain");
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString(), stream.toString().endsWith("Beach.uplx"));
    }

    /** A list's categories and items as the packing screens read them, sorted. */
    private static List<String> content(PackListModel list) {
        // Each row carries its category name, so sorting keeps items next to their category. It
        // also makes two lists that were built in different orders compare equal.
        List<String> rows = new ArrayList<>();
        for (UserCategoryModel category : Lookup.getUserCategoryService().loadUserCategoryForExport(list.getUUID())) {
            rows.add(category.getName());
            for (UserCategoryItemModel item : Lookup.getUserCategoryItemService()
                    .loadUserCategoryItemForExport(category.getUUID())) {
                rows.add(category.getName() + " / " + item.getName() + " count " + item.getCount()
                        + " to buy " + item.getShopList() + " packed " + item.getPacked()
                        + " image " + item.getImage());
            }
        }
        java.util.Collections.sort(rows);
        return rows;
    }

    private static PackListModel list(String name) {
        // Returns the first list whose name matches exactly, or fails the test if there is none.
        for (PackListModel model : Lookup.getPackListService().getLoadList()) {
            if (model.getName().equals(name)) {
                return model;
            }
        }
        throw new AssertionError("no list " + name);
    }

    /** Home -> FAB "import": the system document picker opens; it returns the chosen file. */
    private static void copyToDownload(PackListActivity home, String fileName) throws Exception {
        // mkdirs returns false when the folder already exists, so this helper can run only once
        // per test.
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        assertTrue(download.mkdirs());
        // Copies the export into the shared Download folder, apart from the app's own files.
        Files.copy(new File(home.getExternalFilesDir(null), fileName).toPath(), new File(download, fileName).toPath());
    }

    /** The import screen of devices below API 30, on mounted external storage. */
    private ImportActivity importScreen() throws InterruptedException {
        // Storage is reported as mounted, and the screen is built directly with isBaseList false.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportActivity.class)
                .putExtra("isBaseList", false);
        ImportActivity screen = Robolectric.buildActivity(ImportActivity.class, intent).setup().get();
        idle(appData);
        return screen;
    }

    private void importThroughPicker(PackListActivity home, Uri file) throws InterruptedException {
        home.findViewById(R.id.fabImportList).performClick();
        // The click must start an activity for a result; the next such intent is taken from the
        // shadow and must be the document picker.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // Answers the picker with RESULT_OK and the chosen file as data, the way the system
        // returns a picked document.
        Shadows.shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
    }

    @Test
    public void importingAnExportedListFromTheImportScreenMakesANumberedCopy() throws Exception {
        PackListModel beach = newList("Beach");
        UserCategoryItemModel towel = withImage(pick(beach, "Towel", 2, 1), "towel_photo.png");
        PackListActivity home = home();
        listDialogRow(home, "Beach", R.id.linLayExport);
        File uplx = new File(home.getExternalFilesDir(null), "Beach.uplx");
        // The photo is deleted after the export, so finding it again after the import shows that
        // the import brought it back from the archive.
        File photo = new File(home.getFilesDir(), "towel_photo.png");
        assertTrue(photo.delete());

        importThroughPicker(home, Uri.fromFile(uplx));
        // The import runs in the background, and the copy's name showing on the home list marks it
        // done. Beach still exists, so the copy is named Beach(1).
        waitFor(appData, () -> findText(home.findViewById(R.id.list), "Beach(1)") != null);

        // The copy must have the same categories and items as the original, including the towel's
        // count, shopping and packed state and its photo name.
        assertEquals(content(beach), content(list("Beach(1)")));
        assertTrue(content(list("Beach(1)")).toString(), content(list("Beach(1)")).stream().anyMatch(row ->
                row.endsWith(towel.getName() + " count 2 to buy 1 packed 1 image towel_photo.png")));
        assertTrue(photo.isFile());
    }

    @Test
    public void openingAUplxSentFromAnotherAppImportsIt() throws Exception {
        PackListModel beach = newList("Beach");
        pick(beach, "Camera", 3, 2);
        PackListActivity home = home();
        listDialogRow(home, "Beach", R.id.linLayExport);
        // A content URI from the app's file provider, in the form another app would hand over.
        Uri shared = FileProvider.getUriForFile(home, "com.caldavik.upack.fileProvider",
                new File(home.getExternalFilesDir(null), "Beach.uplx"));
        // The exporting screen is finished, so the import has to come from the new home screen
        // opened with the intent.
        home.finish();

        Intent view = new Intent(Intent.ACTION_VIEW, shared);
        PackListActivity opened = Robolectric.buildActivity(PackListActivity.class, view).setup().get();
        waitFor(appData, () -> findText(opened.findViewById(R.id.list), "Beach(1)") != null);

        assertEquals(content(beach), content(list("Beach(1)")));
    }

    @Test
    public void aFileThatIsNotAUplxIsRefused() throws Exception {
        // A plain text file with no archive inside, offered as if it were a list.
        File notes = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("not a list".getBytes());
        }
        PackListActivity home = home();

        importThroughPicker(home, Uri.fromFile(notes));
        idle(appData);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The refusal is a dialog showing the wrong-format message.
        assertTrue(texts(dialog.getWindow().getDecorView())
                .contains(home.getString(R.string.wrongPackListFormatMessage)));
        // The database started with no lists, so an empty result shows that nothing was imported.
        assertTrue(Lookup.getPackListService().getLoadList().isEmpty());
    }

    @Test
    public void sendOnAListWritesAPdfOfItsItemsAndCounts() throws Exception {
        PackListModel beach = newList("Beach");
        UserCategoryItemModel towel = pick(beach, "Towel", 2, 0);
        UserCategoryItemModel hat = pick(beach, "Sun hat", 1, 0);
        // Only the hat is marked packed. The PDF line for it is expected to end in " +" after its
        // count, while the towel's line is checked only for name and count.
        Lookup.getUserCategoryItemService().setCheckPack(hat.getUUID(), true);

        PackListActivity home = home();
        listDialogRow(home, "Beach", R.id.linLaySend);

        sent(home, "application/pdf");
        // Send writes the PDF into the app's external files dir, named after the list.
        String text = pdfText(new File(home.getExternalFilesDir(null), "Beach.pdf"));
        assertTrue(text, text.contains(towel.getName() + " 2"));
        assertTrue(text, text.contains(hat.getName() + " 1 +"));
    }

    /** Home -> drawer -> base list tools. */
    private BaseListToolsActivity baseListTools(PackListActivity home) throws InterruptedException {
        NavigationView drawer = home.findViewById(R.id.navigation);
        // Runs the drawer's base-list entry as if it were tapped, then follows the started intent
        // to the tools screen.
        drawer.getMenu().performIdentifierAction(R.id.baselist, 0);
        BaseListToolsActivity tools = follow(home, BaseListToolsActivity.class);
        idle(appData);
        return tools;
    }

    private static List<String> baseList() {
        List<String> rows = new ArrayList<>();
        // Base-list item names, sorted so the comparison ignores order.
        List<CategoryItemView> items = Lookup.getCategoryItemRepository().getCategoryItemViewAll();
        for (CategoryItemView item : items) {
            rows.add(item.getName());
        }
        java.util.Collections.sort(rows);
        return rows;
    }

    @Test
    public void exportingTheBaseListWritesItsUpltAndOffersItThroughSend() throws Exception {
        PackListActivity home = home();
        BaseListToolsActivity tools = baseListTools(home);
        tools.findViewById(R.id.linLayExport).performClick();
        idle(appData);

        // The base list is exported under the fixed name uPackingListTemplate.uplt, not under a
        // list's name.
        File uplt = new File(tools.getExternalFilesDir(null), "uPackingListTemplate.uplt");
        assertTrue(entries(uplt).contains("content.json"));
        Intent send = sent(tools, "text/plain");
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString(), stream.toString().endsWith("uPackingListTemplate.uplt"));
    }

    @Test
    public void importingAnExportedBaseListReplacesTheBaseList() throws Exception {
        PackListActivity home = home();
        BaseListToolsActivity tools = baseListTools(home);
        tools.findViewById(R.id.linLayExport).performClick();
        idle(appData);
        // A snapshot of the base list as exported, taken before the changes below.
        List<String> exported = baseList();
        // Later changes: one item gone, one of the user's own.
        List<CategoryItemView> items = Lookup.getCategoryItemRepository().getCategoryItemViewAll();
        // One item is deleted and one is added in the second item's category. To match the
        // snapshot, the import must both bring back the deleted item and remove the added one.
        Lookup.getCategoryItemRepository().deleteCategoryItem(items.get(0).getUuid());
        CategoryItem own = new CategoryItem();
        own.setCategory_uuid(items.get(1).getCategory_uuid());
        own.setName("Camping chair");
        own.setOrig_name("Default item name");
        Lookup.getCategoryItemRepository().createCategoryItem(own);

        // Import from the tools screen also goes through the picker, which is answered with the
        // file just exported.
        tools.findViewById(R.id.linLayImport).performClick();
        idle(appData);
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(tools).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        Shadows.shadowOf(tools).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(
                Uri.fromFile(new File(tools.getExternalFilesDir(null), "uPackingListTemplate.uplt"))));
        String done = home.getString(R.string.importSuccessBaseList);
        // The success toast marks the end of the background import.
        waitFor(appData, () -> done.equals(ShadowToast.getTextOfLatestToast()));

        // The base list is replaced, not merged: the deleted item is back and the added one is
        // gone.
        assertEquals(exported, baseList());
    }

    /**
     * Below API 30 the FAB's import opens ImportActivity instead of the picker (Navigation.showImportList):
     * it lists the .uplx files found on external storage and imports the one tapped.
     */
    @Test
    public void theImportScreenOfOlderDevicesListsUplxFilesAndImportsTheTappedOne() throws Exception {
        PackListModel beach = newList("Beach");
        pick(beach, "Camera", 3, 2);
        // A controller is kept so the home screen can be taken through pause, stop and destroy
        // before the import screen opens.
        ActivityController<PackListActivity> homeController = Robolectric.buildActivity(PackListActivity.class).setup();
        idle(appData);
        listDialogRow(homeController.get(), "Beach", R.id.linLayExport);
        copyToDownload(homeController.get(), "Beach.uplx");
        homeController.pause().stop().destroy();

        ImportActivity screen = importScreen();
        View files = screen.findViewById(R.id.list);
        // Exactly one row is listed, showing the file name.
        assertEquals(List.of("Beach.uplx"), texts(files, R.id.tvFileName));
        tapRow(files, "Beach.uplx");
        // The import screen finishes itself once the import is done, so waiting for that marks the
        // end.
        waitFor(appData, screen::isFinishing);

        assertEquals(content(beach), content(list("Beach(1)")));
    }

    @Test
    public void theImportScreenImportsTheTappedFileNotAnEarlierExportOfTheSameName() throws Exception {
        PackListModel beach = newList("Beach");
        pick(beach, "Camera", 3, 2);
        // Saved before the Towel is added, so it describes the content of the copy in Download.
        List<String> saved = content(beach);
        ActivityController<PackListActivity> homeController = Robolectric.buildActivity(PackListActivity.class).setup();
        idle(appData);
        listDialogRow(homeController.get(), "Beach", R.id.linLayExport);
        copyToDownload(homeController.get(), "Beach.uplx");
        // The Towel and a second export rewrite Beach.uplx in the app's files dir, so only the
        // Download copy still holds the earlier content.
        pick(beach, "Towel", 1, 0);
        appData.awaitActions();
        listDialogRow(homeController.get(), "Beach", R.id.linLayExport);
        homeController.pause().stop().destroy();

        ImportActivity screen = importScreen();
        tapRow(screen.findViewById(R.id.list), "Beach.uplx");
        waitFor(appData, screen::isFinishing);

        // Matching the earlier content shows that the tapped Download file was read, not the newer
        // export with the same name.
        assertEquals(saved, content(list("Beach(1)")));
    }
}

package com.caldavik.upack.view.eximp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.caldavik.upack.data.AppData;
import com.caldavik.upack.domain.events.packlistevent.PackListNewEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/**
 * A list exported to a .uplx archive (content.json zipped by Utility.zipFile) and imported back
 * (unzipped by Utility.unzip) comes back as a second list under a numbered name, with the same
 * categories and items.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportImportTest {

    private AppData appData;
    private Activity activity;

    public static class NewListSubscriber {
        private final CountDownLatch created = new CountDownLatch(1);

        public void onEvent(PackListNewEvent event) {
            created.countDown();
        }
    }

    @Before
    public void setUp() throws InterruptedException {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        appData = new AppData(activity.getApplicationContext());
        Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        appData.awaitActions();
    }

    @After
    public void tearDown() throws InterruptedException {
        appData.awaitActions();
        Lookup.getDbHelperRepository().getHelper().close();
    }

    @Test
    public void exportedListImportsBackUnderANumberedName() throws Exception {
        PackListModel trip = newList("Weekend");

        assertTrue(new ExportUPL(activity, trip).createExportUPL());
        File archive = new File(activity.getExternalFilesDir(null), "Weekend.uplx");
        assertTrue(archive.isFile());

        assertTrue(new ImportUPL(activity, false).doInBackground(archive));
        appData.awaitActions();

        PackListModel copy = null;
        for (PackListModel model : Lookup.getPackListService().getLoadList()) {
            if (model.getName().equals("Weekend(1)")) {
                copy = model;
            }
        }
        assertTrue(copy != null);
        assertEquals(Lookup.getUserCategoryRepository().getUserCategories(trip.getUUID()).size(),
                Lookup.getUserCategoryRepository().getUserCategories(copy.getUUID()).size());
        assertEquals(itemCount(trip), itemCount(copy));
    }

    private static int itemCount(PackListModel list) {
        return Lookup.getUserCategoryItemRepository().getUserCategoryItemViewPackList(list.getUUID(), false).size();
    }

    private static PackListModel newList(String name) throws InterruptedException {
        PackListModel model = new PackListModel();
        model.setUuid(UUID.randomUUID().toString());
        model.setName(name);
        NewListSubscriber subscriber = new NewListSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            Lookup.getPackListService().newPackList(model);
            assertTrue(subscriber.created.await(10, TimeUnit.SECONDS));
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        for (PackListModel loaded : Lookup.getPackListService().getLoadList()) {
            if (loaded.getUUID().equals(model.getUUID())) {
                return loaded;
            }
        }
        throw new AssertionError("list not loaded: " + name);
    }
}

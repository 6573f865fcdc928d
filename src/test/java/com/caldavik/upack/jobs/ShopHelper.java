/*
 * Test helpers for Robolectric tests of the shopping, export/import and PDF jobs. They create data
 * through the app's services: `newList` waits on the EventBus until the list is stored, `pick`
 * edits and saves one item, and `reload` reads back the stored copy. Screen helpers rebuild the
 * next started activity and walk the visible view tree depth-first to read, find and tap texts.
 * `idle` and `waitFor` alternate between waiting for AppData's background actions and running
 * main-looper tasks. `newEventBus` has to run before anything registers on the bus.
 */
package com.caldavik.upack.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import com.caldavik.upack.data.AppData;
import com.caldavik.upack.data.db.bean.UserCategoryItemView;
import com.caldavik.upack.domain.events.packlistevent.PackListNewEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/**
 * Test helper for the shopping, export/import and PDF jobs: lists and counts made through the
 * app's services, the screens the app starts, and the texts a user sees.
 */
final class ShopHelper {

    private ShopHelper() {
    }

    /** Receives the event NewPackListAction posts once the list is stored. */
    public static class NewListSubscriber {
        /**
         * The count of one means the first event releases `await`; any later events change
         * nothing.
         */
        final CountDownLatch created = new CountDownLatch(1);

        /**
         * The greenrobot EventBus finds subscriber methods by reflection through the `onEvent`
         * name, so the method has to stay public and keep that name.
         */
        public void onEvent(PackListNewEvent event) {
            created.countDown();
        }
    }

    /** A list from scratch (a copy of the base list), as the home screen's name dialog makes it. */
    static PackListModel newList(String name) throws InterruptedException {
        PackListModel model = new PackListModel();
        // Each call gets a fresh random id, so two lists with the same name are still separate
        // lists.
        model.setUuid(UUID.randomUUID().toString());
        model.setName(name);
        // The subscriber is registered before the service call, so an event posted during or just
        // after the call is not missed.
        NewListSubscriber subscriber = new NewListSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            Lookup.getPackListService().newPackList(model);
            // The wait gives up after 10 seconds and fails the test instead of hanging.
            assertTrue(subscriber.created.await(10, TimeUnit.SECONDS));
        } finally {
            // Unregistering in `finally` keeps a failed wait from leaving the subscriber on the
            // bus for later calls.
            EventBus.getDefault().unregister(subscriber);
        }
        return model;
    }

    /** The list's items, in the order of the repository's pack list view. */
    static List<UserCategoryItemModel> items(PackListModel list) {
        List<UserCategoryItemView> views = Lookup.getUserCategoryItemRepository()
                .getUserCategoryItemViewPackList(list.getUUID(), false);
        // The repository rows become models that `pick` can change and hand back to the service.
        return Lookup.getUserCategoryItemService().convertListToViewModel(views);
    }

    /** Puts the list's item of that name on the packing list with a count and a "to buy" count, as the picker saves them. */
    static UserCategoryItemModel pick(PackListModel list, String name, int count, int toBuy) {
        // Names are compared exactly, and only the first item with that name is changed.
        for (UserCategoryItemModel item : items(list)) {
            if (item.getName().equals(name)) {
                // A packed flag of 1 puts the item on the packing list, as the picker does.
                item.setPacked(1);
                item.setCount(count);
                item.setShopList(toBuy);
                Lookup.getUserCategoryItemService().savePickerItem(item);
                return item;
            }
        }
        // An unknown name fails the test at once.
        throw new AssertionError("no item " + name);
    }

    static UserCategoryItemModel reload(UserCategoryItemModel item) {
        // The item is looked up again by UUID, so assertions see the stored values and not the
        // test's in-memory changes.
        return Lookup.getUserCategoryItemService().getUserCategoryItem(item.getUUID());
    }

    /**
     * Each round waits for background actions, then runs main-looper tasks due within 500 ms.
     * Three rounds let work that one side hands to the other settle for up to that many hand-offs.
     */
    static void idle(AppData appData) throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            appData.awaitActions();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /** Builds the activity the given one started last, with the intent it started it with. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Robolectric removes the intent it returns from the queue, so a second call on the same
        // activity sees the next one started.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        // The class name that was started is the failure message, so a wrong screen shows what
        // opened instead.
        assertTrue(next.getComponent().getClassName(),
                next.getComponent().getClassName().equals(expected.getName()));
        // `setup()` drives the activity through create, start and resume with the captured intent,
        // as the app would start it.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The shown texts under view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out, null);
        return out;
    }

    /**
     * A null `ids` accepts every TextView. Hidden or gone views are skipped with their whole
     * subtree. Parents come before their children, which gives layout order, and empty texts are
     * left out.
     */
    private static void collect(View view, List<String> out, int[] ids) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && (ids == null || java.util.Arrays.stream(ids).anyMatch(id -> id == view.getId()))) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, ids);
            }
        }
    }

    /** The shown texts under view of the TextViews with one of the given ids, in layout order. */
    static List<String> texts(View view, int... ids) {
        List<String> out = new ArrayList<>();
        collect(view, out, ids);
        return out;
    }

    /** The shown TextView under view holding text. */
    static TextView findText(View view, String text) {
        // The whole text must match, and the first match in depth-first order wins. Hidden
        // subtrees are never searched, and null means no visible view holds the text.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row showing text: the nearest ancestor of that text that reacts to a click. */
    static void tapRow(View list, String text) {
        View view = findText(list, text);
        assertNotNull("not shown: " + text, view);
        // The climb stops at the first view with a click listener, usually the row container and
        // not the TextView itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The row of a RecyclerView that shows text (a direct child of the list). */
    static View row(View list, String text) {
        View view = findText(list, text);
        assertNotNull("not shown: " + text, view);
        // The climb stops at the list's direct child, so `list` must be an ancestor of the text.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The ACTION_SEND intent the activity offered through the chooser, with the given type. */
    static Intent sent(Activity activity, String type) {
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing offered", chooser);
        assertTrue(chooser.getAction(), Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        // The chooser carries the real share intent in `EXTRA_INTENT`; its action and MIME type
        // are checked here.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(Intent.ACTION_SEND.equals(send.getAction()));
        assertTrue(send.getType(), type.equals(send.getType()));
        return send;
    }

    /** The text of a PDF file, read back with pdfbox-android. */
    static String pdfText(File pdf) throws java.io.IOException {
        assertTrue(pdf + " missing", pdf.isFile());
        // pdfbox-android needs its resource loader initialised with a context before it loads a
        // document.
        com.tom_roush.pdfbox.android.PDFBoxResourceLoader.init(
                org.robolectric.RuntimeEnvironment.getApplication());
        // Try-with-resources closes the document even when text extraction throws.
        try (com.tom_roush.pdfbox.pdmodel.PDDocument document =
                     com.tom_roush.pdfbox.pdmodel.PDDocument.load(pdf)) {
            return new com.tom_roush.pdfbox.text.PDFTextStripper().getText(document);
        }
    }

    /** Long-presses the row showing text: the nearest ancestor of that text that reacts to a long click. */
    static void longPressRow(View list, String text) {
        View view = findText(list, text);
        assertNotNull("not shown: " + text, view);
        // The climb stops at the first ancestor marked long-clickable and not at one with a click
        // listener.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
    }

    /** Runs the main looper until the condition holds (an AsyncTask's result reaches the main thread). */
    static void waitFor(AppData appData, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The 10-second deadline is wall-clock time. Each pass waits for actions, sleeps 20 ms so
        // a background thread can progress, then runs 100 ms of main-looper tasks.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            appData.awaitActions();
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // A final `idle` lets work triggered by the awaited result finish before the test checks
        // anything.
        idle(appData);
    }

    /**
     * The screens' fragments stay registered on the process-wide EventBus after their test: each
     * test starts with a new EventBus, so an earlier test's home screen does not run this test's
     * imports a second time.
     */
    static void newEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        // Setting the private static field to null makes the next `getDefault()` build a fresh
        // bus; subscribers on the old bus stay with it and receive nothing more.
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }
}

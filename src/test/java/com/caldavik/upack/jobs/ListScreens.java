/*
 * Builds and drives the app's list screens for the job tests. The constructor swaps in a new
 * EventBus and opens the database; newList and open make lists and activities, recording each
 * controller, and close destroys those controllers last-first before closing the database helper.
 * Every step that may start background work is followed by appData.awaitActions, and settle
 * repeats that wait together with main-looper idling so events and posted work reach the screens.
 * The static helpers find rows and TextViews by text, click the nearest clickable ancestor, feed
 * touch and scroll input and return the dialog in front; row fails with an AssertionError listing
 * every row's text.
 */
package com.caldavik.upack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.data.AppData;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;
import com.shawnlin.numberpicker.NumberPicker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;


/**
 * Test helper for the screens of the form list and the base list: a new install's database, lists
 * made through PackListService, activities built from the intents the app starts, rows of a
 * RecyclerView found by their text, and the dialog in front. The fragments stay registered on the
 * process-wide EventBus until they are destroyed: every test starts with a new EventBus and ends by
 * destroying the activities it built.
 */
final class ListScreens {

    /**
     * Shared with the tests, so they can wait for background actions after calling services
     * directly.
     */
    final AppData appData;
    /**
     * Every controller built by open, in build order; close walks this list from the end, so each
     * screen is destroyed before the one under it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    ListScreens() throws InterruptedException {
        try {
            // Each test gets a new default EventBus, so fragments left registered by an earlier
            // test cannot receive this test's events; the reflective failure is rethrown
            // unchecked.
            ShopHelper.newEventBus();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        appData = new AppData(RuntimeEnvironment.getApplication());
        // Opening the writable database here makes the new install's database exist before any
        // screen or service uses it, and awaitActions then waits for whatever AppData has started.
        Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        appData.awaitActions();
    }

    void close() throws InterruptedException {
        appData.awaitActions();
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed
            }
        }
        // Work started by the teardown callbacks must finish before the helper is closed, so it
        // does not run against a closed database.
        appData.awaitActions();
        Lookup.getDbHelperRepository().getHelper().close();
    }

    /** A list made from scratch, as the home screen's "from scratch" makes it. */
    PackListModel newList(String name) throws InterruptedException {
        PackListModel model = new PackListModel();
        model.setUuid(UUID.randomUUID().toString());
        model.setName(name);
        Lookup.getPackListService().newPackList(model);
        // Returns only after the actions newPackList started have finished, so the list is stored
        // by the time the caller opens a screen.
        appData.awaitActions();
        return model;
    }

    <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        // setup runs create, start, resume and the rest of the start-up lifecycle, so the returned
        // activity is on screen.
        T activity = controller.setup().get();
        settle();
        return activity;
    }

    /** Builds the activity the given one started last, with the intent it was started with. */
    Activity follow(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // can be followed only once.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        // The class comes from the intent's component and the same intent is handed to open, so
        // the new screen receives its extras.
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Lets background actions finish and their events and posted work reach the main thread. */
    void settle() throws InterruptedException {
        // Three rounds, because an event handled in one round may start another background action;
        // each round waits for the actions, then moves the main looper's clock on by 1100 ms so
        // work posted with a delay up to that long also runs.
        for (int i = 0; i < 3; i++) {
            appData.awaitActions();
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        }
    }

    /** Finishes the screen (as its Up or save button does) and resumes the one under it. */
    void back(Activity activity) throws InterruptedException {
        activity.finish();
        settle();
    }

    /**
     * Returns the TextView with exactly this text in a row on screen, or else scrolls the list
     * until a row shows it.
     */
    static TextView row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView shown = findText(child, text);
            // A child with no adapter position is being removed or animated out, so its text does
            // not count.
            if (shown != null && list.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                return shown;
            }
        }
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                TextView found = findText(holder.itemView, text);
                if (found != null) {
                    return found;
                }
            }
        }
        StringBuilder seen = new StringBuilder();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                seen.append(texts(holder.itemView)).append(" | ");
            }
        }
        throw new AssertionError("no row shows '" + text + "' in " + seen);
    }

    /** Scrolls the list to the adapter position and returns that row's view. */
    static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /**
     * Drags a row by its handle, as a finger does: down on the handle, moves in small steps until
     * the handle is past the middle of the target row, then up. All events go to the list, which
     * hands them to its ItemTouchHelper and to the handle.
     */
    static void drag(RecyclerView list, View handle, View targetRow) {
        Rect from = new Rect();
        handle.getDrawingRect(from);
        list.offsetDescendantRectToMyCoords(handle, from);
        Rect to = new Rect();
        targetRow.getDrawingRect(to);
        list.offsetDescendantRectToMyCoords(targetRow, to);
        float x = from.exactCenterX();
        float y = from.exactCenterY();
        // Aims one pixel inside the target's far edge: its top when it lies above the handle, its
        // bottom when below. For a handle with top 300 and a target spanning 100 to 200, endY is
        // 101.
        float endY = to.top < from.top ? to.top + 1 : to.bottom - 1;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper();
        // Moves in 8-pixel steps and stops once within 8 pixels of endY; from y 350 to endY 101
        // that is 31 stepped moves, then one last move lands exactly on endY.
        float step = endY > y ? 8 : -8;
        for (; Math.abs(endY - y) > 8; y += step) {
            // Each move carries a time 16 ms later than the one before, like a finger's moves from
            // frame to frame.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, endY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, endY, 0));
        // A full second lets the drop's animation and the work it posts finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Drags a count wheel, a value at a time, until it shows the value wanted. */
    static void turn(NumberPicker wheel, int value) {
        // A zero height would give a zero step, and no scroll could then change the value.
        assertTrue("the wheel is laid out", wheel.getHeight() > 0);
        // Scrolls a third of the wheel's height each time, with negative scrolls used when the
        // value must rise.
        int step = wheel.getHeight() / 3 * (value > wheel.getValue() ? -1 : 1);
        // At most 100 scrolls, so a value the wheel cannot reach fails the assertion below instead
        // of looping forever.
        for (int i = 0; i < 100 && wheel.getValue() != value; i++) {
            wheel.scrollBy(0, step);
        }
        assertEquals(value, wheel.getValue());
    }

    static boolean shows(RecyclerView list, String text) {
        try {
            row(list, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The row view (the adapter's item view) holding the given TextView. */
    static View rowView(RecyclerView list, View child) {
        View view = child;
        // child must lie inside list, because the walk stops only at the list's direct child.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks the nearest view at or above the TextView that has a click listener. */
    static void click(View view) {
        View target = view;
        // Walks up to the first ancestor that has a click listener; performClick must report that
        // a listener ran.
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        assertTrue(target.performClick());
    }

    static void longClick(View view) {
        View target = view;
        while (!target.isLongClickable()) {
            target = (View) target.getParent();
        }
        assertTrue(target.performLongClick());
    }

    static void layout(View view) {
        ShadowLooper.idleMainLooper();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static TextView findText(View view, String text) {
        // contentEquals compares the shown CharSequence character by character, so styled text
        // matches too; the first match in depth-first order wins, and the result is null when
        // nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // A dismissed dialog can still be the latest one, so the dialog must also be showing.
        assertTrue("dialog not showing", dialog.isShowing());
        return dialog;
    }

    /** Clicks the view with the given id in the dialog in front. */
    static void clickInDialog(int id) {
        View view = dialog().getWindow().getDecorView().findViewById(id);
        assertNotNull("no such view in the dialog", view);
        assertTrue(view.performClick());
    }
}

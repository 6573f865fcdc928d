/*
 * Drives the date dialog under the fragment tag "calendar" as a user would. For each of the two
 * dates it pages to the right month with the arrow buttons and taps the day in the grid, then it
 * clicks OK. The main looper is idled after every click, so the dialog's handlers have run before
 * the next step.
 */
package com.caldavik.upack.jobs;

import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.caldavik.upack.R;
import com.caldavik.upack.view.caldroid.Caldroid;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CalendarHelper;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Date;

import hirondelle.date4j.DateTime;

/**
 * Test helper: picks a date range in the app's date dialog (view/caldroid/Caldroid, shown under
 * the tag "calendar") as a person does: a tap on the first day, a tap on the last day (paging to
 * their month with the arrows), then OK.
 */
final class CaldroidPicker {

    private CaldroidPicker() {
    }

    static void pickRange(FragmentActivity activity, Date from, Date to) {
        Caldroid caldroid = (Caldroid) activity.getSupportFragmentManager().findFragmentByTag("calendar");
        tapDay(caldroid, from);
        tapDay(caldroid, to);
        caldroid.getDialog().findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tapDay(Caldroid caldroid, Date date) {
        DateTime day = CalendarHelper.convertDateToDateTime(date);
        // Pages to the day's month with the arrows, as the dialog may show another month.
        for (int page = 0; page < 24; page++) {
            // This is the signed month distance from the month shown. For example, a dialog on
            // month 11 of one year and a day in month 2 of the next gives 1*12 + 2 - 11 = 3, so
            // the right arrow is clicked three times.
            int months = (day.getYear() - caldroid.getYear()) * 12 + day.getMonth() - caldroid.getMonth();
            if (months == 0) {
                break;
            }
            (months > 0 ? caldroid.getRightArrowButton() : caldroid.getLeftArrowButton()).performClick();
            ShadowLooper.idleMainLooper();
        }
        // The pager reuses its fragments in a cycle, so the current page index modulo the fragment
        // count picks the grid on screen.
        GridView grid = caldroid.getFragments()
                .get(caldroid.getDateViewPager().getCurrentItem() % caldroid.getFragments().size())
                .getGridView();
        ArrayList<DateTime> days = ((CaldroidGridAdapter) grid.getAdapter()).getDatetimeList();
        int position = days.indexOf(day);
        // The grid can hold days from neighbouring months, so finding the day is not enough. The
        // month shown must also be the day's month, or the test fails.
        if (position < 0 || day.getMonth() != caldroid.getMonth()) {
            throw new AssertionError("The date dialog does not show " + date);
        }
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        ShadowLooper.idleMainLooper();
    }
}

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
 * the next month with the arrow when the day is not in the month shown), then OK.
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
        for (int page = 0; page < 3; page++) {
            GridView grid = caldroid.getFragments()
                    .get(caldroid.getDateViewPager().getCurrentItem() % caldroid.getFragments().size())
                    .getGridView();
            ArrayList<DateTime> days = ((CaldroidGridAdapter) grid.getAdapter()).getDatetimeList();
            int position = days.indexOf(day);
            if (position >= 0 && day.getMonth() == caldroid.getMonth()) {
                grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
                ShadowLooper.idleMainLooper();
                return;
            }
            caldroid.getRightArrowButton().performClick();
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("The date dialog does not show " + date);
    }
}

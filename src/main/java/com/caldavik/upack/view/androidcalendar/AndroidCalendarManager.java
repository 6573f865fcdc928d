/*
 * Caches a single AndroidCalendar for the app, built from saved preferences either by account name
 * and type or by calendar id. Whichever getter succeeds first fills the shared cache. After that,
 * both getters return that same object until clearAndroidCalendar resets it.
 */
package com.caldavik.upack.view.androidcalendar;

import android.content.Context;
import android.provider.CalendarContract;

import com.caldavik.upack.R;
import com.caldavik.upack.service.Lookup;

import java.util.Calendar;

public class AndroidCalendarManager {

    /**
     * 540 minutes is 9 hours; isReminder converts it to 32,400,000 ms.
     */
    public static final int REMINDER_MINUTES = 540;
    public static final int REMINDER_METHOD = CalendarContract.Reminders.METHOD_ALERT;
    public static final int CORRECT_ONE_DAY = 24 * 60 * 60 * 1000;
    private static AndroidCalendar androidCalendar;

    public static AndroidCalendar getAndroidCalendarForAccount(Context context) {
        if (androidCalendar == null) {
            String accountName = Lookup.getPrefSetting().getAccountName();
            String accountType = Lookup.getPrefSetting().getAccountType();
            // If either account value is missing, nothing is cached and the result stays null, so
            // the next call tries again.
            if (accountName != null && accountType != null) {
                androidCalendar = new AndroidCalendar(context.getContentResolver(),
                        accountName, accountType);
            }
        }
        return androidCalendar;
    }

    public static AndroidCalendar getAndroidCalendarForID(Context context) {
        if (androidCalendar == null) {
            int id = Lookup.getPrefSetting().getCalendarCurrentID();
            // An id of 0 means no calendar is chosen, the same rule isAndroidCalendar tests.
            if (id != 0) {
                androidCalendar = new AndroidCalendar(context.getContentResolver(), id);
            }
        }
        return androidCalendar;
    }

    public static boolean isAndroidCalendar() {
        return Lookup.getPrefSetting().getCalendarCurrentID() != 0;
    }

    public static String getDescription(Context context) {
        return context.getString(R.string.createdByuPackingList);
    }

    public static boolean isReminder(long trip_time) {
        // True only while now is more than 9 hours before trip_time; for a trip at 20:00 this
        // holds until 11:00 the same day.
        return Calendar.getInstance().getTimeInMillis() < (trip_time - AndroidCalendarManager.REMINDER_MINUTES * 60 * 1000);
    }

    public static void clearAndroidCalendar() {
        androidCalendar = null;
    }
}

/*
 * Reads calendars from the system calendar provider into Calendar objects with read-only getters,
 * and can turn one back into ContentValues. getWritableCalendars narrows getCalendarsForQuery to
 * calendars with contributor access or higher by filtering on access level. The general query
 * reads each row by column position into a CalendarBuilder. Fields are nullable boxes, and
 * mapToContentValues writes only those that are set. The class shares its simple name with
 * java.util.Calendar, so code that uses both must qualify one of them.
 */
package com.caldavik.upack.view.androidcalendar.calendarwrapper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

public class Calendar {

    private Integer id;
    private String accountName;
    private String accountType;
    private String name;
    private String displayName;
    private Integer color;
    private Integer accessLevel;
    private String ownerAccount;
    private Integer syncEvents;
    private String timeZone;
    private String allowedReminders;
    private String allowedAvailability;
    private String allowedAttendeeTypes;

    public static List<Calendar> getWritableCalendars(ContentResolver calendarContentResolver) {
        // Four placeholders joined by OR, one for each access level bound below, so a calendar at
        // any other level, such as read-only or free/busy, is left out.
        String selection =
                "(" + CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " =  ? OR " +
                        CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " =  ? OR " +
                        CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " =  ? OR " +
                        CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " =  ?)";

        // The numeric constants are bound as strings because selection arguments in this API are
        // strings; their order matches the placeholders, though for an OR it does not change the
        // result.
        String[] selectionArgs = new String[]{
                Integer.toString(CalendarContract.Calendars.CAL_ACCESS_ROOT),
                Integer.toString(CalendarContract.Calendars.CAL_ACCESS_OWNER),
                Integer.toString(CalendarContract.Calendars.CAL_ACCESS_EDITOR),
                Integer.toString(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)
        };

        // A null sort order leaves the ordering to the provider's default.
        return getCalendarsForQuery(selection, selectionArgs, null,
                calendarContentResolver);
    }

    public static List<Calendar> getCalendarsForQuery(
            String selection, String[] selectionArgs,
            String sortOrder, ContentResolver calendarContentResolver) {

        List<Calendar> calendarList = new ArrayList<>();
        // Column order fixes the cursor indexes 0 to 12 read below; a column added here needs a
        // matching builder call at its new index.
        String[] projection = new String[]{
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.ACCOUNT_TYPE,
                CalendarContract.Calendars.NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.CALENDAR_COLOR,
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.OWNER_ACCOUNT,
                CalendarContract.Calendars.SYNC_EVENTS,
                CalendarContract.Calendars.CALENDAR_TIME_ZONE,
                CalendarContract.Calendars.ALLOWED_REMINDERS,
                CalendarContract.Calendars.ALLOWED_AVAILABILITY,
                CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES,
        };

        Cursor cur = calendarContentResolver.
                query(CalendarContract.Calendars.CONTENT_URI, projection,
                        selection, selectionArgs, sortOrder);

        // A null cursor yields an empty list rather than an exception.
        if (cur != null) {
            while (cur.moveToNext()) {
                // Integer columns go through getInt, whose primitive result is boxed, so calendars
                // read here have every Integer field set; string columns can still come back null.
                Calendar calendar = new CalendarBuilder()
                        .id(cur.getInt(0))
                        .accountName(cur.getString(1))
                        .accountType(cur.getString(2))
                        .name(cur.getString(3))
                        .displayName(cur.getString(4))
                        .color(cur.getInt(5))
                        .accessLevel(cur.getInt(6))
                        .ownerAccount(cur.getString(7))
                        .syncEvents(cur.getInt(8))
                        .timeZone(cur.getString(9))
                        .allowedReminders(cur.getString(10))
                        .allowedAvailability(cur.getString(11))
                        .allowedAttendeeTypes(cur.getString(12))
                        .build();

                calendarList.add(calendar);
            }
            cur.close();
        }
        return calendarList;
    }

    /**
     * Only the builder reaches this constructor, which copies each of its values.
     */
    private Calendar(CalendarBuilder b) {
        this.id = b.id;
        this.accountName = b.accountName;
        this.accountType = b.accountType;
        this.name = b.name;
        this.displayName = b.displayName;
        this.color = b.color;
        this.accessLevel = b.accessLevel;
        this.ownerAccount = b.ownerAccount;
        this.syncEvents = b.syncEvents;
        this.timeZone = b.timeZone;
        this.allowedReminders = b.allowedReminders;
        this.allowedAvailability = b.allowedAvailability;
        this.allowedAttendeeTypes = b.allowedAttendeeTypes;
    }

    /**
     * Getters return the boxes as read or built; for a calendar from getCalendarsForQuery, the
     * Integer ones are never null.
     */
    public Integer getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getColor() {
        return color;
    }

    /**
     * Holds one of the CalendarContract CAL_ACCESS_ constants; for a result of
     * getWritableCalendars it is one of the four filtered values.
     */
    public Integer getAccessLevel() {
        return accessLevel;
    }

    public String getOwnerAccount() {
        return ownerAccount;
    }

    /**
     * The provider stores SYNC_EVENTS as 1 when the calendar's events are synced and 0 when they
     * are not.
     */
    public Integer getSyncEvents() {
        return syncEvents;
    }

    public String getTimeZone() {
        return timeZone;
    }

    /**
     * The allowed-value columns are comma-separated lists of numeric constants in the provider,
     * returned here unparsed.
     */
    public String getAllowedReminders() {
        return allowedReminders;
    }

    public String getAllowedAvailability() {
        return allowedAvailability;
    }

    public String getAllowedAttendeeTypes() {
        return allowedAttendeeTypes;
    }

    /**
     * Each field is put only when it is non-null, so a calendar built with a few values yields
     * just those columns, and _ID is included only if an id was set.
     */
    protected ContentValues mapToContentValues() {
        ContentValues cv = new ContentValues();
        if (id != null) {
            cv.put(CalendarContract.Calendars._ID, id);
        }
        if (accountName != null) {
            cv.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        }
        if (accountType != null) {
            cv.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        }
        if (name != null) {
            cv.put(CalendarContract.Calendars.NAME, name);
        }
        if (displayName != null) {
            cv.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
        }
        if (color != null) {
            cv.put(CalendarContract.Calendars.CALENDAR_COLOR, color);
        }
        if (accessLevel != null) {
            cv.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, accessLevel);
        }
        if (ownerAccount != null) {
            cv.put(CalendarContract.Calendars.OWNER_ACCOUNT, ownerAccount);
        }
        if (syncEvents != null) {
            cv.put(CalendarContract.Calendars.SYNC_EVENTS, syncEvents);
        }
        if (timeZone != null) {
            cv.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone);
        }
        if (allowedReminders != null) {
            cv.put(CalendarContract.Calendars.ALLOWED_REMINDERS, allowedReminders);
        }
        if (allowedAvailability != null) {
            cv.put(CalendarContract.Calendars.ALLOWED_AVAILABILITY, allowedAvailability);
        }
        if (allowedAttendeeTypes != null) {
            cv.put(CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES, allowedAttendeeTypes);
        }
        return cv;
    }

    /**
     * Collects values through chained setters; each is optional, and a value left unset stays null
     * in the built Calendar.
     */
    public static class CalendarBuilder {

        private Integer id;
        private String accountName;
        private String accountType;
        private String name;
        private String displayName;
        private Integer color;
        private Integer accessLevel;
        private String ownerAccount;
        private Integer syncEvents;
        private String timeZone;
        private String allowedReminders;
        private String allowedAvailability;
        private String allowedAttendeeTypes;

        public CalendarBuilder id(Integer id) {
            this.id = id;
            return this;
        }

        public CalendarBuilder accountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public CalendarBuilder accountType(String accountType) {
            this.accountType = accountType;
            return this;
        }

        public CalendarBuilder name(String name) {
            this.name = name;
            return this;
        }

        public CalendarBuilder displayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public CalendarBuilder color(Integer color) {
            this.color = color;
            return this;
        }

        public CalendarBuilder accessLevel(Integer accessLevel) {
            this.accessLevel = accessLevel;
            return this;
        }

        public CalendarBuilder ownerAccount(String ownerAccount) {
            this.ownerAccount = ownerAccount;
            return this;
        }

        public CalendarBuilder syncEvents(Integer syncEvents) {
            this.syncEvents = syncEvents;
            return this;
        }

        public CalendarBuilder timeZone(String timeZone) {
            this.timeZone = timeZone;
            return this;
        }

        public CalendarBuilder allowedReminders(String allowedReminders) {
            this.allowedReminders = allowedReminders;
            return this;
        }

        public CalendarBuilder allowedAvailability(String allowedAvailability) {
            this.allowedAvailability = allowedAvailability;
            return this;
        }

        public CalendarBuilder allowedAttendeeTypes(String allowedAttendeeTypes) {
            this.allowedAttendeeTypes = allowedAttendeeTypes;
            return this;
        }

        /**
         * Each call makes a new Calendar from the current values, so the builder can be changed
         * and built again without touching earlier results.
         */
        public Calendar build() {
            return new Calendar(this);
        }
    }
}

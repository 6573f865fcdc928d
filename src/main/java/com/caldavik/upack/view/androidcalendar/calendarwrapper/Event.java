/*
 * Moves calendar events between Java objects and the CalendarContract.Events table.
 * getEventsForQuery reads rows into Events through EventBuilder. addToCalendar inserts one event
 * and stores the id the provider returns; update and delete then address that row by appending the
 * id to the events URI. mapToContentValues is the shared write path: it copies only the fields
 * that are set and turns the millisecond text of the dates into longs.
 */
package com.caldavik.upack.view.androidcalendar.calendarwrapper;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * One row of CalendarContract.Events, read through the resolver or built with EventBuilder.
 * Start and end dates are milliseconds as text, e.g. "86401000".
 */
public class Event {

    /**
     * Null until the event is read from the provider or inserted; update and delete both need it.
     */
    private Integer id;
    private String title;
    private String location;
    private String description;
    /**
     * Both date strings must parse as a long, or writing the event throws NumberFormatException.
     */
    private String startDate;
    private String endDate;
    /**
     * 1 marks an all-day event, which addToCalendar stores in UTC; any other value uses the
     * device's time zone.
     */
    private Integer allDay;

    /**
     * A null selection returns every event the resolver can see; selectionArgs fill the ? marks in
     * selection, in order.
     */
    public static List<Event> getEventsForQuery(
            String selection, String[] selectionArgs,
            String sortOrder, ContentResolver calendarContentResolver) {
        // Column order must match the cursor indexes 0 to 6 read below.
        String[] projection = {
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.ALL_DAY,
        };

        Cursor cur = calendarContentResolver.
                query(CalendarContract.Events.CONTENT_URI, projection,
                        selection, selectionArgs, sortOrder);

        List<Event> eventList = new ArrayList<>();

        // A null cursor yields an empty list instead of an error.
        if (cur != null) {
            // moveToNext starts before the first row, so the loop visits every row and does
            // nothing on an empty cursor.
            while (cur.moveToNext()) {
                Event event = new Event.EventBuilder()
                        .id(cur.getInt(0))
                        .title(cur.getString(1))
                        .location(cur.getString(2))
                        .description(cur.getString(3))
                        .startDate(cur.getString(4))
                        .endDate(cur.getString(5))
                        .allDay(cur.getInt(6))
                        .build();
                eventList.add(event);
            }
            // The cursor is closed only after every row has been copied into an Event.
            cur.close();
        }
        return eventList;
    }

    private Event(EventBuilder b) {
        this.id = b.id;
        this.title = b.title;
        this.location = b.location;
        this.description = b.description;
        this.startDate = b.startDate;
        this.endDate = b.endDate;
        this.allDay = b.allDay;
    }

    /**
     * Null for a built event until addToCalendar has inserted it.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Only non-null fields are written, so unset fields are left out of an insert or update.
     */
    protected ContentValues mapToContentValues() {
        ContentValues cv = new ContentValues();
        if (id != null) {
            cv.put(CalendarContract.Events._ID, id);
        }
        if (title != null) {
            cv.put(CalendarContract.Events.TITLE, title);
        }
        if (location != null) {
            cv.put(CalendarContract.Events.EVENT_LOCATION, location);
        }
        if (description != null) {
            cv.put(CalendarContract.Events.DESCRIPTION, description);
        }
        if (startDate != null) {
            // Example: startDate "3600000" is stored as the long 3600000, the milliseconds that
            // DTSTART holds.
            cv.put(CalendarContract.Events.DTSTART, Long.parseLong(startDate));
        }
        if (endDate != null) {
            cv.put(CalendarContract.Events.DTEND, Long.parseLong(endDate));
        }
        if (allDay != null) {
            cv.put(CalendarContract.Events.ALL_DAY, allDay);
        }
        return cv;
    }

    /**
     * Inserts the event into the calendar and keeps the id the provider gives it, so reminders
     * can be added to this same object afterwards.
     */
    public int addToCalendar(ContentResolver calendarContentResolver, int calendarId) {
        ContentValues cv = mapToContentValues();
        // CALENDAR_ID is set only on insert; update leaves the event's calendar unchanged.
        cv.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        // The provider requires a time zone; all-day events are kept in UTC.
        cv.put(CalendarContract.Events.EVENT_TIMEZONE,
                (allDay != null && allDay == 1) ? "UTC" : TimeZone.getDefault().getID());
        Uri uri = calendarContentResolver.insert(CalendarContract.Events.CONTENT_URI, cv);
        // The returned URI ends with the new row id; a null result from insert makes this throw.
        id = Integer.parseInt(uri.getLastPathSegment());
        return id;
    }

    /**
     * id must be set; returns the number of rows updated.
     */
    public int update(ContentResolver calendarContentResolver) {
        ContentValues cv = mapToContentValues();
        // The id already names the row in the URI, so it is taken out of the values written.
        cv.remove(CalendarContract.Events._ID);
        Uri updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
        // With null selection and arguments, only the row named by the URI is updated.
        return calendarContentResolver.update(updateUri, cv, null, null);
    }

    /**
     * id must be set; returns the number of rows deleted.
     */
    public int delete(ContentResolver calendarContentResolver) {
        // The same URI form as in update targets just this event; the result is 0 when no row has
        // this id.
        Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
        return calendarContentResolver.delete(deleteUri, null, null);
    }

    /**
     * Fields left unset stay null and are skipped by mapToContentValues.
     */
    public static class EventBuilder {

        /**
         * Each field mirrors the Event field of the same name. build copies them all and resets
         * nothing, so one builder can make several events with the same values.
         */
        private Integer id;
        private String title;
        private String location;
        private String description;
        private String startDate;
        private String endDate;
        private Integer allDay;

        public EventBuilder id(Integer id) {
            this.id = id;
            return this;
        }

        public EventBuilder title(String title) {
            this.title = title;
            return this;
        }

        public EventBuilder location(String location) {
            this.location = location;
            return this;
        }

        public EventBuilder description(String description) {
            this.description = description;
            return this;
        }

        public EventBuilder startDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public EventBuilder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public EventBuilder allDay(Integer allDay) {
            this.allDay = allDay;
            return this;
        }

        public Event build() {
            return new Event(this);
        }
    }
}

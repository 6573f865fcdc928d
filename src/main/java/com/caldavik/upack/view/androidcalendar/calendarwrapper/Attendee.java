/*
 * Maps rows of the system calendar's attendee table to Attendee objects and back. A static query
 * reads each cursor row by column position into the builder. An instance turns its set fields into
 * ContentValues to insert itself under an event, keeps the new row id, and deletes itself by that
 * id. Every field is a nullable box, so a null stands for a column that is not written.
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

public class Attendee {

    private Integer id;
    private Integer eventID;
    private String name;
    private String email;
    private Integer type;
    private Integer relationship;
    private Integer status;

    public static List<Attendee> getAttendeesForQuery(
            String selection, String[] selectionArgs,
            String sortOrder, ContentResolver calendarContentResolver) {
        // The order here fixes the cursor indexes 0 to 6 used below, so a column that is added or
        // moved must be matched in the builder calls.
        String[] projection = {
                CalendarContract.Attendees._ID,
                CalendarContract.Attendees.EVENT_ID,
                CalendarContract.Attendees.ATTENDEE_NAME,
                CalendarContract.Attendees.ATTENDEE_EMAIL,
                CalendarContract.Attendees.ATTENDEE_TYPE,
                CalendarContract.Attendees.ATTENDEE_RELATIONSHIP,
                CalendarContract.Attendees.ATTENDEE_STATUS,
        };

        Cursor cur = calendarContentResolver.
                query(CalendarContract.Attendees.CONTENT_URI, projection,
                        selection, selectionArgs, sortOrder);

        List<Attendee> attendeeList = new ArrayList<>();

        // A null cursor gives an empty list, the same as a query with no matching rows.
        if (cur != null) {
            while (cur.moveToNext()) {
                Attendee attendee = new Attendee.AttendeeBuilder()
                        .id(cur.getInt(0))
                        .eventID(cur.getInt(1))
                        .name(cur.getString(2))
                        .email(cur.getString(3))
                        .type(cur.getInt(4))
                        .relationship(cur.getInt(5))
                        .status(cur.getInt(6))
                        .build();
                attendeeList.add(attendee);
            }
            cur.close();
        }
        return attendeeList;
    }

    private Attendee(AttendeeBuilder b) {
        this.id = b.id;
        this.eventID = b.eventID;
        this.name = b.name;
        this.email = b.email;
        this.type = b.type;
        this.relationship = b.relationship;
        this.status = b.status;
    }

    /**
     * Only non-null fields are put, so an attendee built without an id inserts no _ID column and
     * the provider assigns one on insert.
     */
    protected ContentValues mapToContentValues() {
        ContentValues cv = new ContentValues();
        if (id != null) {
            cv.put(CalendarContract.Attendees._ID, id);
        }
        if (eventID != null) {
            cv.put(CalendarContract.Attendees.EVENT_ID, eventID);
        }
        if (name != null) {
            cv.put(CalendarContract.Attendees.ATTENDEE_NAME, name);
        }
        if (email != null) {
            cv.put(CalendarContract.Attendees.ATTENDEE_EMAIL, email);
        }
        if (type != null) {
            cv.put(CalendarContract.Attendees.ATTENDEE_TYPE, type);
        }
        if (relationship != null) {
            cv.put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, relationship);
        }
        if (status != null) {
            cv.put(CalendarContract.Attendees.ATTENDEE_STATUS, status);
        }
        return cv;
    }

    public int delete(ContentResolver calendarContentResolver) {
        // Needs id to be set, either from a query row or from an earlier addToEvent; a null id
        // fails when it is unboxed here. Returns the number of rows the resolver deleted.
        Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Attendees.CONTENT_URI, id);
        return calendarContentResolver.delete(deleteUri, null, null);
    }

    public int addToEvent(ContentResolver calendarContentResolver, Event event) {
        // Overwrites any earlier event id, so the same object inserted under a second event is
        // written with that event's id.
        eventID = event.getId();
        Uri uri = calendarContentResolver.insert(CalendarContract.Attendees.CONTENT_URI, mapToContentValues());
        // The inserted row's id is the last segment of the returned uri, so a uri ending in /42
        // gives 42; it is kept so that delete can find the row.
        id = Integer.parseInt(uri.getLastPathSegment());
        return id;
    }

    /**
     * Every setter is optional and returns the builder for chaining; fields left unset stay null
     * in the built Attendee.
     */
    public static class AttendeeBuilder {

        private Integer id;
        private Integer eventID;
        private String name;
        private String email;
        private Integer type;
        private Integer relationship;
        private Integer status;

        public AttendeeBuilder id(Integer id) {
            this.id = id;
            return this;
        }

        public AttendeeBuilder eventID(Integer eventID) {
            this.eventID = eventID;
            return this;
        }

        public AttendeeBuilder name(String name) {
            this.name = name;
            return this;
        }

        public AttendeeBuilder email(String email) {
            this.email = email;
            return this;
        }

        public AttendeeBuilder type(Integer type) {
            this.type = type;
            return this;
        }

        public AttendeeBuilder relationship(Integer relationship) {
            this.relationship = relationship;
            return this;
        }

        public AttendeeBuilder status(Integer status) {
            this.status = status;
            return this;
        }

        public Attendee build() {
            return new Attendee(this);
        }
    }
}

/*
 * Serves the calendars, events and reminders tables from an in-memory SQLite database, reached
 * through content URIs in place of the system calendar provider. A static UriMatcher gives each
 * table two codes: an even one for the whole table and the next odd one for a single row. Every
 * operation therefore finds its table as TABLES[code / 2]. For a row URI, where and args add an id
 * filter to the caller's selection. The tables exist from onCreate on and live only as long as
 * this provider instance.
 */
package com.caldavik.upack.jobs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

/**
 * Test-only stand-in for the device's calendar provider (authority com.android.calendar), which
 * Robolectric does not have: the calendars, events and reminders tables of CalendarContract with
 * the columns the app reads and writes, in an in-memory SQLite database, reached by their
 * content URIs with or without a row id. Register it with
 * {@code Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY)}.
 */
public class CalendarProviderStandIn extends ContentProvider {

    /**
     * The order matters, because a table's index here fixes its two URI codes.
     */
    private static final String[] TABLES = {"calendars", "events", "reminders"};
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) {
            // For example, events sits at index 1, so it gets code 2 for the table URI and code 3
            // for "events/" followed by digits. The # wildcard matches only a number.
            URIS.addURI(CalendarContract.AUTHORITY, TABLES[i], 2 * i);
            URIS.addURI(CalendarContract.AUTHORITY, TABLES[i] + "/#", 2 * i + 1);
        }
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // create(null) makes a database in memory, so each new provider instance starts with empty
        // tables.
        db = SQLiteDatabase.create(null);
        db.execSQL("create table calendars (" + Calendars._ID + " integer primary key autoincrement, "
                + Calendars.ACCOUNT_NAME + " text, " + Calendars.ACCOUNT_TYPE + " text, "
                + Calendars.NAME + " text, " + Calendars.CALENDAR_DISPLAY_NAME + " text, "
                + Calendars.CALENDAR_COLOR + " integer, " + Calendars.CALENDAR_ACCESS_LEVEL + " integer, "
                + Calendars.OWNER_ACCOUNT + " text, " + Calendars.SYNC_EVENTS + " integer, "
                + Calendars.CALENDAR_TIME_ZONE + " text, " + Calendars.ALLOWED_REMINDERS + " text, "
                + Calendars.ALLOWED_AVAILABILITY + " text, " + Calendars.ALLOWED_ATTENDEE_TYPES + " text)");
        // The not-null columns make insertOrThrow throw in three cases: an event without a
        // calendar id, start time or time zone, and a reminder without an event id.
        db.execSQL("create table events (" + Events._ID + " integer primary key autoincrement, "
                + Events.CALENDAR_ID + " integer not null, " + Events.TITLE + " text, "
                + Events.EVENT_LOCATION + " text, " + Events.DESCRIPTION + " text, "
                + Events.DTSTART + " integer not null, " + Events.DTEND + " integer, "
                + Events.ALL_DAY + " integer, " + Events.EVENT_TIMEZONE + " text not null)");
        db.execSQL("create table reminders (" + Reminders._ID + " integer primary key autoincrement, "
                + Reminders.EVENT_ID + " integer not null, " + Reminders.MINUTES + " integer, "
                + Reminders.METHOD + " integer)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        int match = match(uri);
        return db.query(TABLES[match / 2], projection, where(uri, match, selection),
                args(uri, match, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = match(uri);
        // The new autoincrement id is appended to the URI exactly as the caller passed it.
        long id = db.insertOrThrow(TABLES[match / 2], null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = match(uri);
        return db.update(TABLES[match / 2], values, where(uri, match, selection), args(uri, match, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = match(uri);
        return db.delete(TABLES[match / 2], where(uri, match, selection), args(uri, match, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static int match(Uri uri) {
        int match = URIS.match(uri);
        // UriMatcher.NO_MATCH is -1, so a URI outside the six patterns fails here instead of
        // indexing TABLES with a negative number.
        if (match < 0) {
            throw new IllegalArgumentException("Unknown calendar URI " + uri);
        }
        return match;
    }

    /** A row URI adds "_id = ?" to the selection. */
    private static String where(Uri uri, int match, String selection) {
        if (match % 2 == 0) {
            return selection;
        }
        // The caller's selection is parenthesised so that an OR inside it stays inside the id
        // filter. For example, "title = ?" on events/7 becomes "(title = ?) and _id = ?".
        return selection == null ? "_id = ?" : "(" + selection + ") and _id = ?";
    }

    private static String[] args(Uri uri, int match, String[] selectionArgs) {
        if (match % 2 == 0) {
            return selectionArgs;
        }
        // The row id goes last, matching the "_id = ?" that where puts last. For example, the args
        // {"Beach"} on events/7 become {"Beach", "7"}.
        String id = uri.getLastPathSegment();
        if (selectionArgs == null) {
            return new String[]{id};
        }
        String[] args = java.util.Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        args[selectionArgs.length] = id;
        return args;
    }
}

/*
 * Looks up the calendar event row stored for a pack list and deletes it, reading through Cupboard
 * on the database helper that Lookup shares and deleting through the inherited repository methods.
 */
package com.caldavik.upack.data.repos;

import android.content.Context;

import com.caldavik.upack.data.AbstractRepository;
import com.caldavik.upack.data.db.AppOpenHelper;
import com.caldavik.upack.data.db.bean.CalendarEvent;
import com.caldavik.upack.service.Lookup;

import nl.qbusict.cupboard.CupboardFactory;

/**
 * Class implements interface {@link CalendarEventRepository}
 * <p>the main task - output calendar information</p>
 * <ap>
 * {@link #getEntityClass()}
 * {@link #getCalendarForPackList(String)}
 * {@link #getEventForPackList(String)}
 * {@link #deleteEventForPackList(String)}
 * </ap>
 */
public class CalendarEventRepositoryBean extends AbstractRepository implements CalendarEventRepository {

    private static final String PACK_LIST_UUID = "pack_list_uuid";
    private static final String UUID = "uuid";
    private static final String EVENT_ID = "event_id";
    private static final String CALENDAR_ID = "calendar_id";

    /**
     * Placeholder fragment: PACK_LIST_UUID + EQUAL builds "pack_list_uuid = ? ", and the pack list
     * uuid passed alongside is bound to the "?".
     */
    private static final String EQUAL = " = ? ";
    private static final String AND = " and ";

    public CalendarEventRepositoryBean(final Context context) {
    }

    @Override
    public Class getEntityClass() {
        return CalendarEvent.class;
    }

    public int getCalendarForPackList(String packListUUID){
        return 0;
    }

    public int getEventForPackList(String packListUUID){

        // Fetched from Lookup on each call instead of being kept in a field, so the constructor's
        // Context is not needed here.
        final AppOpenHelper mDbHelper = Lookup.getDbHelperRepository().getHelper();

        // Cupboard's get() returns the first matching row or null, so if one pack list has several
        // event rows only the first is read.
        CalendarEvent calendarEvent = CupboardFactory.cupboard().withDatabase(mDbHelper.getWritableDatabase())
                .query(CalendarEvent.class)
                .withSelection(PACK_LIST_UUID + EQUAL, packListUUID)
                .get();

        // A pack list with no stored event yields 0 instead of null.
        return (calendarEvent != null ? calendarEvent.getEvent_id() : 0);
    }

    public void deleteEventForPackList(String packListUUID){
        // Hands the selection and its single argument to the inherited delete, which removes every
        // row for that pack list.
        delete(PACK_LIST_UUID + EQUAL, packListUUID);
    }
}

/*
 * Wraps rows of the Android calendar provider's Reminders table as objects built through the
 * nested builder. Queries read four columns into builders and return a list. Deleting an event's
 * reminders first queries by event id, then removes each row by its own id. Inserting sets the
 * event id, maps the fields to ContentValues and keeps the row id parsed from the returned URI,
 * which update and delete then rely on.
 */
package com.caldavik.upack.view.androidcalendar.calendarwrapper;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Reminders;

import java.util.ArrayList;
import java.util.List;

public class Reminder {

	private Integer id;

	private Integer eventId;

	private Integer minutesBefore;

	private Integer method;

	private Reminder(RemainderBuilder builder) {
		this.id = builder.id;
		this.eventId = builder.eventId;
		this.minutesBefore = builder.minutesBefore;
		this.method = builder.method;
	}

	/**
	 * Cursor columns are read by index 0 to 3 in projection order, so reordering the projection
	 * changes which field each value lands in. A null cursor or an empty result gives an empty
	 * list.
	 */
	public static List<Reminder> getRemindersForQuery(String where,
			String[] selectionArgs, String sortOrder, ContentResolver cr) {
		String[] projection = new String[] { Reminders._ID, Reminders.EVENT_ID,
				Reminders.MINUTES, Reminders.METHOD };
		Cursor l_managedCursor = cr.query(Reminders.CONTENT_URI, projection,
				where, selectionArgs, sortOrder);
		List<Reminder> rem = new ArrayList<>();
		if (l_managedCursor != null) {
			while (l_managedCursor.moveToNext()) {
				Reminder reminder = new Reminder.RemainderBuilder()
						.id(l_managedCursor.getInt(0))
						.eventId(l_managedCursor.getInt(1))
						.minutesBefore(l_managedCursor.getInt(2))
						.method(l_managedCursor.getInt(3)).build();

				rem.add(reminder);
			}
			l_managedCursor.close();
		}
		return rem;
	}

	/**
	 * Rows are deleted one by one by reminder id; nothing is returned.
	 */
	public static void deleteAllReminders(ContentResolver cr, Event event) {
		String l_where = "(" + Reminders.EVENT_ID + " = ?)";
		String[] l_selectionArgs = { Integer.toString(event.getId()) };
		List<Reminder> reminders = getRemindersForQuery(l_where,
				l_selectionArgs, null, cr);
		for (Reminder reminder : reminders) {
			reminder.delete(cr);
		}
	}

	public Integer getId() {
		return id;
	}

	public Integer getEventId() {
		return eventId;
	}

	public Integer getMinutesBefore() {
		return minutesBefore;
	}

	public Integer getMethod() {
		return method;
	}

	/**
	 * Null id and event id are left out, so an insert without an id lets the provider assign one.
	 * Missing minutes become -1 and a missing method becomes METHOD_DEFAULT; for example, a
	 * reminder built with only minutesBefore 15 maps to MINUTES 15 and METHOD_DEFAULT.
	 */
	protected ContentValues mapToContentValues() {
		ContentValues values = new ContentValues();

		if (id != null)
			values.put(Reminders._ID, id);
		if (eventId != null)
			values.put(Reminders.EVENT_ID, eventId);

		values.put(Reminders.MINUTES, minutesBefore != null ? minutesBefore
				: -1);

		values.put(Reminders.METHOD, method != null ? method
				: Reminders.METHOD_DEFAULT);

		return values;
	}

	/**
	 * The event id is set before mapping so the row is linked to the event. The new id comes from
	 * the URI's last segment, so ".../42" gives 42.
	 */
	public int addToEvent(ContentResolver cr, Event event) {
		this.eventId = event.getId();
		Uri reminderUri = cr.insert(Reminders.CONTENT_URI, mapToContentValues());
		this.id = Integer.parseInt(reminderUri.getLastPathSegment());
		return id;
	}
	
	/**
	 * Needs id set by a query or by addToEvent; returns the number of rows deleted.
	 */
	public int delete(ContentResolver cr) {
		Uri deleteUri = ContentUris.withAppendedId(Reminders.CONTENT_URI, id);
		return cr.delete(deleteUri, null, null);
	}
	
	public int update(ContentResolver cr) {
		ContentValues values = mapToContentValues();
		Uri reminderUri = ContentUris.withAppendedId(Reminders.CONTENT_URI, id);
		// The update's row count is discarded; the method returns the id.
		cr.update(reminderUri, values, null, null);
		return id;
	}
	
	/**
	 * Runs the same query-and-delete as deleteAllReminders, then inserts this reminder for the
	 * event.
	 */
	public int addToEventWithClear(ContentResolver cr, Event event) {
		String l_where = "(" + Reminders.EVENT_ID + " = ?)";
		String[] l_selectionArgs = { Integer.toString(event.getId()) };
		List<Reminder> reminders = getRemindersForQuery(l_where,
				l_selectionArgs, null, cr);
		for (Reminder reminder : reminders) {
			reminder.delete(cr);
		}
		return addToEvent(cr, event);
	}

	/**
	 * Unset builder fields stay null in the built Reminder.
	 */
	public static class RemainderBuilder {
		private Integer id;
		private Integer eventId;
		private Integer minutesBefore;
		private Integer method;

		public RemainderBuilder id(Integer id) {
			this.id = id;
			return this;
		}

		public RemainderBuilder eventId(Integer eventId) {
			this.eventId = eventId;
			return this;
		}

		public RemainderBuilder minutesBefore(Integer minutesBefore) {
			this.minutesBefore = minutesBefore;
			return this;
		}

		public RemainderBuilder method(Integer method) {
			this.method = method;
			return this;
		}

		public Reminder build() {
			return new Reminder(this);
		}
	}
}

/*
 * Wraps Android's calendar provider for one calendar id, which is either found from an account or
 * given directly. Each Rx method wraps one call on Event or Reminder in Observable.fromCallable,
 * so nothing touches the provider until subscription, and an exception thrown there reaches the
 * subscriber's onError. Events must be created before their reminders, because createReminderRx
 * relies on the id that createEventRx stores in the Event.
 */
package com.caldavik.upack.view.androidcalendar;

import android.content.ContentResolver;
import android.provider.CalendarContract;

import com.caldavik.upack.view.androidcalendar.calendarwrapper.Calendar;
import com.caldavik.upack.view.androidcalendar.calendarwrapper.Event;
import com.caldavik.upack.view.androidcalendar.calendarwrapper.Reminder;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * One Android calendar, chosen by its id or by the account that owns it. The Rx calls run on the
 * thread that subscribes, each when subscribed.
 */
public class AndroidCalendar {

    private final ContentResolver contentResolver;
    private final int calendarId;

    /**
     * Picks the account's writable calendar whose owner is the account itself (a Google
     * account's primary calendar), else its first writable one; the id stays 0 when there is none.
     */
    public AndroidCalendar(ContentResolver contentResolver, String accountName, String accountType) {
        this.contentResolver = contentResolver;
        this.calendarId = findCalendarId(accountName, accountType);
    }

    /**
     * The id is used as given; it is not looked up or checked against the provider.
     */
    public AndroidCalendar(ContentResolver contentResolver, int calendarId) {
        this.contentResolver = contentResolver;
        this.calendarId = calendarId;
    }

    private int findCalendarId(String accountName, String accountType) {
        int id = 0;
        // Only writable calendars are candidates, so a read-only calendar of the account is never
        // picked.
        List<Calendar> calendars = Calendar.getWritableCalendars(contentResolver);
        for (Calendar calendar : calendars) {
            if (accountName.equals(calendar.getAccountName())
                    && accountType.equals(calendar.getAccountType())) {
                // An owner match wins at once; otherwise the first calendar matching name and type
                // is remembered. Example: calendars id 3 (other owner) then id 5 (owned by the
                // account) give 5; with only id 3 the result is 3; with no match it stays 0.
                if (accountName.equals(calendar.getOwnerAccount())) {
                    return calendar.getId();
                }
                if (id == 0) {
                    id = calendar.getId();
                }
            }
        }
        return id;
    }

    public int getCalendarId() {
        return calendarId;
    }

    /**
     * 0 is what findCalendarId returns when no calendar matched, so only positive ids count as
     * valid.
     */
    public boolean isValidCalendar() {
        return calendarId > 0;
    }

    /**
     * Emits the new event id; the event keeps it, for createReminderRx.
     */
    public Observable<Integer> createEventRx(final Event event) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                return event.addToCalendar(contentResolver, calendarId);
            }
        });
    }

    /**
     * Emits the number of rows updated.
     */
    public Observable<Integer> editEventRx(final Event event) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                return event.update(contentResolver);
            }
        });
    }

    /**
     * Emits the number of rows deleted.
     */
    public Observable<Integer> deleteEventRx(final Event event) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                return event.delete(contentResolver);
            }
        });
    }

    /**
     * Emits the event with that id, or null when the calendar has none.
     */
    public Observable<Event> getEventRx(final int eventId) {
        return Observable.fromCallable(new Callable<Event>() {
            @Override
            public Event call() {
                // The id is bound as a selection argument rather than joined into the text. The
                // query is not limited to this object's calendar, so any event with that id is
                // returned.
                List<Event> events = Event.getEventsForQuery("(" + CalendarContract.Events._ID + " = ?)",
                        new String[]{Integer.toString(eventId)}, null, contentResolver);
                return events.isEmpty() ? null : events.get(0);
            }
        });
    }

    /**
     * Emits the new reminder id. The event must already have its id.
     */
    public Observable<Integer> createReminderRx(final Reminder reminder, final Event event) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                return reminder.addToEvent(contentResolver, event);
            }
        });
    }

    /**
     * Emits the event once its reminders are deleted.
     */
    public Observable<Event> deleteAllReminderRx(final Event event) {
        return Observable.fromCallable(new Callable<Event>() {
            @Override
            public Event call() {
                // Returning the event itself lets the next step in a chain, such as
                // createReminderRx, work on it.
                Reminder.deleteAllReminders(contentResolver, event);
                return event;
            }
        });
    }
}

/*
 * Deletes a pack list and what is tied to it outside the database. onAction removes the list
 * inside a SQLite transaction, then posts DeletePackListEvent, drops all reminders for the list,
 * and last removes its Android calendar event when the calendar is enabled and a link to an event
 * is stored. A failed delete throws before any of these later steps run.
 */
package com.caldavik.upack.domain.action.packlist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.packlistevent.DeletePackListEvent;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.androidcalendar.AndroidCalendarManager;
import com.caldavik.upack.view.androidcalendar.calendarwrapper.Event;
import com.caldavik.upack.view.reminder.Reminder;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

public class DeletePackListAction extends BaseAction {

    private final String packUUID;

    private final Context context;

    public DeletePackListAction(final Context context, final String packUUID) {
        this.context = context;
        this.packUUID = packUUID;
    }

    @Override
    public void onAction() {
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        // endTransaction in finally rolls back unless setTransactionSuccessful was reached, so a
        // failing delete leaves the list in place, and the exception is rethrown wrapped in a
        // RuntimeException.
        try {
            db.beginTransaction();
            Lookup.getPackListRepository().deletePackList(packUUID);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }

        EventBus.getDefault().post(new DeletePackListEvent());
        new Reminder(context).deleteAllReminderForPackList(packUUID);

        deleteCalendar();
    }

    private void deleteCalendar() {
        if (!AndroidCalendarManager.isAndroidCalendar()) {
            return;
        }
        int event_id = Lookup.getCalendarEventRepository().getEventForPackList(packUUID);
        // Zero means no calendar event is stored for this pack list.
        if (event_id == 0) {
            return;
        }

        deleteEvent(event_id);
    }

    private void deleteEvent(final int event_id) {
        // The local link is removed before the asynchronous lookup, so it is gone even when the
        // calendar returns no event.
        Lookup.getCalendarEventRepository().deleteEventForPackList(packUUID);
        AndroidCalendarManager.getAndroidCalendarForID(context)
                .getEventRx(event_id)
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        if (event != null) {
                            AndroidCalendarManager.getAndroidCalendarForID(context)
                                    .deleteEventRx(event)
                                    .subscribe();
                        }
                    }
                });
    }
}

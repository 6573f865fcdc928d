/*
 * Saves edits to a pack list and keeps its Android calendar event in step with the departure date.
 * edit converts the model to a bean and stores it, then setCalendar compares the stored event link
 * with the date and creates, edits or deletes the event. Calendar work runs through Rx
 * subscriptions: the link is written after a create emits its id and cleared after a delete emits,
 * and reminders are rebuilt after an edit emits.
 */
package com.caldavik.upack.domain.action.packlist;

import android.content.Context;

import com.caldavik.upack.data.db.bean.CalendarEvent;
import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.androidcalendar.AndroidCalendarManager;
import com.caldavik.upack.view.androidcalendar.calendarwrapper.Event;
import com.caldavik.upack.view.androidcalendar.calendarwrapper.Reminder;

import rx.functions.Action1;

public class EditPackListAction extends BaseAction {

    private final PackListModel packListModel;

    private Context context;

    public EditPackListAction(final Context context, final PackListModel packModel) {
        this.context = context;
        this.packListModel = packModel;
    }

    @Override
    public void onAction() {
        edit();
    }

    /**
     * The pack list is saved first; the calendar step runs only after editPackList returns.
     */
    public void edit() {
        PackList packList = Lookup.getPackListService().convertToPersistenceModelList(packListModel);
        Lookup.getPackListRepository().editPackList(packList);

        setCalendar();
    }

    private void setCalendar() {
        if (!AndroidCalendarManager.isAndroidCalendar()) {
            return;
        }
        // With 0 meaning no stored event and a departure date of 0 meaning none set: no event and
        // a date creates one, no event and no date does nothing, an event and no date deletes it,
        // an event and a date edits it. For example, stored id 12 with date 0 goes to
        // deleteEvent(12).
        int event_id = Lookup.getCalendarEventRepository().getEventForPackList(packListModel.getUUID());
        if (event_id == 0) {
            if (packListModel.getDepartureDate() != 0) {
                createEvent();
            }
            return;
        }

        if (packListModel.getDepartureDate() == 0) {
            deleteEvent(event_id);
            return;
        }
        editEvent(event_id);
    }

    private void createEvent() {
        // Passing 0 gives the builder a null id, so the calendar assigns the new id that the
        // subscriber receives.
        final Event event = getEvent(0);
        AndroidCalendarManager.getAndroidCalendarForID(context)
                .createEventRx(event)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer event_id) {
                        CalendarEvent calendarEvents = getCalendarEvent(event_id);
                        // The link is stored only once the calendar has returned the new id, so a
                        // create that never emits leaves no link.
                        Lookup.getCalendarEventRepository().save(calendarEvents);

                        if (AndroidCalendarManager.isReminder(packListModel.getDepartureDate())) {
                            AndroidCalendarManager.getAndroidCalendarForID(context)
                                    .createReminderRx(getReminder(), event)
                                    .subscribe();
                        }
                    }
                });
    }

    private void deleteEvent(final int event_id) {
        AndroidCalendarManager.getAndroidCalendarForID(context)
                .getEventRx(event_id)
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(final Event event) {
                        AndroidCalendarManager.getAndroidCalendarForID(context)
                                .deleteEventRx(event)
                                .subscribe(new Action1<Integer>() {
                                    @Override
                                    public void call(Integer integer) {
                                        // The link is removed only after the calendar delete
                                        // emits.
                                        Lookup.getCalendarEventRepository().deleteEventForPackList(packListModel.getUUID());
                                    }
                                });
                    }
                });
    }

    private void deleteAllReminder(Event event) {
        AndroidCalendarManager.getAndroidCalendarForID(context)
                .deleteAllReminderRx(event)
                .subscribe();
    }

    private void editEvent(int event_id) {
        final Event event = getEvent(event_id);
        AndroidCalendarManager.getAndroidCalendarForID(context)
                .editEventRx(event)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer i) {
                        // Existing reminders are dropped, and one is recreated only when
                        // isReminder accepts the departure date.
                        deleteAllReminder(event);
                        if (AndroidCalendarManager.isReminder(packListModel.getDepartureDate())) {
                            AndroidCalendarManager.getAndroidCalendarForID(context)
                                    .createReminderRx(getReminder(), event)
                                    .subscribe();
                        }
                    }
                });
    }

    private Event getEvent(int event_id) {
        // Start and end are both the departure date plus 86,400,000, the number of milliseconds in
        // a day, as strings; for example a date of 1,000 gives "86401000" for each.
        return new Event.EventBuilder()
                .id(event_id == 0 ? null : event_id)
                .title(packListModel.getName())
                .location(packListModel.getLocation())
                .description(AndroidCalendarManager.getDescription(context))
                .startDate(Long.toString(packListModel.getDepartureDate() + 86400000))
                .endDate(Long.toString(packListModel.getDepartureDate() + 86400000))
                .allDay(1)
                .build();
    }

    private CalendarEvent getCalendarEvent(int event_id) {
        // Links the pack list UUID to the calendar currently selected in preferences and to the
        // event id the calendar returned.
        int currentID = Lookup.getPrefSetting().getCalendarCurrentID();
        CalendarEvent calendarEvents = new CalendarEvent();
        calendarEvents.setPack_list_uuid(packListModel.getUUID());
        calendarEvents.setCalendar_id(currentID);
        calendarEvents.setEvent_id(event_id);
        return calendarEvents;
    }

    private Reminder getReminder() {
        // 9 * 60 gives 540 minutes before the event.
        return new Reminder.RemainderBuilder()
                .minutesBefore(9 * 60)
                .method(1)
                .build();
    }

}

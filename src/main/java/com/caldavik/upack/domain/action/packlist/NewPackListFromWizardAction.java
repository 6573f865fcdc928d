/*
 * Builds a new pack list from the wizard answers and optional forecasts, then adds a reminder and
 * a device calendar event. The constructor decides whether forecasts are present. onAction runs
 * createPackList inside a database transaction. createPackList sets the sort priority, converts
 * the model, and fills a Wizard bean with 0/1 flags taken from the answers and from the forecast
 * average temperature. It then creates the list, adds optional sections, copies completion counts
 * into the model, posts an event, stores the forecasts, and schedules the reminder and calendar
 * steps.
 */
package com.caldavik.upack.domain.action.packlist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caldavik.upack.data.db.bean.CalendarEvent;
import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.data.db.bean.Wizard;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.packlistevent.PackListNewEvent;
import com.caldavik.upack.domain.model.ForecastModel;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.PackListPercent;
import com.caldavik.upack.domain.model.WizardModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.androidcalendar.AndroidCalendarManager;
import com.caldavik.upack.view.androidcalendar.calendarwrapper.Event;
import com.caldavik.upack.view.reminder.Reminder;
import com.caldavik.upack.view.weather.WeatherUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

public class NewPackListFromWizardAction extends BaseAction {

    private final Context context;
    private final PackListModel packListModel;
    private final WizardModel wizardModel;
    private final ArrayList<ForecastModel> forecastModels;

    /**
     * True only when a non-null, non-empty forecast list was passed; it gates the weather flags
     * and the forecast save.
     */
    private final boolean isForecast ;
    private Wizard wizard;
    /**
     * Mean of the daily day/night midpoints, filled by setCalcAverageTempFromForecast; it stays 0
     * when there are no forecasts.
     */
    private double averageTemp;


    public NewPackListFromWizardAction(Context context, PackListModel packListModel, WizardModel wizardModel, ArrayList<ForecastModel> models) {
        this.context = context;
        this.packListModel = packListModel;
        this.wizardModel = wizardModel;
        this.forecastModels = models;

        isForecast = (models != null) && (models.size() > 0) ;
    }

    @Override
    public void onAction() {

        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();

        // Any exception is rethrown unchecked, and endTransaction runs without
        // setTransactionSuccessful, so the transaction is not committed.
        try {
            db.beginTransaction();
            createPackList();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    private void createPackList() {

        // Only the preference value "SortBaseListAlphabet" gives priority type 0; any other value
        // gives 1.
        boolean isSortBaseListAlphabet = Lookup.getPrefSetting().getSortBaseList().equals("SortBaseListAlphabet");
        int priorityType = isSortBaseListAlphabet ? 0 : 1;

        packListModel.setPriorityType(priorityType);

        PackList packList = Lookup.getPackListService().convertToPersistenceModelList(packListModel);

        // The wizard field must be built before createNewPackListFromWizard reads it.
        initWizard();

        String packListUUID = Lookup.getPackListRepository().createNewPackListFromWizard(packList, wizard, isForecast);

        setPreparations(packListUUID);
        setBeforeLeaving(packListUUID);

        // Counts are read back so the event posted below carries the new list's completion state.
        PackListPercent percent = Lookup.getPackListRepository().getPercentPackList(packListModel.getUUID());

        packListModel.setPercent(percent.getPercent());
        packListModel.setCountPackAll(percent.getCountAll());
        packListModel.setCountPackCheck(percent.getCountCheck());

        EventBus.getDefault().post(new PackListNewEvent(packListModel, 2));


        // Each forecast gets the list UUID before saving, so the stored forecast rows point to the
        // new list.
        if (isForecast) {
            setForecastPackListUUID(forecastModels, packListModel.getUUID());
            Lookup.getForecastService().saveForecastPackList(packListModel.getUUID(), forecastModels);
        }

        setReminder();
        setCalendar();
    }

    private void setForecastPackListUUID(ArrayList<ForecastModel> arrayList, String packListUUID) {
        for (ForecastModel model : arrayList) {
            model.setPackListUUID(packListUUID);
        }
    }

    private void initWizard() {

        wizard = new Wizard();

        wizard.setBusiness(wizardModel.isBusiness() ? 1 : 0);
        wizard.setSummer_rest(wizardModel.isSummerRest() ? 1 : 0);
        wizard.setWinter_rest(wizardModel.isWinterRest() ? 1 : 0);
        wizard.setHike(wizardModel.isHike() ? 1 : 0);
        wizard.setPicnic(wizardModel.isPicnic() ? 1 : 0);

        wizard.setMan(wizardModel.isMan() ? 1 : 0);
        wizard.setWoman(wizardModel.isWoman() ? 1 : 0);
        wizard.setKinds(wizardModel.isChild() ? 1 : 0);

        wizard.setMust_have(0);

        wizard.setWet(getWetFromForecast());
        // The average must be computed before the cold, average and heat flags, which read it; the
        // wet flag does not depend on it.
        setCalcAverageTempFromForecast();
        wizard.setCold(getColdFromForecast());
        wizard.setAverage(getAverageFromForecast());
        wizard.setHeat(getHeatFromForecast());

    }

    private void setPreparations(String packListUUID) {
        if (wizardModel.isPreparations()) {
            Lookup.getPackListRepository().setPreparationsOrBeforeLeaving(packListUUID, "preparations");
        }
    }

    private void setBeforeLeaving(String packListUUID) {
        if (wizardModel.isBeforeLeaving()) {
            Lookup.getPackListRepository().setPreparationsOrBeforeLeaving(packListUUID, "beforeLeaving");
        }
    }

    private int getWetFromForecast() {
        return isForecast ? WeatherUtils.isWet(forecastModels) ? 1 : 0 : 0;
    }

    /**
     * Example: forecasts 20/10 and 10/0 give midpoints 15 and 5, which sum to 20; 20 / 2 rounds to
     * 10, which sets the average flag. A temperature string that is not a number throws
     * NumberFormatException, and onAction rethrows it.
     */
    private void setCalcAverageTempFromForecast() {
        if (isForecast) {

            averageTemp = 0;
            for (ForecastModel model : forecastModels) {

                double dayTempDouble = Double.parseDouble(model.getDayTemp());
                double nightTempDouble = Double.parseDouble(model.getNightTemp());

                averageTemp += ((dayTempDouble + nightTempDouble) / 2);
            }

            averageTemp = Math.round(averageTemp / forecastModels.size());
        }
    }

    /**
     * The rounded average falls into one band: -5 or below is cold, between -5 and 15 exclusive is
     * average, and 15 or above is heat. So with forecasts, exactly one of the three flags is 1,
     * and without forecasts all three are 0.
     */
    private int getColdFromForecast() {
        return isForecast ? (averageTemp <= -5) ? 1 : 0 : 0;
    }

    private int getAverageFromForecast() {
        return isForecast ? (-5 < averageTemp && averageTemp < 15) ? 1 : 0 : 0;
    }

    private int getHeatFromForecast() {
        // Tests the list directly, which gives the same result as isForecast.
        return (forecastModels != null) && (forecastModels.size() > 0) ? (averageTemp >= 15) ? 1 : 0 : 0;
    }

    private void setReminder() {
        // A departure date of 0 means none is set, so no reminder is made.
        if (packListModel.getDepartureDate() != 0) {
            createDefaultRemainder();
        }
    }

    private void createDefaultRemainder() {

        Long reminderDate = Reminder.getDefaultDate(new Date(packListModel.getDepartureDate()));

        // The reminder is created only when its default date is still in the future; otherwise the
        // model's reminder date is left as it was.
        if (reminderDate.compareTo(Calendar.getInstance().getTimeInMillis()) > 0) {
            packListModel.setReminderDate(reminderDate);
            Reminder reminder = new Reminder(context);
            reminder.create(packListModel, 0);
        }
    }

    private void setCalendar() {
        // Runs only with a departure date and when isAndroidCalendar is true. The event is created
        // asynchronously; the callback stores the returned event id and may add a reminder to the
        // event.
        if (packListModel.getDepartureDate() != 0 && AndroidCalendarManager.isAndroidCalendar()) {
            final Event event = getEvent();
            AndroidCalendarManager.getAndroidCalendarForID(context).createEventRx(event).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer id) {
                    com.caldavik.upack.data.db.bean.CalendarEvent calendarEvent = getCalendarEvent(id);
                    Lookup.getCalendarEventRepository().save(calendarEvent);

                    if (AndroidCalendarManager.isReminder(packListModel.getDepartureDate())) {
                        AndroidCalendarManager.getAndroidCalendarForID(context).createReminderRx(getReminder(), event).subscribe();
                    }
                }
            });
        }
    }

    private Event getEvent() {
        // Start and end are both the departure plus 86400000 ms (one day), so an all-day event for
        // a departure on day D is placed on day D+1.
        return new Event.EventBuilder()
                .title(packListModel.getName())
                .location(packListModel.getLocation())
                .description(AndroidCalendarManager.getDescription(context))
                .startDate(Long.toString(packListModel.getDepartureDate() + 86400000L))
                .endDate(Long.toString(packListModel.getDepartureDate() + 86400000L))
                .allDay(1)
                .build();
    }

    /**
     * Links the pack list UUID, the calendar id from preferences and the new event id, so the
     * event can be found again for this list.
     */
    private com.caldavik.upack.data.db.bean.CalendarEvent getCalendarEvent(int event_id) {
        int calendar_id = Lookup.getPrefSetting().getCalendarCurrentID();
        com.caldavik.upack.data.db.bean.CalendarEvent event = new com.caldavik.upack.data.db.bean.CalendarEvent();
        event.setPack_list_uuid(packListModel.getUUID());
        event.setCalendar_id(calendar_id);
        event.setEvent_id(event_id);

        return event;
    }

    private com.caldavik.upack.view.androidcalendar.calendarwrapper.Reminder getReminder() {
        // 540 minutes = 9 hours before the event
        return new com.caldavik.upack.view.androidcalendar.calendarwrapper.Reminder.RemainderBuilder()
                .minutesBefore(540)
                .method(1)
                .build();
    }
}

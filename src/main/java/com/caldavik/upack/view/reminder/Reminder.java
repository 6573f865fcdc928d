/*
 * Schedules pack-list reminders as exact wake-up alarms and keeps them in step with the reminder
 * store reached through Lookup. create stores a new reminder and then calls createReminders.
 * createReminders cancels every alarm and re-arms one alarm per distinct date-time, so reminders
 * due together show as one notification with a count. Each alarm is a broadcast PendingIntent to
 * ReminderReceiver, keyed by the reminder's random notification ID and carrying the whole model as
 * a parcelable extra.
 */
package com.caldavik.upack.view.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.IntDef;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.ReminderModel;
import com.caldavik.upack.service.Lookup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class Reminder {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {TYPE_DEFAULT, TYPE_CUSTOM})
    private @interface TypeReminder {
    }

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CUSTOM = 1;
    public static final String REMINDER_BUNDLE = "reminderBundle";
    public static final String REMINDER_MODEL = "reminderModel";

    /**
     * Set on every create call and read by createNewReminder, so it holds the type of the latest
     * create on this instance.
     */
    @TypeReminder
    private int typeReminder;
    private final Context context;
    private final Random random = new Random();

    public Reminder(Context context) {
        this.context = context;
    }

    /**
     * Returns the day before the given date at 18:00:00.000 local time; e.g. a departure on 10
     * March at 14:30 gives 9 March 18:00. Calendar is lenient by default, so on 1 January
     * day-of-year 0 rolls back to 31 December of the previous year.
     */
    public static Long getDefaultDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 00);
        return calendar.getTimeInMillis();
    }

    public void create(PackListModel packListModel, @TypeReminder int typeReminder) {
        this.typeReminder = typeReminder;
        // A reminder date of 0 means none was chosen, so nothing is stored or rescheduled.
        if (packListModel.getReminderDate() == 0) {
            return;
        }
        // Only this pack list's TYPE_DEFAULT reminder is replaced, whatever type is being created;
        // a custom one stays.
        ReminderModel oldReminderModel = getDefaultReminderForPackList(packListModel);
        if (oldReminderModel != null) {
            deleteReminder(oldReminderModel, true);
        }
        ReminderModel reminderModel = createNewReminder(packListModel);
        Lookup.getReminderService().saveReminder(reminderModel);
        createReminders();
    }

    public void createReminders() {
        List<ReminderModel> reminderModels = Lookup.getReminderService().getAllReminder();
        for (ReminderModel reminderModel : reminderModels) {
            // Cancels each alarm but keeps the stored rows. Cancelling the PendingIntent too
            // matters: getBroadcast with flags 0 would otherwise hand back the old one with its
            // old extras, losing an updated message.
            deleteReminder(reminderModel, false);
        }
        List<ReminderModel> selectedReminderModels = new ArrayList<>(reminderModels);
        // Afterwards the copy holds one reminder per date-time, while reminderModels still holds
        // all of them for the count below.
        setMultiReminder(selectedReminderModels);
        for (ReminderModel reminderModel : selectedReminderModels) {
            if (reminderModel.isMulti()) {
                int countMultiReminder = getCountMultiReminder(reminderModel.getDateTime(),
                        reminderModels);
                // The merged message is set before startReminder parcels the model, so the alarm
                // carries it; e.g. three reminders at the same millis give one alarm formatted
                // with 3.
                reminderModel.setMessage(String
                        .format(Locale.getDefault(), context.getString(R.string.reminderMessages),
                                countMultiReminder));
            }
            startReminder(reminderModel);
        }
    }

    private ReminderModel getDefaultReminderForPackList(PackListModel packListModel) {
        return Lookup.getReminderService()
                .getReminderTypeForPackList(packListModel.getUUID(), TYPE_DEFAULT);
    }

    private ReminderModel createNewReminder(PackListModel packListModel) {
        ReminderModel reminderModel = new ReminderModel();
        // The UUID is the row key deleteReminder uses. The random notification ID serves as both
        // the PendingIntent request code and the notification ID.
        reminderModel.setUuid(UUID.randomUUID().toString());
        reminderModel.setPackListUUID(packListModel.getUUID());
        reminderModel.setDateTime(Long.toString(packListModel.getReminderDate()));
        reminderModel.setNotificationType(typeReminder);
        reminderModel.setMessage(
                String.format(Locale.getDefault(),
                        context.getString(R.string.reminderMessagePackList),
                        packListModel.getName()));
        reminderModel.setNotificationID(random.nextInt());
        return reminderModel;
    }

    private void startReminder(ReminderModel reminderModel) {
        AlarmManager manager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = getReminderPendingIntent(reminderModel);
        // From KitKat set() may be deferred and batched, so setExact keeps the time; RTC_WAKEUP
        // fires on wall-clock time even while the device sleeps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            manager.setExact(AlarmManager.RTC_WAKEUP,
                    Long.parseLong(reminderModel.getDateTime()),
                    pendingIntent);
        } else {
            manager.set(AlarmManager.RTC_WAKEUP,
                    Long.parseLong(reminderModel.getDateTime()),
                    pendingIntent);
        }
    }

    private PendingIntent getReminderPendingIntent(ReminderModel reminderModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(REMINDER_MODEL, reminderModel);
        Intent intent = new Intent(context, ReminderReceiver.class);
        intent.putExtra(REMINDER_BUNDLE, bundle);

        // PendingIntent matching ignores extras, so any model with the same notification ID yields
        // an equal PendingIntent, which lets deleteReminder cancel an alarm it did not create.
        return PendingIntent
                .getBroadcast(context, reminderModel.getNotificationID(), intent, 0);
    }

    public void deleteReminderForPackList(PackListModel packListModel, int type) {
        ReminderModel reminderModel =
                Lookup.getReminderService().getReminderTypeForPackList(packListModel.getUUID(),
                        type);
        if (reminderModel != null) {
            deleteReminder(reminderModel, true);
        }
    }

    public void deleteAllReminderForPackList(String packListUUID) {
        ReminderModel reminderModel =
                Lookup.getReminderService().getReminderTypeForPackList(packListUUID, TYPE_DEFAULT);
        if (reminderModel != null) {
            deleteReminder(reminderModel, true);
        }
        reminderModel =
                Lookup.getReminderService().getReminderTypeForPackList(packListUUID, TYPE_CUSTOM);
        if (reminderModel != null) {
            deleteReminder(reminderModel, true);
        }
    }

    private void deleteReminder(ReminderModel reminderModel, boolean isDeletedFromDataBase) {
        PendingIntent pendingIntent = getReminderPendingIntent(reminderModel);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .cancel(pendingIntent);
        pendingIntent.cancel();
        if (isDeletedFromDataBase) {
            Lookup.getReminderService().deleteReminder(reminderModel.getUuid());
        }
    }

    public void deleteReminderForDateTime(String dateTime) {
        // Only removes stored rows; any alarm scheduled for that time is left as is.
        Lookup.getReminderService().deleteReminderForDateTime(dateTime);
    }

    // Keeps one reminder per date-time, marking it as multi when others share that time
    private void setMultiReminder(List<ReminderModel> list) {
        int count;

        // Walks a snapshot because the inner loop removes from list itself. Trace A, B, C sharing
        // one time: for A the count reaches 2 at B, so A becomes multi, B is removed and the count
        // drops to 1; C then reaches 2 and is removed, leaving A. The passes for B and C find one
        // match and change nothing.
        for (ReminderModel reminderModel : new ArrayList<>(list)) {
            count = 0;
            for (Iterator<ReminderModel> iterator = list.iterator(); iterator.hasNext(); ) {
                ReminderModel model = iterator.next();
                if (reminderModel.getDateTime().equals(model.getDateTime())) {
                    count++;
                    if (count == 2) {
                        reminderModel.setMulti(true);
                        iterator.remove();
                        count--;
                    }
                }
            }
        }
    }

    /**
     * Counts over the full list, including the duplicates setMultiReminder removed from the copy.
     */
    private int getCountMultiReminder(String dateTime, List<ReminderModel> list) {
        int count = 0;
        for (ReminderModel model : list) {
            if (model.getDateTime().equals(dateTime)) {
                count++;
            }
        }
        return count;
    }
}

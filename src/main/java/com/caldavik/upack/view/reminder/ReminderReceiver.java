/*
 * Turns a fired reminder alarm into a notification and then moves the reminder schedule forward.
 * onReceive reads the ReminderModel from the bundle Reminder put in the broadcast and posts a
 * high-priority notification under the model's notification ID. It then deletes every stored
 * reminder at that date-time. For the model's pack list, it schedules a default reminder for the
 * evening before departure if that moment is still ahead. Tapping the notification brings back the
 * app's existing task or, failing that, the splash screen.
 */
package com.caldavik.upack.view.reminder;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.ReminderModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.BindingUtils;
import com.caldavik.upack.view.activity.SplashActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReminderReceiver extends BroadcastReceiver {

    private static final String CHANNEL_NAME = "uPack notification channel";
    private static final String CHANNEL_ID = "uPackChannelID";



    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getBundleExtra(Reminder.REMINDER_BUNDLE);
        ReminderModel reminderModel = bundle.getParcelable(Reminder.REMINDER_MODEL);
        Resources resources = context.getResources();
        String title = resources.getString(R.string.app_name);
        Notification notification;
        Notification.Builder builder;
        // From Android O a notification needs a channel, so one is created first; creating it
        // again with the same ID adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context);
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentIntent(getPendingIntent(context))
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_status_bar_white)
                .setPriority(Notification.PRIORITY_MAX)
                .setLargeIcon(
                        BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher));
        notification = new Notification.BigTextStyle(
                builder).bigText(reminderModel != null ? reminderModel.getMessage() : null)
                .build();
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager nManager =
                (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.notify(reminderModel.getNotificationID(), notification);

        Reminder reminder = new Reminder(context);
        // Deletes all stored reminders sharing this time, which covers every reminder merged into
        // this one alarm.
        reminder.deleteReminderForDateTime(reminderModel.getDateTime());
        createDefaultRemainder(context, reminderModel.getPackListUUID());
    }

    private void createNotificationChannel(Context context) {
        NotificationManager nm =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.enableVibration(false);
        nm.createNotificationChannel(channel);
    }

    private PendingIntent getPendingIntent(Context context) {
        // Request code 0 and flags 0 make every notification share one PendingIntent; while it
        // exists, the intent it was first made with is kept.
        return PendingIntent
                .getActivity(context, 0, getIntent(context), 0);
    }

    private void createDefaultRemainder(Context context, String packListUuid) {
        PackListModel packListModel =
                Lookup.getPackListService().getPackListModel(packListUuid);
        // A departure date of 0 means none is set, so no default reminder follows.
        if (packListModel.getDepartureDate() == 0) {
            return;
        }
        Long time = Reminder.getDefaultDate(new Date(packListModel.getDepartureDate()));
        // Only a future time is scheduled. E.g. departure on 10 March: a custom reminder firing on
        // 5 March sets a new default for 9 March 18:00, while the default firing at 9 March 18:00
        // gives a time not after now, so it does not repeat.
        if (time.compareTo(Calendar.getInstance().getTimeInMillis()) > 0) {
            packListModel.setReminderDate(time);
            Reminder reminder = new Reminder(context);
            reminder.create(packListModel, Reminder.TYPE_DEFAULT);
        }
    }

    // Reuses the intent of the app's existing task, falling back to the splash screen
    private Intent getIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Before Lollipop getAppTasks is unavailable, so the recent-task list, up to 1024 entries,
        // is searched instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> activityManagerTasks = manager.getAppTasks();
            if (!activityManagerTasks.isEmpty()) {
                for (ActivityManager.AppTask task : activityManagerTasks) {
                    String taskPackageName =
                            task.getTaskInfo().baseIntent.getComponent().getPackageName();
                    if (taskPackageName.equals(BindingUtils.PACKING)) {
                        // The loop does not stop at a match, so the last matching task's base
                        // intent wins; setFlags replaces its flags with just
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent = task.getTaskInfo().baseIntent;
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
            }
        } else {
            List<ActivityManager.RecentTaskInfo> runningTaskInfos =
                    manager.getRecentTasks(1024, 0);
            if (!runningTaskInfos.isEmpty()) {
                for (ActivityManager.RecentTaskInfo task : runningTaskInfos) {
                    String taskPackageName = task.baseIntent.getComponent().getPackageName();
                    if (taskPackageName.equals(BindingUtils.PACKING)) {
                        intent = task.baseIntent;
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
            }
        }
        return intent;
    }
}

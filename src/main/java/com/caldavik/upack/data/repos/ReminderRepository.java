/*
 * Declares reminder lookups and deletions keyed by pack list, notification type, reminder UUID or
 * date-time string.
 */
package com.caldavik.upack.data.repos;

import com.caldavik.upack.data.Repository;

public interface ReminderRepository<Reminder> extends Repository<Reminder> {

    Reminder getReminderTypeForPackList(String packListUUID, int reminderType);

    void deleteReminderForPackList(String packListUUID);

    void deleteReminder(String reminderUUID);

    void deleteForDateTime(String dateAndTime);

}

/*
 * Implements reminder lookups and deletes as selections built from column constants and passed to
 * the inherited get and delete, with Reminder as the entity class.
 */
package com.caldavik.upack.data.repos;

import android.content.Context;

import com.caldavik.upack.data.AbstractRepository;
import com.caldavik.upack.data.db.bean.Reminder;

public class ReminderRepositoryBean extends AbstractRepository implements ReminderRepository {

    private static final String AND = " and ";
    private static final String EQUAL = " = ? ";
    private static final String UUID = "uuid";
    private static final String PACK_LIST_UUID = "pack_list_uuid";
    private static final String NOTIFICATION_TYPE = "notification_type";
    private static final String DATE_TIME = "datetime";

    /**
     * The Context is not used.
     */
    public ReminderRepositoryBean(Context context) {
    }

    @Override
    public Object getReminderTypeForPackList(String packListUUID, int reminderType) {
        // Both values are bound as strings; the inherited get returns the reminder matching the
        // list and notification type.
        return get(PACK_LIST_UUID + EQUAL + AND + NOTIFICATION_TYPE + EQUAL,
                packListUUID, Integer.toString(reminderType));
    }

    @Override
    public void deleteReminderForPackList(String packListUUID) {
        delete(PACK_LIST_UUID + EQUAL, packListUUID);
    }

    @Override
    public void deleteReminder(String reminderUUID) {
        delete(UUID + EQUAL, reminderUUID);
    }

    @Override
    public void deleteForDateTime(String dateAndTime) {
        // Exact string match on the datetime column, so the argument must be formatted the same
        // way as the stored values.
        delete(DATE_TIME + EQUAL, dateAndTime);
    }

    @Override
    public Class getEntityClass() {
        return Reminder.class;
    }
}

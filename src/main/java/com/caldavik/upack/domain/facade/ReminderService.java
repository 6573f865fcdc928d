/*
 * Declares reminder conversions between the Reminder bean and ReminderModel, deletion by UUID or
 * by a date-time string, saving, and lookup of a pack list's reminder by type.
 */
package com.caldavik.upack.domain.facade;

import com.caldavik.upack.data.db.bean.Reminder;
import com.caldavik.upack.domain.model.ReminderModel;

import java.util.List;

public interface ReminderService {
    Reminder convertToPersistenceModel(ReminderModel model);
    ReminderModel convertToViewModel(Reminder p);

    void deleteReminder(String uuid);
    void deleteReminderForDateTime(String shortDateTime);

    void saveReminder(ReminderModel reminderModel);
    /**
     * Takes the pack-list UUID and an int reminder type together as the lookup key.
     */
    ReminderModel getReminderTypeForPackList(String uuid, int reminderType);

    /**
     * The raw List return type gives no element type, so callers must cast each element
     * themselves.
     */
    List getAllReminder();
}

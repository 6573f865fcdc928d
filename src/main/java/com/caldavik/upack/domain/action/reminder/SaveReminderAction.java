/*
 * Replaces the reminders of the reminder's pack list: deleteReminderForPackList runs for its pack
 * list UUID, then the bean is saved. onAction and save repeat these two steps in the same order,
 * so either entry point deletes before saving.
 */
package com.caldavik.upack.domain.action.reminder;

import com.caldavik.upack.data.db.bean.Reminder;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.service.Lookup;

public class SaveReminderAction extends BaseAction {

    private final Reminder reminder;

    public SaveReminderAction(Reminder reminder) {
        this.reminder = reminder;
    }

    @Override
    public void onAction() {

        Lookup.getReminderRepository().deleteReminderForPackList(reminder.getPack_list_uuid());
        Lookup.getReminderRepository().save(reminder);
    }

    public void save() {
        Lookup.getReminderRepository().deleteReminderForPackList(reminder.getPack_list_uuid());
        Lookup.getReminderRepository().save(reminder);
    }

}

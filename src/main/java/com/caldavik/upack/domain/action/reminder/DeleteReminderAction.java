/*
 * Deletes the reminder for a UUID fixed at construction. onAction and delete make the same
 * repository call, so the deletion can run through the action base or be called directly.
 */
package com.caldavik.upack.domain.action.reminder;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.service.Lookup;

public class DeleteReminderAction extends BaseAction {

    private final String uuid;

    public DeleteReminderAction(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void onAction() {
        Lookup.getReminderRepository().deleteReminder(uuid);
    }

    public void delete() {
        Lookup.getReminderRepository().deleteReminder(uuid);
    }
}

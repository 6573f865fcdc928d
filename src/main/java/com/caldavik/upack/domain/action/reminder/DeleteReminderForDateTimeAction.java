/*
 * Deletes reminders for a date-time string given at construction. The string is passed unchanged
 * to the repository, which decides how it matches.
 */
package com.caldavik.upack.domain.action.reminder;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.service.Lookup;

public class DeleteReminderForDateTimeAction extends BaseAction {

    private final String dateTime;

    public DeleteReminderForDateTimeAction(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public void onAction() {

        Lookup.getReminderRepository().deleteForDateTime(dateTime);
    }
}

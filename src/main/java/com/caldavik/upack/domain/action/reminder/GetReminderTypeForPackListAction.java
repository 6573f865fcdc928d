/*
 * Looks up the reminder of one notification type for a pack list, both given at construction. The
 * repository result is cast to the Reminder bean, and each call to get runs a new query.
 */
package com.caldavik.upack.domain.action.reminder;

import com.caldavik.upack.data.db.bean.Reminder;
import com.caldavik.upack.service.Lookup;

public class GetReminderTypeForPackListAction  {

    private final String packListUUID;
    private final int notification_type;

    public GetReminderTypeForPackListAction(String packListUUID, int notification_type) {
        this.packListUUID = packListUUID;
        this.notification_type = notification_type;
    }

    public Reminder get() {

       Reminder reminder = (Reminder) Lookup.getReminderRepository().getReminderTypeForPackList(packListUUID, notification_type);

        return reminder;
    }
}

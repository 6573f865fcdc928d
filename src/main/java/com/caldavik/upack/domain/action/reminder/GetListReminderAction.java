/*
 * Loads all stored reminders and converts them into models through the reminder service, cast to
 * DataLayerBeanConverter. Raw List types mean callers get an unchecked list.
 */
package com.caldavik.upack.domain.action.reminder;

import com.caldavik.upack.domain.base.DataLayerBeanConverter;
import com.caldavik.upack.domain.base.DataModelListConverter;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class GetListReminderAction {

    public GetListReminderAction() {
    }

    public List getList() {

        List reminderList = Lookup.getReminderRepository().list();

        return DataModelListConverter.convertToModel((DataLayerBeanConverter) Lookup.getReminderService(), reminderList);

    }

}

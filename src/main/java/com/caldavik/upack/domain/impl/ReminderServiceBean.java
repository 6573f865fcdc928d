/*
 * Converts reminders between the stored Reminder bean and the ReminderModel that callers use, and
 * hands each reminder operation to a new action object built for that call. Reads pass the stored
 * result back through convertToViewModel. Saves convert the incoming model first. Both converters
 * accept null and return null for it.
 */
package com.caldavik.upack.domain.impl;

import android.content.Context;

import com.caldavik.upack.data.db.bean.Reminder;
import com.caldavik.upack.domain.action.reminder.DeleteReminderAction;
import com.caldavik.upack.domain.action.reminder.DeleteReminderForDateTimeAction;
import com.caldavik.upack.domain.action.reminder.GetListReminderAction;
import com.caldavik.upack.domain.action.reminder.GetReminderTypeForPackListAction;
import com.caldavik.upack.domain.action.reminder.SaveReminderAction;
import com.caldavik.upack.domain.base.BaseDomainService;
import com.caldavik.upack.domain.facade.ReminderService;
import com.caldavik.upack.domain.model.ReminderModel;

import java.util.List;

public class ReminderServiceBean
        extends BaseDomainService<ReminderModel, Reminder>
        implements ReminderService
{

	public ReminderServiceBean(Context context) {
		super(context);
	}

	/**
	 * Copies the six reminder fields one-to-one into a new model. Any new column must be added
	 * here and in convertToPersistenceModel.
	 */
	@Override
	public ReminderModel convertToViewModel(Reminder reminder)
	{
		// Because of this guard, a null result from the action in getReminderTypeForPackList
		// reaches the caller as null rather than as an empty model.
		if(reminder == null){
			return null;
		}

		ReminderModel viewModel = new ReminderModel();
		viewModel.setUuid(reminder.getUUID());
		viewModel.setPackListUUID(reminder.getPack_list_uuid());
		viewModel.setDateTime(reminder.getDatetime());
		viewModel.setMessage(reminder.getMessage());
		viewModel.setNotificationID(reminder.getNotification_id());
		viewModel.setNotificationType(reminder.getNotification_type());

		return viewModel;
	}

	@Override
	public Reminder convertToPersistenceModel(ReminderModel viewModel){

		// A null model maps to null, so saveReminder passes null on to SaveReminderAction
		// unchanged.
		if(viewModel == null){
			return null;
		}

		Reminder reminder = new Reminder();
		reminder.setUUID(viewModel.getUuid());
		reminder.setPack_list_uuid(viewModel.getPackListUUID());
		reminder.setDatetime(viewModel.getDateTime());
		reminder.setMessage(viewModel.getMessage());
		reminder.setNotification_id(viewModel.getNotificationID());
		reminder.setNotification_type(viewModel.getNotificationType());

		return reminder;
	}

	@Override
	public ReminderModel getReminderTypeForPackList(String packListUUID, int type){

		GetReminderTypeForPackListAction action = new GetReminderTypeForPackListAction(packListUUID, type);
		// The lookup takes both the pack list uuid and an int type, and its single result is
		// converted before it is returned.
		return convertToViewModel(action.get());
	}

	@Override
	public void saveReminder(ReminderModel model){

		new SaveReminderAction(convertToPersistenceModel(model)).save();
	}

	@Override
	public void deleteReminder(String uuid) {
		new DeleteReminderAction(uuid).delete();
	}

	@Override
	public void deleteReminderForDateTime(String mCurrentDate) {
		new DeleteReminderForDateTimeAction(mCurrentDate).execute();
	}

	@Override
	public List getAllReminder() {
		// Returns the action's list as a raw List without converting it, unlike the
		// single-reminder lookup above.
		return new GetListReminderAction().getList();
	}
}

/*
 * Creates a new pack list as a copy of an existing one. The new list takes the priority type of
 * the list named by existUUID, set on both the bean and the model, then the repository copies from
 * that list inside a SQLite transaction with isResetPacked passed through, and a PackListNewEvent
 * with 1 is posted.
 */
package com.caldavik.upack.domain.action.packlist;

import android.database.sqlite.SQLiteDatabase;

import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.packlistevent.PackListNewEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class NewPackListFromExistAction extends BaseAction {

    private final PackListModel packListModel;

    private final String existUUID;
    private final boolean isResetPacked;

    public NewPackListFromExistAction(final PackListModel packModel, String existUUID, boolean isResetPacked) {
        this.packListModel = packModel;
        this.existUUID = existUUID;
        this.isResetPacked = isResetPacked;
    }

    @Override
    public void onAction() {
        PackList packList = Lookup.getPackListService().convertToPersistenceModelList(packListModel);

        PackList existPackList = (PackList) Lookup.getPackListRepository().get(existUUID);
        // Writing the value into the model too keeps the posted event in step with what is saved.
        int existPriorityType = existPackList.getPriority_type();
        packList.setPriority_type(existPriorityType);
        packListModel.setPriorityType(existPriorityType);

        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();
        try {
            // If the copy throws, endTransaction rolls it back and the RuntimeException stops the
            // event from being posted.
            db.beginTransaction();

            create(packList, existUUID, isResetPacked);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }


        EventBus.getDefault().post(new PackListNewEvent(packListModel, 1));
    }


    private void create(PackList packList, String existUUID, boolean isResetPacked) {
        Lookup.getPackListRepository().createNewPackListFromExist(packList, existUUID, isResetPacked);
    }
}

/*
 * Creates a new pack list: it sets the list's priority type from the sort preference, saves the
 * list inside a SQLite transaction and then posts PackListNewEvent carrying the model.
 */
package com.caldavik.upack.domain.action.packlist;

import android.database.sqlite.SQLiteDatabase;

import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.packlistevent.PackListNewEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class NewPackListAction extends BaseAction {

    private final PackListModel packListModel;

    public NewPackListAction(final PackListModel packModel) {
        this.packListModel = packModel;
    }

    @Override
    public void onAction() {

        String priorityType = Lookup.getPrefSetting().getSortBaseList();
        // Only the exact string "SortBaseListAlphabet" gives priority type 0 and any other value
        // gives 1; it is set on the model before conversion so the saved bean carries it.
        boolean bPriorityType = (priorityType.equals("SortBaseListAlphabet")) ? true : false;
        packListModel.setPriorityType((bPriorityType) ? 0 : 1);

        PackList packList = Lookup.getPackListService().convertToPersistenceModelList(packListModel);
        SQLiteDatabase db = Lookup.getDbHelperRepository().getHelper().getWritableDatabase();

        try {
            // A failure rolls back in endTransaction and is rethrown as a RuntimeException, so no
            // event is posted.
            db.beginTransaction();
            Lookup.getPackListRepository().createNewPackList(packList);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
        // Passes 0 here, where NewPackListFromExistAction passes 1.
        EventBus.getDefault().post(new PackListNewEvent(packListModel, 0));
    }

}

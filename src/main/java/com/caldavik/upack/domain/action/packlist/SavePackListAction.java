/*
 * Converts the pack list model to its persistence form and saves it. It then copies the entity's
 * UUID back into the model, so callers can read the UUID from the model once save returns.
 */
package com.caldavik.upack.domain.action.packlist;

import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;

public class SavePackListAction {

    private final PackListModel packListModel;

    public SavePackListAction(PackListModel packListModel) {
        this.packListModel = packListModel;
    }

    public void save() {

        PackList packList = Lookup.getPackListService().convertToPersistenceModelList(packListModel);

        Lookup.getPackListRepository().savePackList(packList);

        packListModel.setUuid(packList.getUUID());
    }
}

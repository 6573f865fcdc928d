/*
 * Reads one pack list by the UUID given to the constructor and returns it converted to a view
 * model; the repository result is cast to PackList before conversion.
 */
package com.caldavik.upack.domain.action.packlist;

import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.service.Lookup;

public class GetPackListAction {

    private final String packListUUID;

    public GetPackListAction(final String packabstract) {
        this.packListUUID = packabstract;
    }


    public PackListModel getPackListModel() {
        PackList packList = (PackList) Lookup.getPackListRepository().get(packListUUID);

        PackListModel packListModel =  Lookup.getPackListService().convertToViewModel(packList);

        return packListModel;
    }

}

/*
 * Applies alphabetical sorting to every stored pack list, one repository call per UUID. The lists'
 * sort type is not changed here, and an empty result does nothing.
 */
package com.caldavik.upack.domain.action.packlist;

import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class SetSortAllPackListsAction extends BaseAction {

    @Override
    public void onAction() {

        List<PackList> packListList = Lookup.getPackListRepository().getPackList();

        for (PackList packList: packListList) {
            Lookup.getPackListRepository().setSortPackListAlphabet(packList.getUUID());
        }
    }
}

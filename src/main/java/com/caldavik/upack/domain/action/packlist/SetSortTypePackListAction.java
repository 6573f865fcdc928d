/*
 * Stores a sort type for one pack list. The UUID and priority type are fixed at construction and
 * passed unchanged to the repository when onAction runs; here, type 0 goes with alphabetical
 * sorting.
 */
package com.caldavik.upack.domain.action.packlist;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.service.Lookup;

public class SetSortTypePackListAction extends BaseAction {

    private final String packListUUID;
    private final int priorityType;

    public SetSortTypePackListAction(String packListUUID, int priorityType) {
        this.packListUUID = packListUUID;
        this.priorityType = priorityType;
    }

    @Override
    public void onAction() {
        Lookup.getPackListRepository().setSortTypePackList(packListUUID, priorityType);
    }
}

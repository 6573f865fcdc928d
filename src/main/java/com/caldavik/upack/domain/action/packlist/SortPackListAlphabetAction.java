/*
 * Sets one pack list to sort type 0 and then applies alphabetical sorting to it. Both calls use
 * the UUID given at construction.
 */
package com.caldavik.upack.domain.action.packlist;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.service.Lookup;

public class SortPackListAlphabetAction extends BaseAction {

    private final String packListUUID;

    public SortPackListAlphabetAction(String packListUUID) {
        this.packListUUID = packListUUID;
    }

    @Override
    public void onAction() {
        Lookup.getPackListRepository().setSortTypePackList(packListUUID, 0);
        Lookup.getPackListRepository().setSortPackListAlphabet(packListUUID);
    }
}

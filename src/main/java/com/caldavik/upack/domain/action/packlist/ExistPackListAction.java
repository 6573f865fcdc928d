/*
 * Reports whether a pack list with the given name exists, by asking the pack list repository.
 */
package com.caldavik.upack.domain.action.packlist;

import com.caldavik.upack.service.Lookup;

public class ExistPackListAction {

    public boolean isExistPackList(String namePackList) {
        return Lookup.getPackListRepository().existNamePackList(namePackList);
    }
}

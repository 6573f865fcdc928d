/*
 * Delegates to the pack list repository to clear the base list.
 */
package com.caldavik.upack.domain.action.packlist;

import com.caldavik.upack.service.Lookup;

public class ClearBaseListAction {

    public void clearBaseList() {
        Lookup.getPackListRepository().clearBaseList();
    }

}

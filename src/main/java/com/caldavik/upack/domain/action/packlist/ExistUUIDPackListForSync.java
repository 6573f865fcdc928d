/*
 * Reports whether the pack list repository holds a pack list with the given UUID for sync.
 */
package com.caldavik.upack.domain.action.packlist;

import com.caldavik.upack.service.Lookup;

public class ExistUUIDPackListForSync {

    public boolean isExistUUIDPackListForSync(String packUUID) {
        return Lookup.getPackListRepository().existUUIDPackListForSync(packUUID);
    }

}

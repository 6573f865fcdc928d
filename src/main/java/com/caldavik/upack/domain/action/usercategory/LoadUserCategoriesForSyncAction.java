/*
 * Passes straight through to the repository's sync query: one overload limits it to a pack list
 * UUID, and the other calls the repository's parameterless variant.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadUserCategoriesForSyncAction {

    public List<UserCategory> listForSync(final String packListUUID) {
        return Lookup.getUserCategoryRepository().loadUserCategoriesForSync(packListUUID);
    }

    public List<UserCategory> listForSync() {
        return Lookup.getUserCategoryRepository().loadUserCategoriesForSync();
    }
}

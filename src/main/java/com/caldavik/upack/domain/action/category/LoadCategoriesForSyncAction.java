/*
 * Returns the full category list from the repository for sync, on the caller's thread and without
 * conversion to view models.
 */
package com.caldavik.upack.domain.action.category;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadCategoriesForSyncAction {

    public List<Category> listForSync() {
        return Lookup.getCategoryRepository().list();
    }

}

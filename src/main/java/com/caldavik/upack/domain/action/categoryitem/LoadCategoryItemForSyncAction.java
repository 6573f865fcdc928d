/*
 * Returns category items as persistence beans for syncing, either for one category given by UUID
 * or, with no argument, the repository's unfiltered sync list.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadCategoryItemForSyncAction {

    public List<CategoryItem> listForSync(String categoryUUID) {

        return Lookup.getCategoryItemRepository().loadCategoryItemsForSync(categoryUUID);
    }

    public List<CategoryItem> listForSync() {

        return Lookup.getCategoryItemRepository().loadCategoryItemsForSync();
    }
}

/*
 * Fills the given SyncData with every record the services return for sync, wrapping each in
 * WrapperSyncData with two flags. Base categories and base items get true for the first flag; pack
 * lists, user categories and user items get false. The second flag is true for all of them. Both
 * category kinds go through addCategory and both item kinds through addItem. loadDB runs in a
 * fixed order: base categories, base items, lists, user categories, user items.
 */
package com.caldavik.upack.view.syncdata;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.PackList;
import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadSyncDB {

    /**
     * Supplied by the caller and filled in place; this class keeps no other state.
     */
    private final SyncData syncData;

    public LoadSyncDB(SyncData syncData) {
        this.syncData = syncData;
    }

    /**
     * Base records are always added before user records of the same kind, because of the call
     * order here.
     */
    public void loadDB() {
        loadCategory();
        loadCategoryItem();
        loadPackLists();
        loadUserCategory();
        loadUserCategoryItem();
    }

    private void loadCategory() {
        List<Category> categories = Lookup.getCategoryService().loadCategoryForSync();
        for (Category category : categories) {
            syncData.addCategory(new WrapperSyncData(category, true, true));
        }
    }

    private void loadCategoryItem() {
        // The no-argument overloads load every record of a kind at once, not per parent as the
        // JSON builder does.
        List<CategoryItem> items = Lookup.getCategoryItemService().loadCategoryItemForSync();
        for (CategoryItem item : items) {
            syncData.addItem(new WrapperSyncData(item, true, true));
        }
    }

    private void loadPackLists() {
        List<PackList> packLists = Lookup.getPackListService().loadPackListsForSync();
        for (PackList packList : packLists) {
            // Pack lists are the only records sent to addList, and they take false for the first
            // flag like the other user records.
            syncData.addList(new WrapperSyncData(packList, false, true));
        }
    }

    private void loadUserCategory() {
        List<UserCategory> userCategories = Lookup.getUserCategoryService()
                .loadUserCategoryForSync();
        for (UserCategory userCategory : userCategories) {
            syncData.addCategory(new WrapperSyncData(userCategory, false, true));
        }
    }

    private void loadUserCategoryItem() {
        List<UserCategoryItem> items = Lookup.getUserCategoryItemService()
                .loadUserCategoryItemForSync();
        for (UserCategoryItem item : items) {
            syncData.addItem(new WrapperSyncData(item, false, true));
        }
    }
}

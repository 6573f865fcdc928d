/*
 * Returns user category item beans for sync straight from the repository, either those selected by
 * a last-sync date string or through the overload that takes no date.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadUserCategoryItemForSyncAction {

   public List<UserCategoryItem> listForSync(String lastSyncDate) {
      return Lookup.getUserCategoryItemRepository().loadUserCategoriesItemForSync(lastSyncDate);
   }

   public List<UserCategoryItem> listForSync() {
      return Lookup.getUserCategoryItemRepository().loadUserCategoriesItemForSync();
   }
}

/*
 * Persists the count of one user category item: the count is put into a ContentValues, the view
 * model is converted to its persistence bean, and both are handed to the repository's
 * saveCountOrShoppingItem.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import android.content.ContentValues;

import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

public class SaveCountItemAction extends BaseAction {

    private final UserCategoryItemModel itemModel;

    public SaveCountItemAction(UserCategoryItemModel itemModel) {
        this.itemModel = itemModel;
    }

    @Override
    public void onAction() {
        ContentValues values = new ContentValues();
        // Only the count is placed in the values passed on, under the key "count".
        values.put("count", itemModel.getCount());

        UserCategoryItem item = Lookup.getUserCategoryItemService().convertToPersistenceModel(itemModel);

        Lookup.getUserCategoryItemRepository().saveCountOrShoppingItem(item, values);
    }
}

/*
 * Persists a shopping item's shop-list and checked values. The two values are copied into
 * ContentValues under the keys shoplist and check_shoplist, then passed to the repository together
 * with the converted bean.
 */
package com.caldavik.upack.domain.action.shoplist;

import android.content.ContentValues;

import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

public class SaveShoppingItemAction {

    private final UserCategoryItemModel itemModel;

    public SaveShoppingItemAction(final UserCategoryItemModel model) {
        this.itemModel = model;
    }

    public void saveCountOrShoppingItem() {
        // Only these two fields go into the values; both are read from the model before it is
        // converted.
        final ContentValues values = new ContentValues();
        values.put("shoplist", itemModel.getShopList());
        values.put("check_shoplist", itemModel.getCheckShopList());
        final UserCategoryItem model =
                Lookup.getUserCategoryItemService().convertToPersistenceModel(itemModel);
        Lookup.getUserCategoryItemRepository().saveCountOrShoppingItem(model, values);
    }

}

/*
 * Converts one item view model to its persistence bean and saves it through the repository's
 * savePickerItem. onAction, for the BaseAction flow, and saveItem, for direct calls, both run the
 * same private save.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

public class SavePickerItemAction extends BaseAction {

    private final UserCategoryItemModel itemModel;

    public SavePickerItemAction(UserCategoryItemModel itemModel) {
        this.itemModel = itemModel;
    }

    @Override
    public void onAction() {
        save();
    }

    public void saveItem() {
        save();
    }

    private void save() {
        Lookup.getUserCategoryItemRepository().savePickerItem(Lookup.getUserCategoryItemService()
                .convertToPersistenceModel(itemModel));
    }
}

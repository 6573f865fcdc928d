/*
 * Persists a new category item, re-sorts the base list alphabetically when the user preference
 * asks for it, then converts the item to a view model and posts it on the default EventBus in an
 * AddCategoryItemEvent.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.categoryitemevent.AddCategoryItemEvent;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class CreateCategoryItemAction extends BaseAction {

    private final CategoryItem categoryItem;

    public CreateCategoryItemAction(CategoryItem categoryItem) {
        this.categoryItem = categoryItem;
    }

    public void onAction() {
        Lookup.getCategoryItemRepository().createCategoryItem(categoryItem);
        // The sort runs after the insert so the new item is also placed in alphabetical order;
        // with the preference off, it keeps the position the repository gave it.
        if (Lookup.getPrefSetting().isSortBaseListAlphabet()) {
            Lookup.getCategoryItemRepository().setSortBaseListAlphabet();
        }

        CategoryItemModel categoryItemModel = Lookup.getCategoryItemService().
                convertToViewModel(categoryItem);
        AddCategoryItemEvent addCategoryItemEvent = new AddCategoryItemEvent(categoryItemModel);
        EventBus.getDefault().post(addCategoryItemEvent);
    }

}

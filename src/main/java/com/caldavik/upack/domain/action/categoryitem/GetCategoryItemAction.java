/*
 * Fetches one category item's view row by UUID and converts it into a CategoryItemModel for the
 * caller, synchronously and without posting any event.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.service.Lookup;

public class GetCategoryItemAction {

    private final String categoryItemUUID;

    public GetCategoryItemAction(String categoryItemUUID) {
        this.categoryItemUUID = categoryItemUUID;
    }

    public CategoryItemModel getCategoryItemModel() {
        // It is the view row, not the bare bean, that is handed to convertToViewModel here.
        CategoryItemView categoryItemView = Lookup.getCategoryItemRepository()
                                                  .getCategoryItemView(
                                                          categoryItemUUID);
        return Lookup.getCategoryItemService().convertToViewModel(categoryItemView);
    }
}

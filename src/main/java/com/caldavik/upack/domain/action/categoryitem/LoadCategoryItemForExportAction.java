/*
 * Loads the items of one category in the form used for export and hands back CategoryItemModel
 * objects to the caller without posting any event.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.data.db.bean.CategoryItemView;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadCategoryItemForExportAction {

    private final String categoryUUID;

    public LoadCategoryItemForExportAction(String categoryUUID) {
        this.categoryUUID = categoryUUID;
    }

    /**
     * The export query returns view rows, converted with convertListToViewModel.
     */
    public List<CategoryItemModel> getListItems() {
        // The export query is filtered by the category UUID fixed at construction.
        List<CategoryItemView> categoryItems = Lookup.getCategoryItemRepository().
                getCategoryItemForExport(categoryUUID);
        return Lookup.getCategoryItemService().convertListToViewModel(categoryItems);
    }
}

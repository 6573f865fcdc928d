/*
 * Returns the image strings of the items in one category, looked up by the category UUID fixed at
 * construction.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadListImagesCategoryAction {

    private final String categoryUUID;

    public LoadListImagesCategoryAction(String categoryUUID) {
        this.categoryUUID = categoryUUID;
    }

    public List<String> getImagesList() {
        return Lookup.getCategoryItemRepository().getListImagesCategory(categoryUUID);
    }
}

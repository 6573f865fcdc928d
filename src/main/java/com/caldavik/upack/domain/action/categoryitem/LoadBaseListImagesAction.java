/*
 * Returns the image strings stored for the base list, read straight from the category item
 * repository.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadBaseListImagesAction {
    public List<String> loadList() {
       return Lookup.getCategoryItemRepository().getBaseListImages();

    }
}

/*
 * Returns the image strings from the repository's getListImagesPackList for one pack list,
 * synchronously and without posting an event.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadListImagesAction {

    private final String packListUUID;

    public LoadListImagesAction(String packListUUID) {
        this.packListUUID = packListUUID;
    }

    public List<String> getList () {
        return Lookup.getUserCategoryItemRepository().getListImagesPackList(packListUUID);
    }
}

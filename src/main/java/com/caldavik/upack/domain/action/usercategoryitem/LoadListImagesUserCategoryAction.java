/*
 * Returns the image strings that the repository's getListImagesUserCategory gives for one user
 * category UUID, synchronously and without an event.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.service.Lookup;

import java.util.List;

public class LoadListImagesUserCategoryAction {

    private final String userCategoryUUID;

    public LoadListImagesUserCategoryAction(String userCategoryUUID) {
        this.userCategoryUUID = userCategoryUUID;
    }

    public List<String> getImagesList() {
        return Lookup.getUserCategoryItemRepository().getListImagesUserCategory(userCategoryUUID);
    }
}

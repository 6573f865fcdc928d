/*
 * Looks up the category UUID linked to one user category UUID and returns the repository's answer
 * unchanged, null included.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.service.Lookup;

public class GetCategoryUUIDAction {

    private final String userCategoryUUID;

    public GetCategoryUUIDAction(final String userCategoryUUID) {
        this.userCategoryUUID = userCategoryUUID;
    }

    public String getCategoryUUID() {
        final String categoryUUID =
                Lookup.getUserCategoryRepository().getCategoryUUID(userCategoryUUID);
        return categoryUUID;
    }
}

/*
 * Resolves which pack list a user category belongs to by passing its UUID to the repository and
 * returning the result as is.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.service.Lookup;

public class GetPackListUUIDAction {

    private final String userCategoryUUID;

    public GetPackListUUIDAction(final String userCategoryUUID) {
        this.userCategoryUUID = userCategoryUUID;
    }

    public String getPackListUUID() {
        final String packListUUID =
                Lookup.getUserCategoryRepository().getPackListUUID(userCategoryUUID);
        return packListUUID;
    }
}

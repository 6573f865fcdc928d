/*
 * Returns the repository's isEmptyUserCategoryForPacked result for one user category UUID,
 * synchronously and without posting any event.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.service.Lookup;

public class IsEmptyUserCategoryForPackedAction {

    private final String userCategoryUUID;

    public IsEmptyUserCategoryForPackedAction(String userCategoryUUID) {
        this.userCategoryUUID = userCategoryUUID;
    }

    public boolean isEmpty() {
        return Lookup.getUserCategoryItemRepository().isEmptyUserCategoryForPacked(userCategoryUUID);
    }
}

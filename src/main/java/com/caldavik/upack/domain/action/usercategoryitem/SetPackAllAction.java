/*
 * Sets the packed flag on every item of one user category, then adjusts the counts of that
 * category.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.service.Lookup;

public class SetPackAllAction {

    private final String userCategoryUUID;
    private final boolean pack;

    public SetPackAllAction(String userCategoryUUID, boolean pack) {
        this.userCategoryUUID = userCategoryUUID;
        this.pack = pack;
    }

    public void execute() {
        Lookup.getUserCategoryItemRepository().setPackedAll(userCategoryUUID, pack);

        // The flag is written first; packing then calls setCountIfEmpty, unpacking calls
        // resetCount, for the same category UUID.
        if (pack) {
            Lookup.getUserCategoryItemRepository().setCountIfEmpty(userCategoryUUID);
        } else {
            Lookup.getUserCategoryItemRepository().resetCount(userCategoryUUID);
        }
    }
}

/*
 * Passes one item UUID and the origPack flag to the repository's setCheckPacked; it does not
 * extend BaseAction, so callers invoke setCheckPack directly.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.service.Lookup;

public class SetCheckPackAction {

    private final String userCategoryItemUUID;
    private final boolean origPack;

    public SetCheckPackAction(String userCategoryItemUUID, boolean origPack) {
        this.userCategoryItemUUID = userCategoryItemUUID;
        this.origPack = origPack;
    }

    public void setCheckPack() {
        Lookup.getUserCategoryItemRepository().setCheckPacked(userCategoryItemUUID, origPack);
    }
}

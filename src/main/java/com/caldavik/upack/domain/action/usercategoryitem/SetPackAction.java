/*
 * Sets the packed flag of one user category item through the repository's setPacked. onAction and
 * setPacked make the same call, so the action works through the BaseAction flow and when invoked
 * directly.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.service.Lookup;

public class SetPackAction extends BaseAction {

    private final String userCategoryItemUUID;
    private final boolean pack;

    public SetPackAction(String userCategoryItemUUID, boolean pack) {
        this.userCategoryItemUUID = userCategoryItemUUID;
        this.pack = pack;
    }

    @Override
    public void onAction() {
        Lookup.getUserCategoryItemRepository().setPacked(userCategoryItemUUID, pack);
    }

    public void setPacked() {
        Lookup.getUserCategoryItemRepository().setPacked(userCategoryItemUUID, pack);
    }
}

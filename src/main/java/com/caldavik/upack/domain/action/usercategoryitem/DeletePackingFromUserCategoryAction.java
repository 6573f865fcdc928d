/*
 * Passes one user category UUID to the repository's deletePackingFromUserCategory. onAction simply
 * calls the public onDelete, so both entry points do the same work, and neither posts an event.
 */
package com.caldavik.upack.domain.action.usercategoryitem;

import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.service.Lookup;

public class DeletePackingFromUserCategoryAction extends BaseAction {

    private final String userCategoryUUID;

    public DeletePackingFromUserCategoryAction(String userCategoryUUID) {
        this.userCategoryUUID = userCategoryUUID;
    }

    @Override
    public void onAction() {
        onDelete();
    }

    public void onDelete() {
        Lookup.getUserCategoryItemRepository().deletePackingFromUserCategory(userCategoryUUID);
    }
}

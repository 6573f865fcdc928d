/*
 * Deletes a user category given as a view model, converting it once to a persistence bean that
 * both deletions use. When isBaseList is true, the matching category is removed from the category
 * repository first. A DeleteUserCategoryEvent with no data is posted after the deletes return.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.usercategoryevent.DeleteUserCategoryEvent;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class DeleteUserCategoryAction extends BaseAction {

    private final UserCategoryModel userCategoryModel;
    private final boolean isBaseList;

    public DeleteUserCategoryAction(final UserCategoryModel userCategoryModel,
            final boolean isBaseList) {
        this.userCategoryModel = userCategoryModel;
        this.isBaseList = isBaseList;
    }

    @Override
    public void onAction() {
        deleteUserCategory();
    }

    private void deleteUserCategory() {
        final UserCategory model =
                Lookup.getUserCategoryService().convertToPersistenceModel(userCategoryModel);
        // Runs before the user category delete; if it throws, the user category delete and the
        // event are both skipped.
        if (isBaseList) {
            Lookup.getCategoryRepository().deleteCategory(model);
        }
        Lookup.getUserCategoryRepository().deleteUserCategory(model);
        EventBus.getDefault().post(new DeleteUserCategoryEvent());
    }
}

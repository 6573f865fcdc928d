/*
 * Saves edits to a user category and posts EditUserCategoryEvent once the save returns. For
 * base-list edits, the matching category is updated as well. If the model has no category UUID, a
 * new Category is first created from the user category's name, orig_name and image. Its UUID is
 * then written back to the bean so both edits use it.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.usercategoryevent.EditUserCategoryEvent;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class EditUserCategoryAction extends BaseAction {

    private final UserCategoryModel userCategoryModel;
    private final boolean isBaseList;

    public EditUserCategoryAction(final UserCategoryModel userCategoryModel,
            final boolean isBaseList) {
        this.userCategoryModel = userCategoryModel;
        this.isBaseList = isBaseList;
    }

    @Override
    public void onAction() {
        editUserCategory();
        EventBus.getDefault().post(new EditUserCategoryEvent());
    }

    private void editUserCategory() {
        final UserCategory userCategory =
                Lookup.getUserCategoryService().convertToPersistenceModel(userCategoryModel);
        if (isBaseList) {
            // Checks the model rather than the converted bean; the new UUID is written onto the
            // bean, so the editCategory and editUserCategory calls that follow both receive it.
            if (userCategoryModel.getCategoryUUID() == null) {
                createNewCategory(userCategory);
            }
            Lookup.getCategoryRepository().editCategory(userCategory);
        }
        Lookup.getUserCategoryRepository().editUserCategory(userCategory);
    }

    private void createNewCategory(final UserCategory userCategory) {
        final Category category = getNewCategory(userCategory);
        final String uuid = Lookup.getCategoryRepository().createCategory(category);
        userCategory.setCategory_uuid(uuid);
    }

    /**
     * Copies only name, orig_name and image; any other Category fields keep their defaults.
     */
    private Category getNewCategory(final UserCategory userCategory) {
        final Category category = new Category();
        category.setName(userCategory.getName());
        category.setOrig_name(userCategory.getOrig_name());
        category.setImage(userCategory.getImage());
        return category;
    }
}

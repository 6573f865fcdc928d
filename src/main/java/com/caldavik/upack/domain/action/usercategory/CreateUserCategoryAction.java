/*
 * Creates a user category and announces it. onAction and createUserCategory run the same save.
 * That save can first store the category in the base list, then creates the user category,
 * converts it to a view model and posts AddUserCategoryEvent.
 */
package com.caldavik.upack.domain.action.usercategory;

import com.caldavik.upack.data.db.bean.UserCategory;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.usercategoryevent.AddUserCategoryEvent;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class CreateUserCategoryAction extends BaseAction {

    private final UserCategory userCategory;
    private final boolean isBaseList;

    public CreateUserCategoryAction(final UserCategory userCategory, final boolean isBaseList) {
        this.userCategory = userCategory;
        this.isBaseList = isBaseList;
    }

    @Override
    public void onAction() {
        saveUserCategory();
    }

    public void createUserCategory() {
        saveUserCategory();
    }

    private void saveUserCategory() {
        // For a base-list category, the bean's category UUID is set from saveInBaseList before
        // createUserCategory runs. This order lets the created user category carry that UUID;
        // reversing it would create the user category without it.
        if (isBaseList) {
            final String categoryUUID =
                    Lookup.getUserCategoryRepository().saveInBaseList(userCategory);
            userCategory.setCategory_uuid(categoryUUID);
        }
        Lookup.getUserCategoryRepository().createUserCategory(userCategory);
        final UserCategoryModel model =
                Lookup.getUserCategoryService().convertToViewModel(userCategory);
        final AddUserCategoryEvent event = new AddUserCategoryEvent(model);
        EventBus.getDefault().post(event);
    }

}

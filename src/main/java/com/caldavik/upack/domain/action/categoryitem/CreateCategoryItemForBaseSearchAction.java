/*
 * Copies a user category item found by search into the base list. It converts the search model to
 * its persistence form, works out which base category the item belongs to, creates the item there
 * and posts the resulting view model in an AddCategoryItemFromSearchEvent. The category is
 * resolved in up to three steps, stopping at the first one that yields an id.
 */
package com.caldavik.upack.domain.action.categoryitem;

import com.caldavik.upack.data.db.bean.Category;
import com.caldavik.upack.data.db.bean.CategoryItem;
import com.caldavik.upack.data.db.bean.UserCategoryItem;
import com.caldavik.upack.data.db.bean.UserCategoryView;
import com.caldavik.upack.domain.action.BaseAction;
import com.caldavik.upack.domain.events.categoryitemevent.AddCategoryItemFromSearchEvent;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;

import de.greenrobot.event.EventBus;

public class CreateCategoryItemForBaseSearchAction extends BaseAction {

    private final UserCategoryItemModel userCategoryItemModel;

    public CreateCategoryItemForBaseSearchAction(UserCategoryItemModel userCategoryItemModel) {
        this.userCategoryItemModel = userCategoryItemModel;
    }

    public void onAction() {
        UserCategoryItem userCategoryItem = Lookup.getUserCategoryItemService().
                convertToPersistenceModel(userCategoryItemModel);

        UserCategoryView userCategoryView = Lookup.getUserCategoryRepository().
                getUserCategory(userCategoryItem.getUser_category_uuid());
        String categoryId = userCategoryView.getCategory_uuid();
        // A null category uuid means the user category has no linked base category, so fall back
        // to a base category with the same name.
        if (categoryId == null) {
            categoryId = Lookup.getCategoryRepository().
                    existNameCategoryInBaseList(userCategoryView.getName());
            // No base category has that name either, so one is created from the user category's
            // name, original name and image.
            if (categoryId == null) {
                categoryId = createCategory(userCategoryView);
            }
        }

        CategoryItem categoryItem = (CategoryItem) Lookup.getCategoryItemRepository().
                createCategoryItem(userCategoryItem, categoryId);
        CategoryItemModel model = Lookup.getCategoryItemService().convertToViewModel(categoryItem);
        EventBus.getDefault().post(new AddCategoryItemFromSearchEvent(model));
    }

    /**
     * Builds a new base category from the user category's fields and returns the id the repository
     * assigns to it.
     */
    private String createCategory(UserCategoryView userCategoryView) {
        Category category = new Category();
        category.setName(userCategoryView.getName());
        category.setOrig_name(userCategoryView.getOrig_name());
        category.setImage(userCategoryView.getImage());

        String categoryId = Lookup.getCategoryRepository().createCategory(category);
        return categoryId;
    }

}

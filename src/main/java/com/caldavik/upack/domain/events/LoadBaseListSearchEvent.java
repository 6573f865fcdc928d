/*
 * Event carrying two result lists side by side: category item models and user category item
 * models. Both references are stored as given without copies, so a subscriber sees any later
 * change made to those lists, and either may be null since the constructor does no checks.
 */
package com.caldavik.upack.domain.events;

import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;

import java.util.List;

public class LoadBaseListSearchEvent {

    private final List<CategoryItemModel> categoryItemModel;
    private final List<UserCategoryItemModel> userCategoryItemModel;

    public LoadBaseListSearchEvent(List<CategoryItemModel> categoryItemModel,
                                   List<UserCategoryItemModel> userCategoryItemModel) {
        this.categoryItemModel = categoryItemModel;
        this.userCategoryItemModel = userCategoryItemModel;
    }

    public List<CategoryItemModel> getCategoryItemModel() {
        return categoryItemModel;
    }

    public List<UserCategoryItemModel> getUserCategoryItemModel() {
        return userCategoryItemModel;
    }
}

/*
 * Contract for a form list screen: it receives categories, nested item lists and wrapped user
 * entries, refreshes a category by name, and supplies its Context.
 */
package com.caldavik.upack.view.fragment.formlist;

import android.content.Context;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.adapter.WrapperUser;

import java.util.List;

public interface FormListView {

    void initData(List<UserCategoryModel> userCategoryModels,
                  List<List<UserCategoryItemModel>> userItemModels,
                  List<WrapperUser> usersListWrapper);


    /**
     * Refresh category
     *
     * @param categoryName category name
     */
    void refreshCategory(String categoryName);

    /**
     * @return form context
     */
    Context getFormContext();
}

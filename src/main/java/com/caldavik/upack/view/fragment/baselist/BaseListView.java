/*
 * Callbacks a base-list screen implements: supplying its Context, setting up its section sidebar
 * and receiving categories, per-category item lists and a wrapper item list.
 */
package com.caldavik.upack.view.fragment.baselist;

import android.content.Context;

import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.view.adapter.baselist.WrapperItem;

import java.util.List;

public interface BaseListView {

    Context getBaseContext();

    void initSectionsSidebar();

    void initData(List<CategoryModel> categoryModels,
                  List<List<CategoryItemModel>> listUserCategoryItem,
                  List<WrapperItem> listWrapperUserCategoryItem);

}

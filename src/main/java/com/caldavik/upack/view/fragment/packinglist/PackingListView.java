/*
 * Callbacks a view implements to receive packing data: a refresh of one category by UUID, plus the
 * grouped categories, item lists and users for the all and unpacked pages.
 */
package com.caldavik.upack.view.fragment.packinglist;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.adapter.WrapperUser;

import java.util.List;

public interface PackingListView
{
   void refreshCategory(String categoryUuid);

   void initDataAll(List<UserCategoryModel> group, List<List<UserCategoryItemModel>> child,
                    List<WrapperUser> userList);

   void initDataUnPack(List<UserCategoryModel> group, List<List<UserCategoryItemModel>> child,
                       List<WrapperUser> userList);
}

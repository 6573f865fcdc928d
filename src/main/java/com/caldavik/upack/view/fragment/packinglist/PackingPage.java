/*
 * Common contract of the packing pager pages. Callers can reach each page's list, layout manager,
 * adapter, header decoration and binding without knowing its class. initPage stores a target
 * position and loads; loadAdapterData requests data, and initAdapterData receives the categories,
 * their item lists and the users.
 */
package com.caldavik.upack.view.fragment.packinglist;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.adapter.WrapperUser;
import com.caldavik.upack.view.adapter.packinglist.PackingListAdapter;
import com.caldavik.upack.view.fragment.Position;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public interface PackingPage
{
   void loadAdapterData();

   PackingListAdapter getAdapter();

   void initAdapterData(List<UserCategoryModel> group, List<List<UserCategoryItemModel>> child,
                        List<WrapperUser> userList);

   void initPage(boolean forceUpdate, Position position);

   LinearLayoutManager getLinearLayoutManager();

   StickyRecyclerHeadersDecoration getHeadersDecoration();

   RecyclerView getList();

   ViewDataBinding getBinding();
}

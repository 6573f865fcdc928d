/*
 * Defines the contract for a shopping-list page. A host can set the page up with a filter flag and
 * a position, and can feed or reload its list data. The host can also reach the page's
 * RecyclerView parts: the sticky-header decoration, the layout manager and the adapter.
 */
package com.caldavik.upack.view.fragment.shoplist;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.adapter.shoplist.ShopListAdapter;
import com.caldavik.upack.view.adapter.shoplist.WrapperShop;
import com.caldavik.upack.view.fragment.Position;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public interface ShoppingPage {

    /**
     * The filter flag and the Position value are set by the caller when it builds the page.
     */
    void initPage(boolean isByFilter, Position position);

    void loadAdapterData();

    void initAdapterData(List<PackListModel> packList, List<List<UserCategoryItemModel>> listInCart, List<WrapperShop> wrapperAll);

    void setTouchListener();

    /**
     * The decoration, layout manager and adapter getters give outside code the same objects the
     * page's list uses.
     */
    StickyRecyclerHeadersDecoration getHeadersDecoration();

    LinearLayoutManager getLinearLayoutManager();

    ShopListAdapter getAdapter();
}

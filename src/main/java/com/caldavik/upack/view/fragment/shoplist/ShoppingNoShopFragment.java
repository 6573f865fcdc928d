/*
 * The not-bought page of the shopping pager. It builds its list the same way as the all-items page
 * but passes false as the loader's third argument. An empty-state message, linLayMessage, is shown
 * when a load leaves the adapter without rows or when an EmptyShopListEvent arrives, and hidden
 * after a load that has rows. The Position given to initPage is applied once the data arrive:
 * first the expand state, then the scroll to its uuid.
 */
package com.caldavik.upack.view.fragment.shoplist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.ShoppingNoShopFragmentBinding;
import com.caldavik.upack.domain.events.shoplistevent.EmptyShopListEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.adapter.OnSwipeTouchListener;
import com.caldavik.upack.view.adapter.shoplist.ShopListAdapter;
import com.caldavik.upack.view.adapter.shoplist.WrapperShop;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.Position;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The not-bought page of the shopping pager, at page index 1: the items to buy not yet ticked as
 * bought, of one pack list or of every list. A message shows when nothing is left to buy.
 */
public class ShoppingNoShopFragment extends BaseFragment implements ShoppingPage {
    /**
     * Argument key for the pack list; ShoppingAllFragment uses the same key.
     */
    private static final String KEY = "packListModel";
    /**
     * Page index of this fragment in the pager, used to rebuild the tag the pager assigned.
     */
    private static final int TAG_ID = 1;

    /**
     * Inflated in onCreateView and null before it.
     */
    private ShoppingNoShopFragmentBinding binding;
    /**
     * Set by initAdapter once per view, like the adapter and layout manager below.
     */
    private StickyRecyclerHeadersDecoration headersDecor;
    private ShopListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private OnSwipeTouchListener onTouchListener;
    private PackListModel packListModel;
    /**
     * The last Position passed to initPage, read again when the data arrive. null keeps the expand
     * state and the current scroll.
     */
    private Position position;

    /**
     * model may be null, which selects every list.
     */
    public static ShoppingNoShopFragment newInstance(PackListModel model) {
        ShoppingNoShopFragment fragment = new ShoppingNoShopFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY, model);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Finds the instance the pager already attached instead of creating one. id is the pager view's
     * id. Returns null when no such fragment exists.
     */
    public static ShoppingNoShopFragment restoreInstance(FragmentActivity activity, int id) {
        // tag: android:switcher:<viewId>:<page index>
        String tag = "android:switcher:" + id + ":" + TAG_ID;
        // This searches only the activity's own fragment manager, not a child one.
        FragmentManager manager = activity.getSupportFragmentManager();
        return (ShoppingNoShopFragment) manager.findFragmentByTag(tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null model means all shopping lists.
        packListModel = getArguments().getParcelable(KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.shopping_no_shop_fragment, container, false);
        // Passes no position, so the first load builds the rows without a scroll target.
        initPage(false, null);
        setTouchListener();
        return binding.getRoot();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_shopping_no_shop);
    }

    /**
     * Stores the position to scroll to once the data arrive, then loads them.
     */
    @Override
    public void initPage(boolean isByFilter, Position position) {
        // Stored before loading, so initAdapterData finds it even when the data arrive before this
        // call returns.
        this.position = position;
        initData();
    }

    @Override
    public void loadAdapterData() {
        // The third argument is false here and true on the all-items page. The last argument is
        // the list's priority type, or 0 without a list.
        Lookup.getShopListPresenter().initData(packListModel, packListModel != null, false,
                packListModel != null ? packListModel.getPriorityType() : 0);
    }

    @Override
    public void initAdapterData(List<PackListModel> packList,
                                List<List<UserCategoryItemModel>> listInCart,
                                List<WrapperShop> wrapperAll) {
        // getExpand() of 1 means expanded; the rows are built in that state.
        if (position != null) {
            // With no stored position, the adapter keeps its current expand state.
            adapter.setExpandGroup(position.getExpand() == 1);
        }
        adapter.initData(packList, listInCart, wrapperAll);
        // Recomputed on every load, so rows arriving after an empty state hide the message again.
        setMessage(adapter.getData().size() == 0);
        // Runs after initData, so the uuid is looked up among the new rows.
        setCurrentPositionInList();
    }

    /**
     * The listener comes from setListeners, which must be called before the view is created; on
     * tablets it stays null.
     */
    @Override
    public void setTouchListener() {
        // A null listener removes any touch listener set earlier.
        binding.listNoShop.setOnTouchListener(onTouchListener);
    }

    @Override
    public StickyRecyclerHeadersDecoration getHeadersDecoration() {
        return headersDecor;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public ShopListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only stores the listener; nothing is attached until setTouchListener runs.
     */
    public void setListeners(OnSwipeTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    /**
     * The default EventBus calls this on the main thread because BaseFragment registers the
     * fragment. It only shows the message and leaves the rows already in the adapter as they are.
     */
    public void onEventMainThread(EmptyShopListEvent event) {
        setMessage(true);
    }

    @Override
    protected int layout() {
        return R.layout.shopping_no_shop_fragment;
    }

    private void initData() {
        // The adapter and its decorations are made once per view; later calls only reload the data.
        if (binding.listNoShop.getAdapter() == null) {
            initAdapter();
        }
        loadAdapterData();
    }

    private void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.listNoShop.setLayoutManager(linearLayoutManager);
        // With a list, the adapter is limited to that list; without one it covers every list.
        // false marks this as the not-bought page.
        adapter = packListModel != null
                ? new ShopListAdapter(getActivity(), packListModel, navigation, false)
                : new ShopListAdapter(getActivity(), navigation, false);
        binding.listNoShop.setAdapter(adapter);
        headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        // Registered after headersDecor is created, because onChanged uses it.
        adapter.registerAdapterDataObserver(adapterDataObserver);
        binding.listNoShop.addItemDecoration(headersDecor);
    }

    private void setMessage(boolean isVisibleMessage) {
        // GONE rather than INVISIBLE, so the hidden message takes no space.
        binding.linLayMessage.setVisibility(isVisibleMessage ? View.VISIBLE : View.GONE);
    }

    private void setCurrentPositionInList() {
        if (position != null) {
            int pos = adapter.getPositionForUUID(position.getUuid());
            // -1 means the UUID is not in the list, and the scroll position is left unchanged.
            if (pos != -1) {
                // An offset of 0 puts the row at the top edge of the list.
                linearLayoutManager.scrollToPositionWithOffset(pos, 0);
            }
        }
    }

    /**
     * Registered by initAdapter. onChanged fires only for full changes such as
     * notifyDataSetChanged, not for item-range notifications.
     */
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Sticky headers are cached, so they are invalidated on every full data change.
            headersDecor.invalidateHeaders();
        }
    };
}

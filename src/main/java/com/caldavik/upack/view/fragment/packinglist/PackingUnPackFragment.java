/*
 * Shows one pack list as a view-pager page, passing the flag false to both its list adapter and
 * its presenter load. It is created with newInstance, which stores the pack list in its arguments,
 * or found again with restoreInstance. Creating the view inflates the binding, attaches listeners
 * supplied earlier through setListeners, and calls initPage, which builds the adapter once and
 * asks the presenter to load data. initAdapterData fills the adapter, shows an empty message when
 * there are no rows, and scrolls to a saved position. A SetCurrentPositionInPackingEvent stores a
 * new position and reloads, so the scroll is reapplied.
 */
package com.caldavik.upack.view.fragment.packinglist;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.PackingUnPackFragmentBinding;
import com.caldavik.upack.domain.events.SetCurrentPositionInPackingEvent;
import com.caldavik.upack.domain.events.packlistevent.EmptyPackListEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.UserCategoryItemListPackingNoPackEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.OnSwipeTouchListener;
import com.caldavik.upack.view.adapter.WrapperUser;
import com.caldavik.upack.view.adapter.packinglist.PackingListAdapter;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.Position;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.List;

import javax.annotation.Nullable;

public class PackingUnPackFragment extends BaseFragment implements PackingPage {
    /**
     * Page index within the view pager, used to build the tag that restoreInstance looks up.
     */
    private static final int TAG_ID = 1;
    private static final String KEY = "packListModel";
    private static final int TOP_MARGIN = 30;

    private PackingUnPackFragmentBinding binding;
    private StickyRecyclerHeadersDecoration headersDecor;
    private PackingListAdapter adapter;
    private OnSwipeTouchListener onTouchListener;
    private RecyclerView.OnScrollListener scrollListener;
    private PackListModel packListModel;
    private Position position;

    private LinearLayoutManager linearLayoutManager;

    public static PackingUnPackFragment newInstance(PackListModel packListModel) {
        PackingUnPackFragment fragment = new PackingUnPackFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY, packListModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when no fragment is registered under the tag; the context must be an
     * AppCompatActivity, or the cast throws ClassCastException.
     */
    public static PackingUnPackFragment restoreInstance(Context context, int id) {
        // tag under which the view pager's adapter stores its page fragments
        String tag = "android:switcher:" + id + ":" + TAG_ID;
        FragmentManager manager = ((AppCompatActivity)context).getSupportFragmentManager();
        return (PackingUnPackFragment)manager.findFragmentByTag(tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pack list is read only from arguments, so instances must come from newInstance; with
        // no arguments, getArguments() is null and this line throws.
        packListModel = getArguments().getParcelable(KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.packing_un_pack_fragment, container, false);
        // The position is null on creation, so the first load does not scroll to a saved row.
        initPage(false, null);
        initMessage();
        // setListeners must be called before the view is created, or null is attached here.
        binding.listUnPack.setOnTouchListener(onTouchListener);
        binding.listUnPack.addOnScrollListener(scrollListener);
        return binding.getRoot();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_packing_unpack);
    }

    @Override
    public void initPage(boolean firstCreate, Position position) {
        this.position = position;
        // With no pack list, nothing is built or loaded.
        if(packListModel != null){
            initData();
        }
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public PackingListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public StickyRecyclerHeadersDecoration getHeadersDecoration() {
        return headersDecor;
    }

    @Override
    public RecyclerView getList() {
        return binding.listUnPack;
    }

    @Override
    public void initAdapterData(List<UserCategoryModel> list, List<List<UserCategoryItemModel>> categoryItems, List<WrapperUser> wrappers) {
        // A saved position with expand value 1 opens the groups; any other value closes them, and
        // with no position the adapter keeps its current setting.
        if (position != null) {
            adapter.setExpandGroup(position.getExpand() == 1);
        }

        adapter.initData(list, categoryItems, wrappers);
        // The empty message is shown exactly when the adapter holds no rows.
        setMessage(adapter.getData().size() == 0);
        setCurrentPositionInList();
    }

    @Override
    public void loadAdapterData() {
        // Requests data by this list's UUID and priority type, with the same false flag passed to
        // the adapter.
        Lookup.getPackingListPresenter().initData(packListModel.getUUID(), packListModel.getPriorityType(), false);
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) { }

    /**
     * Both listeners are only attached in onCreateView, so this must be called before the view is
     * created.
     */
    public void setListeners(OnSwipeTouchListener onTouchListener, RecyclerView.OnScrollListener scrollListener) {
        this.onTouchListener = onTouchListener;
        this.scrollListener = scrollListener;
    }

    private void initData() {
        // The adapter is built once per list view; later calls just reload data.
        if (binding.listUnPack.getAdapter() == null) {
            initAdapter();
        }
        loadAdapterData();
    }

    private void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.listUnPack.setLayoutManager(linearLayoutManager);
        adapter = new PackingListAdapter(getActivity(), packListModel, false, navigation);
        binding.listUnPack.setAdapter(adapter);

        headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        // Keeps the sticky headers in step with data changes by invalidating their cache.
        adapter.registerAdapterDataObserver(adapterDataObserver);
        binding.listUnPack.addItemDecoration(headersDecor);

        // Taps on sticky headers are routed to headerClick.
        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(binding.listUnPack, headersDecor);
        touchListener.setOnHeaderClickListener(headerClick);
        binding.listUnPack.addOnItemTouchListener(touchListener);
    }

    public void onEventMainThread(UserCategoryItemListPackingNoPackEvent event) {
        // Fills the children of the group at the event's position.
        adapter.initChild(event.getModelList(), event.getPosition());
    }

    public void onEventMainThread(SetCurrentPositionInPackingEvent event) {
        // Stores the position posted by the search screen; the reload ends in initAdapterData,
        // which scrolls to it.
        position = event.getPosition();
        initData();
    }

    public void onEventMainThread(EmptyPackListEvent event) {
        setMessage(true);
    }

    private void setCurrentPositionInList() {
        if(position != null){
            int pos = adapter.getPositionForUUID(position.getUuid());
            // -1 means the UUID is not among the current rows, and the list stays where it is.
            if(pos != -1){
                linearLayoutManager.scrollToPositionWithOffset(pos, 0);
            }
        }
    }

    private void setMessage(boolean isVisibleMessage) {
        binding.linLayMessage.setVisibility(isVisibleMessage ? View.VISIBLE : View.GONE);
    }

    private final StickyRecyclerHeadersTouchListener.OnHeaderClickListener headerClick = new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
        @Override
        public void onHeaderClick(View view, int position, long id) {
            // When checkFastItem reports true, the groups are collapsed first, so the row index is
            // computed on the collapsed list.
            if (adapter.checkFastItem()) {
                adapter.setExpandGroup(false);
                adapter.collapseAllGroup();
            }
            setVisiblePositionCategory((int) id);
        }
    };

    /**
     * The header id is used as an index into getGroup() and mapped to a row through the group's
     * UUID; the parameter shadows the field position, so only the parameter is reassigned.
     */
    private void setVisiblePositionCategory(int position) {
        position = adapter.getPositionForUUID(adapter.getGroup().get(position).getUUID());
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            headersDecor.invalidateHeaders();
        }
    };

    private void initMessage() {
        // Uses the system display metrics rather than the fragment's context.
        int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        // Only medium and high density screens get the extra 30 dp top margin; other densities
        // keep the layout's own margin.
        boolean isTopMargin = densityDpi == DisplayMetrics.DENSITY_MEDIUM || densityDpi == DisplayMetrics.DENSITY_HIGH;
        if (isTopMargin) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.linLayMessage.getLayoutParams();
            layoutParams.topMargin = Utility.dpToPx(TOP_MARGIN);
        }
    }

    @Override
    protected int layout() {
        return R.layout.packing_un_pack_fragment;
    }
}

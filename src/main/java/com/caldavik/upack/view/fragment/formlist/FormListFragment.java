/*
 * Runs the screen for editing one pack list's categories and items. It reads the list and a saved
 * scroll position from the host activity's intent, then builds a RecyclerView with sticky category
 * headers, a section sidebar and drag support, and asks FormListPresenter to load the data; the
 * FormListView callbacks initData and refreshCategory write results into the adapter. EventBus
 * handlers reload the data after category or item changes and after sync, switch custom sort mode
 * on and off, and open a count picker for one item. On phones, vertical swipes go through a
 * debounced Rx PublishSubject. Each swipe first shrinks or grows the list-name bar and then the
 * toolbar, and finger-up or a fling snaps both with a 200 ms animation. The shared position field
 * carries a scroll target: it is restored in onResume and after an item edit, then cleared, and it
 * is reported back when leaving through the home button.
 */
package com.caldavik.upack.view.fragment.formlist;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.databinding.FormListFragmentBinding;
import com.caldavik.upack.domain.events.ClosePickerOnboardingEvent;
import com.caldavik.upack.domain.events.EndInitFormDataAdapter;
import com.caldavik.upack.domain.events.ExpandOrCollapseEvent;
import com.caldavik.upack.domain.events.InvalidateHeaderStickyFormEvent;
import com.caldavik.upack.domain.events.IsCustomSortEvent;
import com.caldavik.upack.domain.events.PickerEventForm;
import com.caldavik.upack.domain.events.SetCurrentPositionInPackingEvent;
import com.caldavik.upack.domain.events.SetPositionFormEvent;
import com.caldavik.upack.domain.events.syncevent.SyncModifyEvent;
import com.caldavik.upack.domain.events.usercategoryevent.AddUserCategoryEvent;
import com.caldavik.upack.domain.events.usercategoryevent.DeleteUserCategoryEvent;
import com.caldavik.upack.domain.events.usercategoryevent.EditUserCategoryEvent;
import com.caldavik.upack.domain.events.usercategoryevent.InitDataFormListEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.AddUserCategoryItemEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.DeleteUserCategoryItemEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.EditUserCategoryItemEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.domain.presenters.FormListPresenter;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.OnSwipeTouchListener;
import com.caldavik.upack.view.adapter.WrapperUser;
import com.caldavik.upack.view.adapter.form.FormItemTouchHelperCallback;
import com.caldavik.upack.view.adapter.form.FormListAdapter;
import com.caldavik.upack.view.adapter.touchhelper.OnStartDragListener;
import com.caldavik.upack.view.easysidebar.EasySidebar;
import com.caldavik.upack.view.fragment.AnimationUtil;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.Position;
import com.caldavik.upack.view.fragment.ToolBarDrawable;
import com.caldavik.upack.view.fragment.formlist.onboarding.SpotLightForm;
import com.caldavik.upack.view.picker.Picker;
import com.caldavik.upack.view.picker.PickerDialog;
import com.caldavik.upack.view.syncdata.ModifySyncData;
import com.shawnlin.numberpicker.NumberPicker;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class FormListFragment extends BaseFragment implements EasySidebar.OnClickSectionListener, FormListView, OnStartDragListener {

    private static final String TAG = "FormListFragment";

    public static final String FORM_LIST_FRAGMENT = "formListFragment";
    /**
     * Values written to an item's packed field: an item counts as packed exactly when its count is
     * above zero, as set in savePicker and savePickerOnboarding.
     */
    private static final int PACKED = 1;
    private static final int UNPACKED = 0;
    /**
     * Height in pixels that expandAll animates the list-name bar back to; it is converted from
     * 40dp once, when the class loads.
     */
    private static final int HEIGHT_LAYOUT_NAME = Utility.dpToPx(40);
    private static final int topMarginImageMin = 12;
    private static final int topMarginImageMax = 43;
    /**
     * Debounce windows in milliseconds for the swipe stream, chosen by ExpandOrCollapseEvent: 600
     * while groups are expanded, 100 while they are collapsed.
     */
    private static final int DEBOUNCE_TIME_EXPAND = 600;
    private static final int DEBOUNCE_TIME_COLLAPSE = 100;

    private FormListFragmentBinding binding;
    private FormListPresenter presenter;
    private FormListAdapter adapter;

    /**
     * Scroll target made of a UUID plus an expand flag (1 expanded, 0 collapsed). It is seeded
     * from the intent, consumed and set to null by setCurrentPositionInList, and overwritten by
     * getCurrentPositionInList.
     */
    private Position position;
    private PackListModel packListModel;
    private StickyRecyclerHeadersDecoration headersDecor;
    private StickyRecyclerHeadersTouchListener stickyTouchListener;
    private ItemTouchHelper itemTouchHelper;
    private LinearLayoutManager linearLayoutManager;
    private SpotLightForm spotLightForm;
    private ToolBarDrawable toolBarDrawable;

    /**
     * True while expandAll or collapseAll animates the toolbar. During that time collapseToolBar
     * leaves the shadow visibility to the animator listeners.
     */
    private boolean isAnimationHeader;
    private boolean isPickerOnboarding;
    private boolean isShowPicker;
    /**
     * Full height of the list-name bar, captured once from its layout params; -1 means it has not
     * been captured yet. collapseHeader never lets the bar grow past it.
     */
    private int heightListName = -1;
    /**
     * Direction of the last non-zero swipe: true for positive y, which means collapsing. closer
     * reads it on finger-up.
     */
    private boolean directionOfMovement;
    /**
     * Set when a sync changed data. It is cleared only after the toast is shown, and the toast
     * needs the fragment to be visible.
     */
    private boolean isSyncModify = false;
    private boolean isTablet;
    private boolean isOnboarding;

    /**
     * Value returned by prototype() before the picker edits pickerItemModel. savePicker compares
     * its packed state with the edited one to decide whether the adapter row must be refreshed.
     */
    private UserCategoryItemModel pickerItemModelOld;
    private UserCategoryItemModel pickerItemModel;
    private String UUIDNewCategory;

    private final StickyRecyclerHeadersTouchListener.OnHeaderClickListener headerClick = new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
        // headerId is used directly as an index into adapter.getGroup(). When checkFastItem()
        // returns true, all groups are collapsed first, so the scroll targets the collapsed
        // layout.
        @Override
        public void onHeaderClick(View header, int position, long headerId) {
            if (adapter.checkFastItem()) {
                adapter.setExpandGroup(false);
                adapter.collapseAllGroup();
            }
            setVisiblePositionCategory((int) headerId);
        }
    };
    private final View.OnClickListener prepareForSearchListener = new View.OnClickListener() {
        // Search opens only when adapter.checkFastItem() returns true, and it receives the current
        // pack list.
        @Override
        public void onClick(View v) {
            if (adapter.checkFastItem()) {
                navigation.showFormSearchList(packListModel);
            }
        }
    };
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        // Sticky header views are cached by the decoration, so a full data change must invalidate
        // them. Only onChanged is overridden; range notifications such as notifyItemRangeChanged
        // do not reach this observer.
        @Override
        public void onChanged() {
            headersDecor.invalidateHeaders();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        packListModel = intent.getExtras().getParcelable("PackListModel");
        position = intent.getExtras().getParcelable("positionInList");
        isTablet = Utility.isTablet(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.form_list_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigation.setHomeAsUp();
        initTitleList();
        initToolBar();
        initHeightListName();
        presenter = new FormListPresenter(this);
        initAdapter();
        initAdapterData();
        initSideBar(adapter.getGroup());
        setDebounce();
    }

    @Override
    public void onResume() {
        super.onResume();
        setPositionNewCategory();
        setCurrentPositionInList();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_form_list);
    }

    private void initTitleList() {
        binding.tvListName.setText(packListModel.getName());
    }

    private void initToolBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            binding.toolbarTitle.setText(getString(R.string.forming_list));
        }
        binding.imageSearch.setOnClickListener(prepareForSearchListener);
        initToolBarDrawable();
    }

    private void initToolBarDrawable() {
        toolBarDrawable = new ToolBarDrawable(getActivity());
        initShadowToolbar();
        binding.toolbar.setBackground(toolBarDrawable);
    }

    /**
     * Puts the toolbar on a software layer using the layer paints of toolBarDrawable. It is
     * re-applied after every resize in collapseToolBar and after expandAll starts.
     */
    private void initShadowToolbar() {
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getBottomLayer());
    }

    /**
     * The sidebar is shown only while groups are expanded; ExpandOrCollapseEvent and
     * IsCustomSortEvent toggle it later.
     */
    private void initSideBar(List<UserCategoryModel> list) {
        binding.sidebar.setFloatView(binding.floatingTv);
        binding.sidebar.setOnClickSectionListener(this);
        initSectionsSidebar(list);
        binding.sidebar.setVisibility(adapter.isExpandGroup() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickSection(int sectionPosition) {
        int position = adapter.getFormPosition().getPositionOnDataHeader(sectionPosition);
        ((LinearLayoutManager) binding.list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    private void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(getFormContext());
        binding.list.setLayoutManager(linearLayoutManager);
        adapter = new FormListAdapter(getActivity(), packListModel, navigation, presenter, this);
        binding.list.setAdapter(adapter);
        // On tablets no swipe listener is attached, so the header never collapses through gestures
        // there.
        if (!isTablet) {
            binding.list.setOnTouchListener(touchListener);
        }
        // The decoration reads header data from the adapter. The observer registered next keeps
        // its cached headers in step with reloads.
        headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        adapter.registerAdapterDataObserver(adapterDataObserver);
        binding.list.addItemDecoration(headersDecor);
        stickyTouchListener = new StickyRecyclerHeadersTouchListener(binding.list, headersDecor);
        stickyTouchListener.setOnHeaderClickListener(headerClick);
        binding.list.addOnItemTouchListener(stickyTouchListener);
        // ItemTouchHelper drives drag reordering through FormItemTouchHelperCallback. onStartDrag
        // starts it by hand from a view holder.
        FormItemTouchHelperCallback callback = new FormItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (adapter.isCustomSortCategory()) {
                adapter.hideCustomSortCategory();
            } else if (adapter.isCustomSortItem()) {
                adapter.hideCustomSortItem();
            } else {
                EventBus.getDefault().post(new SetCurrentPositionInPackingEvent(getCurrentPositionInList()));
                getActivity().finish();
            }
        }
        return true;
    }

    private void initAdapterData() {
        // Every add, edit, delete, sync and InitDataFormListEvent reload funnels through here,
        // passing the list's UUID and priority type.
        presenter.initData(packListModel.getUUID(), packListModel.getPriorityType());
    }

    /**
     * EventBus delivers each onEventMainThread method on the main thread, matched by the type of
     * its parameter.
     */
    public void onEventMainThread(AddUserCategoryEvent e) {
        initAdapterData();
    }

    public void onEventMainThread(EditUserCategoryEvent e) {
        initAdapterData();
    }

    public void onEventMainThread(DeleteUserCategoryEvent e) {
        initAdapterData();
    }

    public void onEventMainThread(SetPositionFormEvent e) {
        setPosition(e.getPosition());
    }

    public void onEventMainThread(AddUserCategoryItemEvent event) {
        initAdapterData();
        // Scrolls to the row just above the added item. getPositionForUUID is read right after the
        // reload is requested.
        setPosition(adapter.getFormPosition().getPositionForUUID(event.getModel().getUUID()) - 1);
    }

    public void onEventMainThread(EditUserCategoryItemEvent event) {
        initAdapterData();
        // Stores the edited item as the scroll target, keeping the current expand state.
        // setCurrentPositionInList then scrolls there and clears the target.
        position = new Position(event.getUserCategoryItemModel().getUUID(), adapter.isExpandGroup() ? 1 : 0);
        setCurrentPositionInList();
    }

    public void onEventMainThread(DeleteUserCategoryItemEvent e) {
        initAdapterData();
    }

    public void onEventMainThread(InvalidateHeaderStickyFormEvent e) {
        headersDecor.invalidateHeaders();
    }

    public void onEventMainThread(ExpandOrCollapseEvent event) {
        binding.sidebar.setVisibility(event.isExpand() ? View.VISIBLE : View.GONE);
        // The debounce chain built in setDebounce reads debounceTime at the moment it is built.
        debounceTime = event.isExpand() ? DEBOUNCE_TIME_EXPAND : DEBOUNCE_TIME_COLLAPSE;
    }

    public void onEventMainThread(SyncModifyEvent event) {
        modifyDataFromSync(event.getModifySyncData());
    }

    public void onEventMainThread(PickerEventForm event) {
        isShowPicker = event.isShow();
        if (isShowPicker) {
            pickerItemModel = event.getUserCategoryItemModel();
            // pickerItemModelOld is taken before startPicker so that savePicker can detect a
            // change in packed state.
            pickerItemModelOld = pickerItemModel.prototype();
            startPicker();
        }
    }

    public void onEventMainThread(IsCustomSortEvent event) {
        // Custom sort mode hides search, collapses the header, changes the title and detaches the
        // swipe listener. It also removes the sticky headers and their click handling, and hides
        // the sidebar. Leaving the mode reverses each of these steps.
        boolean isCustomSort = event.isCustomSort();
        binding.imageSearch.setVisibility(isCustomSort ? View.GONE : View.VISIBLE);
        changeHeader(isCustomSort);
        setTitle(isCustomSort);
        binding.list.setOnTouchListener(isCustomSort ? null : touchListener);
        if (isCustomSort) {
            // Shrinks the toolbar by MIN_HEIGHT_TOOLBAR_PX pixels, clamped so it never goes below
            // that minimum, while collapseAll animates in parallel.
            collapseToolBar(ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX);
            binding.list.removeItemDecoration(headersDecor);
            stickyTouchListener.setOnHeaderClickListener(null);
        } else {
            binding.list.addItemDecoration(headersDecor);
            stickyTouchListener.setOnHeaderClickListener(headerClick);
        }
        // The sidebar shows only outside custom sort and only while groups are expanded.
        binding.sidebar.setVisibility(isCustomSort || !adapter.isExpandGroup() ? View.GONE : View.VISIBLE);
    }

    public void onEventMainThread(EndInitFormDataAdapter event) {
        showOnboarding();
    }

    public void onEventMainThread(InitDataFormListEvent event) {
        initAdapterData();
        // Marks every current row as changed so bound views redraw even where the item count stays
        // the same.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    public void onEventMainThread(ClosePickerOnboardingEvent e) {
        closePickerOnboarding();
    }

    private void setPosition(int position) {
        // -1 is the not-found result of the position lookups and is ignored; any other value puts
        // that row at the top edge.
        if (position != -1) {
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    private void changeHeader(boolean isCustomSort) {
        // When leaving custom sort, the header is expanded only if the toolbar is not already at
        // full height, which avoids an animation that would change nothing.
        if (isCustomSort) {
            collapseAll();
        } else {
            if (binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                expandAll();
            }
        }
    }

    private void setTitle(boolean isCustomSort) {
        binding.toolbarTitle.setText(getString(isCustomSort ? R.string.titleSortList : R.string.forming_list));
    }

    private void startPicker() {
        // The number picker listeners write straight into pickerItemModel, so the model holds the
        // latest values when the dialog is dismissed.
        Picker picker = new Picker(getActivity());
        picker.setNameItem(pickerItemModel.getName());
        picker.setCountItem(pickerItemModel.getCount());
        picker.setCountShop(pickerItemModel.getShopList());
        picker.setOnCountItemListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                pickerItemModel.setCount(newVal);
            }
        });
        picker.setOnCountShopListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                pickerItemModel.setShopList(newVal);
            }
        });
        DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissal saves the item, however the dialog was closed.
                savePicker();
                isShowPicker = false;
            }
        };
        new PickerDialog(getActivity(), picker, dismissListener).show();
        isShowPicker = true;
    }

    private void savePicker() {
        // Packed state follows the count. For example, a count raised from 0 to 2 sets packed to
        // 1; the old value was 0, so the adapter is told to move the row into the packed state.
        pickerItemModel.setPacked(pickerItemModel.getCount() > 0 ? PACKED : UNPACKED);
        Lookup.getUserCategoryItemService().savePickerItem(pickerItemModel);
        if (pickerItemModelOld.getPacked() != pickerItemModel.getPacked()) {
            adapter.refreshPickerItem(pickerItemModel, pickerItemModel.getPacked() == PACKED);
        }
    }

    private void swipeList(float y) {
        // A swipe resizes the list-name bar first; the toolbar changes only once collapseHeader
        // reports that the bar has hit 0 or its full height.
        if (collapseHeader(y)) {
            collapseToolBar(y);
        }
    }

    private void collapseToolBar(float delta) {
        final int d = (int) delta;
        AppBarLayout.LayoutParams llp = (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams();
        int height = llp.height;
        // A positive delta shrinks the toolbar. For example, a height of 200 with d=50 gives 150,
        // and any result under the minimum is clamped to MIN_HEIGHT_TOOLBAR_PX. The search icon's
        // margin moves by the same amount.
        if (d > 0) {
            int resultHeight = height - d;
            llp.height = (resultHeight < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX) ? ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX : resultHeight;
            setTopMarginIconMin(Math.abs(d));
        } else if (d < 0) {
            // The toolbar grows only while row 0 is fully visible, so it expands only when the
            // list is scrolled to its top.
            boolean isFirstCompletelyVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            if (isFirstCompletelyVisibleItem) {
                int resultHeight = height + Math.abs(d);
                setTopMarginIconMax(Math.abs(d));
                if (resultHeight >= ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                    resultHeight = ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX;
                } else if (resultHeight < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX) {
                    resultHeight = llp.height;
                }
                llp.height = resultHeight;
            }
        }
        binding.toolbar.setLayoutParams(llp);
        // While an animation runs, the shadow is left to the animator listeners; otherwise it
        // shows only at minimum height.
        if (!isAnimationHeader) {
            setShadowToolBar(llp.height);
        }
        initShadowToolbar();
    }

    private boolean collapseHeader(float delta) {
        // Returns true only when the bar reaches its limit. For example, at height 30 with d=50,
        // 30-50=-20 is clamped to 0 and true is returned, so swipeList also shrinks the toolbar by
        // the full 50. When growing, the bar expands only while row 0 is visible and is capped at
        // heightListName.
        final int d = (int) delta;
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) binding.relLayListName.getLayoutParams();
        int height = llp.height;
        if (d > 0) {
            llp.height = height - d;
            if (llp.height <= 0) {
                llp.height = 0;
                binding.relLayListName.setLayoutParams(llp);
                return true;
            }
            binding.relLayListName.setLayoutParams(llp);
        } else if (d < 0) {
            boolean isFirstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition() == 0;
            if (isFirstVisibleItem) {
                llp.height = height + Math.abs(d);
                if (llp.height > heightListName) {
                    llp.height = heightListName;
                    binding.relLayListName.setLayoutParams(llp);
                    return true;
                }
                binding.relLayListName.setLayoutParams(llp);
            }
        }
        return false;
    }

    private void initHeightListName() {
        // The height is captured only once, so later shrinking does not lower the cap used in
        // collapseHeader.
        if (heightListName == -1) {
            heightListName = binding.relLayListName.getLayoutParams().height;
        }
    }

    private void setTopMarginIconMin(int value) {
        // Lowers the search icon's top margin and clamps it between 12dp and 43dp. For example,
        // with 3px per dp, a margin of 60 minus 40 gives 20, which is raised to 36.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.imageSearch.getLayoutParams();
        layoutParams.topMargin -= value;
        if (layoutParams.topMargin < Utility.dpToPx(12)) {
            layoutParams.topMargin = Utility.dpToPx(12);
        }
        if (layoutParams.topMargin > Utility.dpToPx(43)) {
            layoutParams.topMargin = Utility.dpToPx(43);
        }
        binding.imageSearch.setLayoutParams(layoutParams);
    }

    private void setTopMarginIconMax(int value) {
        // Raises the icon's top margin by value, clamped to the same 12dp to 43dp range as
        // setTopMarginIconMin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.imageSearch.getLayoutParams();
        layoutParams.topMargin += value;
        if (layoutParams.topMargin > Utility.dpToPx(43)) {
            layoutParams.topMargin = Utility.dpToPx(43);
        }
        if (layoutParams.topMargin < Utility.dpToPx(12)) {
            layoutParams.topMargin = Utility.dpToPx(12);
        }
        binding.imageSearch.setLayoutParams(layoutParams);
    }

    private void setShadowToolBar(int height) {
        // The shadow below the toolbar is visible only when the toolbar sits exactly at its
        // minimum height.
        binding.frLayShadow.setVisibility(height == ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX ? View.VISIBLE : View.GONE);
    }

    private void initSectionsSidebar(List<UserCategoryModel> list) {
        // The sidebar shows one section per category, labelled with the category's full name, in
        // the group order.
        List<String> letters = new ArrayList<>();
        for (UserCategoryModel model : list) {
            letters.add(model.getName());
        }
        binding.sidebar.setSections(letters);
    }

    public Position getCurrentPositionInList() {
        // Uses the first visible row's UUID and the current expand state. With no adapter, no
        // categories or no UUID for that row, it returns whatever position already held, which may
        // be null.
        if (adapter != null && adapter.getGroup().size() > 0) {
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            String UUIDForPosition = adapter.getFormPosition().getUUIDForPosition(first);
            if (UUIDForPosition != null) {
                position = new Position(UUIDForPosition, adapter.isExpandGroup() ? 1 : 0);
            }
        }
        return position;
    }

    private void setCurrentPositionInList() {
        if (position != null) {
            if (position.getExpand() == 1) {
                // Groups are expanded before the lookup, because row positions depend on whether
                // items are shown.
                adapter.expandAll();
            }
            final int positionList = adapter.getFormPosition().getPositionForUUID(position.getUuid());
            if (positionList != -1) {
                // Scrolls one row above the target, so the row before it is also in view.
                linearLayoutManager.scrollToPositionWithOffset(positionList - 1, 0);
            }
            position = null;
        }
    }

    private void closer() {
        // On finger-up, a collapsing swipe finishes the collapse. Otherwise the header expands
        // only when the list is at its top and the toolbar is not already full height.
        if (directionOfMovement) {
            collapseAll();
        } else if (linearLayoutManager.findFirstVisibleItemPosition() == 0
                && binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
            expandAll();
        }
    }

    private boolean isNeedScrolling() {
        // Collapsing is allowed when the list is longer than the screen, meaning the last row is
        // not fully visible. If it is fully visible, isLastItem decides.
        int lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        if (lastPosition < adapter.getItemCount() - 1) return true;
        if (isLastItem()) return true;
        return false;
    }

    private boolean isLastItem() {
        // Returns true when no child view is found. Otherwise it checks whether that view's top on
        // screen lies below screenHeight minus its height; for example, with a 1920 screen and a
        // 150 view, a top of 1800 is past 1770 and gives true.
        int heightScreen = Utility.getScreenHeight(getActivity());
        int pos = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        View lastItem = linearLayoutManager.getChildAt(pos);
        if (lastItem == null) return true;
        int heightView = lastItem.getHeight();
        Rect rect = locateView(lastItem);
        if (rect.top > heightScreen - heightView) return true;
        return false;
    }

    private Rect locateView(View view) {
        // A null view yields an empty Rect at 0,0 rather than failing.
        Rect bounds = new Rect();
        int[] location = new int[2];
        if (view == null) return bounds;
        view.getLocationOnScreen(location);
        bounds.left = location[0];
        bounds.top = location[1];
        bounds.right = bounds.left + view.getWidth();
        bounds.bottom = bounds.top + view.getHeight();
        return bounds;
    }

    public FormListAdapter getListAdapter() {
        return adapter;
    }

    private void setVisiblePositionCategory(int headerPosition) {
        // headerPosition indexes the category list; the category's UUID is then mapped to its
        // adapter row.
        UserCategoryModel category = adapter.getGroup().get(headerPosition);
        final int positionList = adapter.getFormPosition().getPositionForUUID(category.getUUID());
        linearLayoutManager.scrollToPositionWithOffset(positionList, 0);
    }

    private void setPositionNewCategory() {
        // The UUID is cleared only once its row is found, so a category not yet loaded is retried
        // on the next resume.
        if (UUIDNewCategory != null) {
            final int positionList = adapter.getFormPosition().getPositionForUUID(UUIDNewCategory);
            if (positionList != -1) {
                setPosition(positionList);
                UUIDNewCategory = null;
            }
        }
    }

    private void expandAll() {
        // The three animations run together: the toolbar to full height with
        // animatorExpandListener, the list-name bar to 40dp, and the search icon margin to 43dp.
        List<Animator> list = new ArrayList<>();
        list.add(AnimationUtil.getAnimatorExpandToolBar(binding.toolbar, ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX, animatorExpandListener));
        list.add(AnimationUtil.getAnimatorExpandToolBar(binding.relLayListName, HEIGHT_LAYOUT_NAME, null));
        list.add(AnimationUtil.getAnimatorExpandImage(binding.imageSearch, Utility.dpToPx(43)));
        startAnimation(list);
        initShadowToolbar();
    }

    private void collapseAll() {
        // Mirrors expandAll: the toolbar goes to its minimum, the list-name bar to 0 and the icon
        // margin to 12dp.
        List<Animator> list = new ArrayList<>();
        list.add(AnimationUtil.getAnimatorCollapseToolBar(binding.toolbar, ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX, animatorCollapseListener));
        list.add(AnimationUtil.getAnimatorCollapseToolBar(binding.relLayListName, 0, null));
        list.add(AnimationUtil.getAnimatorCollapseImage(binding.imageSearch, Utility.dpToPx(12)));
        startAnimation(list);
    }

    private void startAnimation(List<Animator> list) {
        // All animators share one 200 ms decelerating timeline.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(list);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(200);
        set.start();
    }

    /**
     * Sets isAnimationHeader for the length of the collapse and shows the shadow only when the
     * toolbar has reached its minimum.
     */
    private final Animator.AnimatorListener animatorCollapseListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            isAnimationHeader = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            setShadowToolBar(ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX);
            isAnimationHeader = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Hides the shadow as soon as the expand starts, since the toolbar is leaving its minimum
     * height.
     */
    private final Animator.AnimatorListener animatorExpandListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            setShadowToolBar(ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX);
            isAnimationHeader = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            isAnimationHeader = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    private void modifyDataFromSync(ModifySyncData modifySyncData) {
        // Sync changes are ignored during either custom sort mode and when the sync carried no
        // items, categories or lists.
        if (adapter.isCustomSortCategory()
                || adapter.isCustomSortItem()
                || (modifySyncData.getUserCategoryItemList().size() == 0
                && modifySyncData.getUserCategoryList().size() == 0
                && modifySyncData.getPackList().size() == 0)) {
            return;
        }
        initAdapterData();
        isSyncModify = true;
        refreshSidebar();
        setSyncMessage();
    }

    private void setSyncMessage() {
        // Shows the toast only when the view is on screen; otherwise isSyncModify stays set.
        if (isSyncModify) {
            if (isFragmentVisible()) {
                Toast.makeText(getActivity(), getString(R.string.upgrade_message), Toast.LENGTH_SHORT).show();
                isSyncModify = false;
            }
        }
    }

    private void refreshSidebar() {
        // Rebuilds the sidebar sections only after a sync change, from the adapter's current
        // groups.
        if (isSyncModify) {
            initSectionsSidebar(adapter.getGroup());
        }
    }

    private boolean isFragmentVisible() {
        // Both checks are needed: getView() is null before onCreateView and after the view is
        // destroyed, and isShown() also looks at ancestor visibility.
        return getView() != null && getView().isShown();
    }

    @Override
    protected int layout() {
        return R.layout.form_list_fragment;
    }

    @Override
    public Context getFormContext() {
        return getActivity();
    }

    @Override
    public void refreshCategory(String uuid) {
        // When groups are expanded, the change is handled by posting
        // InvalidateHeaderStickyFormEvent, whose handler here invalidates the sticky headers. When
        // groups are collapsed, only the category's own row is rebound.
        if (adapter.isExpandGroup()) {
            EventBus.getDefault().post(new InvalidateHeaderStickyFormEvent());
        } else {
            adapter.notifyItemChanged(adapter.getFormPosition().getCategoryPositionDataOnUUID(uuid));
        }
    }

    @Override
    public void initData(List<UserCategoryModel> category, List<List<UserCategoryItemModel>> items, List<WrapperUser> listUsers) {
        // The sidebar sections are rebuilt from the same category list, so both stay in the same
        // order.
        adapter.initData(category, items, listUsers);
        initSectionsSidebar(category);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // A null holder is ignored. Any exception from startDrag is logged at debug level, and no
        // drag starts.
        if (viewHolder != null) {
            try {
                itemTouchHelper.startDrag(viewHolder);
            } catch (Exception ex) {
                Log.d(TAG, "onStartDrag: Exception", ex);
            }

        }
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    private void showOnboarding() {
        // Runs only while the stored preference asks for onboarding. The adapter adjusts its items
        // before the spotlight is shown.
        isOnboarding = Lookup.getPrefSetting().getShowOnboarding();
        if (!isOnboarding) return;
        adapter.correctItemForOnboarding();
        spotLightForm = new SpotLightForm(getActivity(), binding, this);
        spotLightForm.show();
    }

    public boolean isOnboarding() {
        return isOnboarding;
    }

    public void closeOnboarding() {
        // When the picker step is active, only that step closes. Otherwise the whole spotlight
        // closes and the preference is saved so onboarding does not show again.
        if (spotLightForm != null && isOnboarding) {
            if (isPickerOnboarding) {
                closePickerOnboarding();
            } else {
                spotLightForm.close();
                spotLightForm = null;
                isOnboarding = false;
                Lookup.getPrefSetting().setShowOnboarding(false);
            }
        }
    }

    public void setPickerOnboarding(boolean pickerOnboarding) {
        isPickerOnboarding = pickerOnboarding;
    }

    private void closePickerOnboarding() {
        // The picker item is saved before its step is closed, and then the step flag is cleared.
        savePickerOnboarding();
        spotLightForm.closePickerOnboarding();
        isPickerOnboarding = false;
    }

    private void savePickerOnboarding() {
        // Same packed rule as savePicker, applied to the spotlight's items: packed when the count
        // is above zero, with a row refresh only if the packed state changed.
        UserCategoryItemModel itemNew = spotLightForm.getPickerItem();
        UserCategoryItemModel itemOld = spotLightForm.getPickerItemOld();
        itemNew.setPacked(itemNew.getCount() > 0 ? PACKED : UNPACKED);
        Lookup.getUserCategoryItemService().savePickerItem(itemNew);
        if (itemOld.getPacked() != itemNew.getPacked()) {
            adapter.refreshPickerItem(itemNew, itemNew.getPacked() == PACKED);
        }
    }

    /**
     * Carries raw swipe deltas from touchListener to the debounced chain in setDebounce.
     */
    private PublishSubject<Float> publishSubject = PublishSubject.create();

    private final OnSwipeTouchListener touchListener = new OnSwipeTouchListener() {

        @Override
        public void onSwipeForY(float y) {
            // A zero delta is dropped, so it neither changes directionOfMovement nor resets the
            // debounce timer.
            if (y != 0) {
                directionOfMovement = (y > 0) ? true : false;
                publishSubject.onNext(y);
            }
        }

        @Override
        public void onActionUp() {
            closer();
        }

        @Override
        public void velocityTracker() {
            if (binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                expandAll();
            }
        }
    };

    private void setDebounce() {
        // Only the last delta of a burst gets through. observeOn moves the work back to the
        // Android main thread because every step resizes views.
        publishSubject.debounce(debounceTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Float>() {
                    @Override
                    public void call(Float aFloat) {
                        prepareSwipeList(aFloat);
                    }
                });
    }

    private void prepareSwipeList(Float aFloat) {
        // A positive delta collapses only if the list can scroll; a negative one is always
        // applied. Afterwards the adapter's fast item is saved or reset, and every open swipe row
        // is closed.
        if (aFloat > 0 && isNeedScrolling()) {
            swipeList(aFloat);
        } else if (aFloat < 0) {
            swipeList(aFloat);
        }
        adapter.saveOrResetFastItem();
        adapter.closeAllSwipe();
    }

    /**
     * Starts at the collapse window; ExpandOrCollapseEvent overwrites it.
     */
    private int debounceTime = DEBOUNCE_TIME_COLLAPSE;
}

/*
 * Shows categories and their items as one grouped RecyclerView with sticky headers, a side index
 * and a toolbar that shrinks and grows with vertical swipes. onViewCreated builds the toolbar,
 * presenter, adapter, data and sidebar in that order, and the view method initData hands loaded
 * lists to the adapter and rebuilds the sidebar. Data-change events reload everything through
 * presenter.initData and then scroll to the touched row. Swipe deltas pass through a debounced
 * PublishSubject before resizing the toolbar, while finger release and flings run 200 ms
 * animations to a fully collapsed or expanded header. Custom sort mode turns off swipe resizing,
 * sticky headers and the sidebar until it ends.
 */
package com.caldavik.upack.view.fragment.baselist;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.databinding.BaseListFragmentBinding;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.domain.events.ExpandOrCollapseEvent;
import com.caldavik.upack.domain.events.InvalidateHeaderStickyBaseEvent;
import com.caldavik.upack.domain.events.IsCustomSortEvent;
import com.caldavik.upack.domain.events.SelectItemFromSearchEvent;
import com.caldavik.upack.domain.events.SetPositionEvent;
import com.caldavik.upack.domain.events.categoryevent.AddCategoryEvent;
import com.caldavik.upack.domain.events.categoryevent.DeleteCategoryEvent;
import com.caldavik.upack.domain.events.categoryevent.EditCategoryEvent;
import com.caldavik.upack.domain.events.categoryevent.InitDataBaseListEvent;
import com.caldavik.upack.domain.events.categoryitemevent.AddCategoryItemEvent;
import com.caldavik.upack.domain.events.categoryitemevent.AddCategoryItemFromSearchEvent;
import com.caldavik.upack.domain.events.categoryitemevent.CategoryItemEvent;
import com.caldavik.upack.domain.events.categoryitemevent.DeleteCategoryItemEvent;
import com.caldavik.upack.domain.events.categoryitemevent.DeleteCategoryItemFromSearchEvent;
import com.caldavik.upack.domain.events.categoryitemevent.EditCategoryItemEvent;
import com.caldavik.upack.domain.events.categoryitemevent.SetDeleteIconEvent;
import com.caldavik.upack.domain.events.syncevent.SyncModifyEvent;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.domain.presenters.BaseListPresenter;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.OnSwipeTouchListener;
import com.caldavik.upack.view.adapter.baselist.BaseItemTouchHelperCallback;
import com.caldavik.upack.view.adapter.baselist.BaseListAdapter;
import com.caldavik.upack.view.adapter.baselist.WrapperItem;
import com.caldavik.upack.view.adapter.touchhelper.OnStartDragListener;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.easysidebar.EasySidebar;
import com.caldavik.upack.view.fragment.AnimationUtil;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.ToolBarDrawable;
import com.caldavik.upack.view.syncdata.ModifySyncData;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class BaseListFragment extends BaseFragment
        implements EasySidebar.OnClickSectionListener, BaseListView, OnStartDragListener {

    public static final String BASE_LIST_FRAGMENT = "baseListFragment";
    public static final String BASE_LIST_SELECTED = "baseListSelected";
    /**
     * Quiet periods in milliseconds for the swipe debounce; the expand or collapse event picks
     * between them.
     */
    private static final int DEBOUNCE_TIME_EXPAND = 600;
    private static final int DEBOUNCE_TIME_COLLAPSE = 100;
    /**
     * Icon top-margin bounds in dp: search stays within 10 to 42 and delete within 8 to 40,
     * converted with Utility.dpToPx wherever they are used.
     */
    private static final int topMarginSearchImageMax = 42;
    private static final int topMarginSearchImageMin = 10;
    private static final int topMarginDeleteImageMax = 40;
    private static final int topMarginDeleteImageMin = 8;
    private BaseListFragmentBinding binding;
    private BaseListPresenter presenter;
    private BaseListAdapter adapter;
    private ToolBarDrawable toolBarDrawable;
    private LinearLayoutManager linearLayoutManager;
    private StickyRecyclerHeadersDecoration headersDecor;
    private StickyRecyclerHeadersTouchListener stickyTouchListener;
    /**
     * True when the last non-zero swipe delta was positive; closer reads it on finger release to
     * choose between collapsing and expanding.
     */
    private boolean directionOfMovement;
    /**
     * Set only while a header animation runs, so collapseToolBar leaves the shadow alone and the
     * animation listeners decide it instead.
     */
    private boolean isAnimationHeader;
    private boolean isTablet;
    private ItemTouchHelper itemTouchHelper;
    private PackingDialog questionDialog;
    private DialogQuestionBinding questionBinding;
    private final StickyRecyclerHeadersTouchListener.OnHeaderClickListener headerClick = new
            StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                @Override public void onHeaderClick(View view, int position, long headerId) {

                    // When checkFastItem is true, every group is collapsed first, so the row
                    // offsets that the scroll uses belong to a fully collapsed list.
                    if (adapter.checkFastItem()) {
                        adapter.setExpandGroup(false);
                        adapter.collapseAllGroup();
                    }

                    // The sticky header id is used directly as the group index into
                    // adapter.getGroup().
                    setVisiblePositionCategory((int) headerId);
                }
            };
    private final View.OnClickListener prepareForSearchListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (adapter.checkFastItem()) {
                // Passes the UUIDs of every item currently marked for deletion, so the search
                // screen can show the same selection.
                navigation.showBaseSearchList(getListSelectItems());
            }
        }
    };
    /**
     * Only the full-change callback is overridden, so sticky headers are rebuilt after
     * notifyDataSetChanged but not after range notifications.
     */
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView
            .AdapterDataObserver() {
        @Override public void onChanged() {
            headersDecor.invalidateHeaders();
        }
    };
    private final View.OnClickListener onOkMultiDeleteListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // The dialog closes before the delete runs; both refer to the most recent dialog that
            // deleteSelectItem built.
            questionDialog.dismiss();
            adapter.deleteMultiSelectItems();
        }
    };
    private final View.OnClickListener onCancelCallback = new View.OnClickListener() {
        @Override public void onClick(View v) {
            questionDialog.dismiss();
        }
    };
    private final View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            deleteSelectItem();
        }
    };
    private boolean isSyncModify = false;
    /**
     * A collapse shows the toolbar shadow only once the animation ends, when the toolbar has
     * reached its minimum height.
     */
    private final Animator.AnimatorListener animatorCollapseListener = new Animator
            .AnimatorListener() {
        @Override public void onAnimationStart(Animator animation) {
            isAnimationHeader = true;
        }

        @Override public void onAnimationEnd(Animator animation) {
            setShadowToolBar(ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX);
            isAnimationHeader = false;
        }

        @Override public void onAnimationCancel(Animator animation) {
        }

        @Override public void onAnimationRepeat(Animator animation) {
        }
    };
    private final Animator.AnimatorListener animatorExpandListener = new Animator
            .AnimatorListener() {
        // An expand hides the shadow right at the start, because setShadowToolBar shows it only at
        // exactly the minimum height.
        @Override public void onAnimationStart(Animator animation) {
            setShadowToolBar(ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX);
            isAnimationHeader = true;
        }

        @Override public void onAnimationEnd(Animator animation) {
            isAnimationHeader = false;
        }

        @Override public void onAnimationCancel(Animator animation) {
        }

        @Override public void onAnimationRepeat(Animator animation) {
        }
    };
    /**
     * Carries raw vertical swipe deltas from touchListener to the debounced subscription made in
     * setDebounce.
     */
    private PublishSubject<Float> publishSubject = PublishSubject.create();
    private final OnSwipeTouchListener touchListener = new OnSwipeTouchListener() {
        @Override public void onSwipeForY(float y) {
            // Zero deltas are dropped, so they neither flip the stored direction nor restart the
            // debounce timer.
            if (y != 0) {
                directionOfMovement = y > 0;
                publishSubject.onNext(y);
            }
        }

        @Override public void onActionUp() {
            closer();
        }

        @Override public void velocityTracker() {
            // A fast fling expands the header unless the toolbar already has its full height.
            if (binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                expandAll();
            }
        }
    };
    private int debounceTime = DEBOUNCE_TIME_COLLAPSE;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.base_list_fragment,
                container, false);
        // On tablets the swipe listener is never attached, so the toolbar keeps its size there.
        isTablet = Utility.isTablet(getActivity());
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigation.setHomeAsUp();
        initToolBar();
        // The presenter must exist before initAdapter, because the adapter is constructed with it;
        // data load and sidebar setup come after, since both read the adapter.
        presenter = new BaseListPresenter(this);
        initAdapter();
        initAdapterData();
        initSideBar(adapter.getGroup());
        setDebounce();
    }

    @Nullable @Override public String getScreenName() {
        return getString(R.string.screen_base_list);
    }

    private void initToolBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            binding.toolbarTitle.setText(getString(R.string.base_line_title));
        }
        initToolBarDrawable();
        binding.imageSearch.setOnClickListener(prepareForSearchListener);
        binding.imageDelete.setOnClickListener(deleteListener);
    }

    private void initToolBarDrawable() {
        toolBarDrawable = new ToolBarDrawable(getActivity());
        initShadowToolbar();
        binding.toolbar.setBackground(toolBarDrawable);
    }

    private void initShadowToolbar() {
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE,
                toolBarDrawable.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE,
                toolBarDrawable.getBottomLayer());
    }

    private void initSideBar(List<CategoryModel> groups) {
        binding.sidebar.setFloatView(binding.floatingTv);
        binding.sidebar.setOnClickSectionListener(this);
        initSectionsSidebar(groups);
        // The side index is shown only while groups are expanded, matching the
        // ExpandOrCollapseEvent handler.
        binding.sidebar.setVisibility(adapter.isExpandGroup() ? View.VISIBLE : View.GONE);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Home backs out of category sort first, then item sort, and finishes the activity only
        // when neither is active; every menu item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            if (adapter.isCustomSortCategory()) {
                adapter.hideCustomSortCategory();
            } else if (adapter.isCustomSortItem()) {
                adapter.hideCustomSortItem();
            } else {
                getActivity().finish();
            }
        }
        return true;
    }

    private void initAdapterData() {
        presenter.initData();
    }

    private void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(linearLayoutManager);
        adapter = new BaseListAdapter(getActivity(), navigation, presenter, this);
        binding.list.setAdapter(adapter);
        if (!isTablet) {
            binding.list.setOnTouchListener(touchListener);
        }
        // The sticky decoration, its touch listener and the observer all wrap this single adapter,
        // so replacing the adapter means rebuilding them too.
        headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        adapter.registerAdapterDataObserver(adapterDataObserver);
        binding.list.addItemDecoration(headersDecor);
        stickyTouchListener = new StickyRecyclerHeadersTouchListener(binding.list, headersDecor);
        stickyTouchListener.setOnHeaderClickListener(headerClick);
        binding.list.addOnItemTouchListener(stickyTouchListener);
        // The drag helper kept in itemTouchHelper is what onStartDrag uses to begin a drag on a
        // row.
        ItemTouchHelper.Callback callback = new BaseItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.list);
    }

    private void initSectionsSidebar(List<CategoryModel> groups) {
        // One section per group, in group order, so a section index equals a group index for
        // getPositionOnDataHeader.
        List<String> sections = new ArrayList<>();
        for (CategoryModel name : groups) {
            sections.add(name.getName());
        }
        binding.sidebar.setSections(sections);
    }

    public void onEventMainThread(CategoryItemEvent event) {
        adapter.initChild(event.getList(), event.getPosition());
    }

    public void onEventMainThread(SetPositionEvent event) {
        linearLayoutManager.scrollToPositionWithOffset(event.getPosition(), event.getOffset());
    }

    public void onEventMainThread(AddCategoryEvent event) {
        initAdapterData();
        // After the full reload, scrolls so the added category's row is at the top; setPosition
        // skips -1.
        setPosition(adapter.getBasePosition().getPositionForUUID(event.getCategoryModel()
                .getUUID()));
    }

    public void onEventMainThread(EditCategoryEvent event) {
        initAdapterData();
        setPosition(adapter.getBasePosition().getPositionForUUID(event.getCategoryModel().getUUID
                ()));
    }

    public void onEventMainThread(DeleteCategoryEvent event) {
        initAdapterData();
    }

    public void onEventMainThread(AddCategoryItemEvent event) {
        initAdapterData();
        // Item rows are placed one position above the item itself, so the row before it stays in
        // view.
        setPosition(adapter.getBasePosition().getPositionForUUID(event.getCategoryItemModel()
                .getUUID()) - 1);
    }

    public void onEventMainThread(DeleteCategoryItemEvent event) {
        initAdapterData();
    }

    public void onEventMainThread(EditCategoryItemEvent event) {
        initAdapterData();
        setPosition(adapter.getBasePosition().getPositionForUUID(event.getCategoryItemModel()
                .getUUID()) - 1);
    }

    public void onEventMainThread(AddCategoryItemFromSearchEvent event) {
        initAdapterData();
    }

    public void onEventMainThread(DeleteCategoryItemFromSearchEvent event) {
        initAdapterData();
    }

    public void onEventMainThread(SetDeleteIconEvent event) {
        binding.imageDelete.setVisibility(event.isVisible() ? View.VISIBLE : View.GONE);
        // A zero delta leaves the margins unchanged except for clamping them back into their dp
        // ranges and reapplying them.
        setTopMarginIconMax(0);
    }

    public void onEventMainThread(ExpandOrCollapseEvent event) {
        binding.sidebar.setVisibility(event.isExpand() ? View.VISIBLE : View.GONE);
        debounceTime = event.isExpand() ? DEBOUNCE_TIME_EXPAND : DEBOUNCE_TIME_COLLAPSE;
    }

    public void onEventMainThread(SelectItemFromSearchEvent event) {
        adapter.setSelectItem(event.getItemUUID(), event.isSelect());
    }

    public void onEventMainThread(InvalidateHeaderStickyBaseEvent event) {
        headersDecor.invalidateHeaders();
    }

    public void onEventMainThread(SyncModifyEvent event) {
        modifyDataFromSync(event.getModifySyncData());
    }

    public void onEventMainThread(IsCustomSortEvent event) {
        // Entering sort mode hides search and delete, collapses the header, swaps the title,
        // detaches swipe resizing and sticky headers; leaving restores the header, the decoration
        // and header clicks.
        boolean isShow = event.isCustomSort();
        binding.imageSearch.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.imageDelete.setVisibility(View.GONE);
        changeHeader(isShow);
        setTitle(isShow);
        binding.list.setOnTouchListener(isShow ? null : touchListener);
        if (isShow) {
            // MIN_HEIGHT_TOOLBAR_PX is passed as a positive delta, which always shrinks the
            // toolbar and clamps it at the minimum height.
            collapseToolBar(ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX);
            binding.list.removeItemDecoration(headersDecor);
            stickyTouchListener.setOnHeaderClickListener(null);
        } else {
            binding.list.addItemDecoration(headersDecor);
            stickyTouchListener.setOnHeaderClickListener(headerClick);
        }
        // The sidebar stays hidden in sort mode and whenever groups are collapsed.
        binding.sidebar.setVisibility(isShow || !adapter.isExpandGroup() ? View.GONE :
                View.VISIBLE);
    }

    private void changeHeader(boolean isShow) {
        if (isShow) {
            collapseAll();
        } else if (binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
            expandAll();
        }
    }

    private void setTitle(boolean isShow) {
        int title = isShow ? R.string.titleSortBaseList : R.string.base_line_title;
        binding.toolbarTitle.setText(getString(title));
    }

    public void onEventMainThread(InitDataBaseListEvent event) {
        initAdapterData();
        // Reloads, then marks every row from 0 to getItemCount() as changed so visible rows
        // rebind.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    private void setPosition(int position) {
        // -1 means no row matched the UUID, so the list is left where it is.
        if (position != -1) {
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override public void onClickSection(int section) {
        // The tapped section index maps to the position of that group's header row, which is
        // scrolled to the top.
        int position = adapter.getBasePosition().getPositionOnDataHeader(section);
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.list.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    private void deleteSelectItem() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Builds a new binding and dialog on each tap; the dialog listeners act on whichever
        // dialog was built last.
        questionBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_question, null, false);
        questionBinding.ok.setOnClickListener(onOkMultiDeleteListener);
        questionBinding.cancel.setOnClickListener(onCancelCallback);
        questionBinding.tvText.setText(getActivity().getString(R.string.multi_delete_question));
        questionBinding.ok.setText(getActivity().getString(R.string.delete));
        setColorButtonDialog();
        questionDialog = new PackingDialog(getActivity(), questionBinding.getRoot());
        questionDialog.show();
    }

    private void setColorButtonDialog() {
        questionBinding.ok.setTextColor(ContextCompat.getColor(getActivity(), R.color
                .colorRedValid));
        Utility.setColorText(getActivity(), questionBinding.cancel);
    }

    // Shrinks the toolbar on upward swipe, grows it back only while the list is at its top.
    private void collapseToolBar(float dy) {
        // Positive dy shrinks: a 30 px delta on a 200 px toolbar gives 170 px, raised to
        // MIN_HEIGHT_TOOLBAR_PX if lower, and the icon margins drop by 30 px.
        int deltaY = (int) dy;
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.toolbar
                .getLayoutParams();
        int maxHeight = params.height;
        if (deltaY > 0) {
            int height = maxHeight - deltaY;
            params.height = height < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX ? ToolBarDrawable
                    .MIN_HEIGHT_TOOLBAR_PX : height;
            setTopMarginIconMin(Math.abs(deltaY));
        } else if (deltaY < 0) {
            // Growing happens only when the first row is fully visible; otherwise a negative delta
            // leaves the height unchanged.
            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                maxHeight += Math.abs(deltaY);
                setTopMarginIconMax(Math.abs(deltaY));
                // The grown height is capped at MAX_HEIGHT_TOOLBAR_PX; a result still below the
                // minimum keeps the current height.
                params.height = maxHeight >= ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX ?
                        ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX :
                        maxHeight < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX ? params.height :
                                maxHeight;
            }
        }
        binding.toolbar.setLayoutParams(params);
        // While an animation runs its listeners own the shadow, so the shadow is set here only for
        // swipe-driven resizes.
        if (!isAnimationHeader) {
            setShadowToolBar(params.height);
        }
        initShadowToolbar();
    }

    private void setTopMarginIconMin(int deltaY) {
        LinearLayout.LayoutParams paramsSearch = (LinearLayout.LayoutParams) binding
                .imageSearch.getLayoutParams();
        LinearLayout.LayoutParams paramsDelete = (LinearLayout.LayoutParams) binding.imageDelete
                .getLayoutParams();

        // Both margins move by the same delta, then each is clamped into its own dp range before
        // the params are reapplied.
        paramsSearch.topMargin -= deltaY;
        paramsDelete.topMargin -= deltaY;

        if (paramsSearch.topMargin < Utility.dpToPx(topMarginSearchImageMin)) {
            paramsSearch.topMargin = Utility.dpToPx(topMarginSearchImageMin);
        }

        if (paramsSearch.topMargin > Utility.dpToPx(topMarginSearchImageMax)) {
            paramsSearch.topMargin = Utility.dpToPx(topMarginSearchImageMax);
        }

        if (paramsDelete.topMargin < Utility.dpToPx(topMarginDeleteImageMin)) {
            paramsDelete.topMargin = Utility.dpToPx(topMarginDeleteImageMin);
        }

        if (paramsDelete.topMargin > Utility.dpToPx(topMarginDeleteImageMax)) {
            paramsDelete.topMargin = Utility.dpToPx(topMarginDeleteImageMax);
        }
        binding.imageSearch.setLayoutParams(paramsSearch);
        binding.imageDelete.setLayoutParams(paramsDelete);
    }

    private void setTopMarginIconMax(int deltaY) {
        LinearLayout.LayoutParams paramsSearch = (LinearLayout.LayoutParams) binding
                .imageSearch.getLayoutParams();
        LinearLayout.LayoutParams paramsDelete = (LinearLayout.LayoutParams) binding.imageDelete
                .getLayoutParams();

        // Both margins grow by the delta, then each is clamped into its own dp range, so repeated
        // swipes cannot push the icons past their expanded spots.
        paramsSearch.topMargin += deltaY;
        paramsDelete.topMargin += deltaY;

        if (paramsSearch.topMargin > Utility.dpToPx(topMarginSearchImageMax)) {
            paramsSearch.topMargin = Utility.dpToPx(topMarginSearchImageMax);
        }

        if (paramsSearch.topMargin < Utility.dpToPx(topMarginSearchImageMin)) {
            paramsSearch.topMargin = Utility.dpToPx(topMarginSearchImageMin);
        }

        if (paramsDelete.topMargin > Utility.dpToPx(topMarginDeleteImageMax)) {
            paramsDelete.topMargin = Utility.dpToPx(topMarginDeleteImageMax);
        }

        if (paramsDelete.topMargin < Utility.dpToPx(topMarginDeleteImageMin)) {
            paramsDelete.topMargin = Utility.dpToPx(topMarginDeleteImageMin);
        }
        binding.imageSearch.setLayoutParams(paramsSearch);
        binding.imageDelete.setLayoutParams(paramsDelete);
    }

    private void setShadowToolBar(int height) {
        // The shadow appears only at exactly the minimum height; any other height, even one pixel
        // taller, hides it.
        binding.frLayShadow.setVisibility(height == ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX ?
                View.VISIBLE : View.GONE);
    }

    private void closer() {
        // On finger release a positive last delta always collapses; otherwise the header expands
        // only when the first row is at least partly visible and the toolbar is not yet full
        // height.
        if (directionOfMovement) {
            collapseAll();
        } else if (linearLayoutManager.findFirstVisibleItemPosition() == 0 &&
                binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
            expandAll();
        }
    }

    private void setVisiblePositionCategory(int groupPosition) {
        // Looks up the group by index and scrolls its row to the top; the index must lie within
        // adapter.getGroup().
        CategoryModel categoryModel = adapter.getGroup().get(groupPosition);
        int position = adapter.getBasePosition().getPositionForUUID(categoryModel.getUUID());
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    private void expandAll() {
        List<Animator> animatorList = new ArrayList<>();
        // Targets match the expanded margin maxima: 10 * 4 + 2 = 42 dp for search and 8 * 5 = 40
        // dp for delete.
        animatorList.add(AnimationUtil.getAnimatorExpandToolBar(
                binding.toolbar,
                ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX,
                animatorExpandListener));

        animatorList.add(AnimationUtil.getAnimatorExpandImage(
                binding.imageSearch,
                Utility.dpToPx(topMarginSearchImageMin * 4 + 2)));

        // The delete icon is animated only while it is visible; a hidden one keeps its margin.
        if (getMultiDel()) {
            animatorList.add(AnimationUtil.getAnimatorExpandImage(
                    binding.imageDelete,
                    Utility.dpToPx(topMarginDeleteImageMin * 5)));
        }
        startAnimation(animatorList);
        initShadowToolbar();
    }

    private void collapseAll() {
        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(AnimationUtil.getAnimatorCollapseToolBar(
                binding.toolbar,
                ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX,
                animatorCollapseListener));

        // Collapse targets are the margin minima, 10 dp for search and 8 dp for delete.
        animatorList.add(AnimationUtil.getAnimatorCollapseImage(
                binding.imageSearch,
                Utility.dpToPx(topMarginSearchImageMin)));

        if (getMultiDel()) {
            animatorList.add(AnimationUtil.getAnimatorCollapseImage(
                    binding.imageDelete,
                    Utility.dpToPx(topMarginDeleteImageMin)));
        }
        startAnimation(animatorList);
    }

    private void startAnimation(List<Animator> animatorList) {
        AnimatorSet animatorSet = new AnimatorSet();
        // All animators start at once and share one 200 ms decelerating timing, so toolbar and
        // icons finish together.
        animatorSet.playTogether(animatorList);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(200L);
        animatorSet.start();
    }

    @Override protected int layout() {
        return R.layout.base_list_fragment;
    }

    public BaseListAdapter getListAdapter() {
        return adapter;
    }

    private boolean getMultiDel() {
        // Visibility of the delete icon stands for multi-delete mode in the expand and collapse
        // animations.
        return binding.imageDelete.getVisibility() == View.VISIBLE;
    }

    private ArrayList<String> getListSelectItems() {
        ArrayList<String> selectItems = new ArrayList<>();
        // Walks every child list of every group and collects the UUIDs of items marked for
        // deletion, in group order.
        List<List<CategoryItemModel>> listChild = adapter.getChildes();
        for (List<CategoryItemModel> itemModelsList : listChild) {
            for (CategoryItemModel categoryItemModel : itemModelsList) {
                if (categoryItemModel.isDelete()) {
                    selectItems.add(categoryItemModel.getUUID());
                }
            }
        }
        return selectItems;
    }

    private void modifyDataFromSync(ModifySyncData modifySyncData) {
        // Sync updates are dropped while either sort mode is active and when both the category and
        // item lists are empty.
        if (adapter.isCustomSortCategory() || adapter.isCustomSortItem()) {
            return;
        }
        if (modifySyncData.getCategoryList().size() == 0 && modifySyncData.getCategoryItemList()
                .size() == 0) {
            return;
        }
        initAdapterData();
        // The flag lets refreshSidebar rebuild the index and setSyncMessage show the toast; it is
        // cleared only once the toast is shown.
        isSyncModify = true;
        refreshSidebar();
        setSyncMessage();
    }

    private void setSyncMessage() {
        // The toast needs the fragment's view to exist and be shown; otherwise isSyncModify stays
        // true.
        if (isSyncModify && isFragmentVisible()) {
            Toast.makeText(getActivity(), getString(R.string.upgrade_message), Toast.LENGTH_SHORT)
                    .show();
            isSyncModify = false;
        }
    }

    private void refreshSidebar() {
        if (isSyncModify) {
            initSectionsSidebar(adapter.getGroup());
        }
    }

    private boolean isFragmentVisible() {
        // isShown also checks ancestor visibility, so a view that is attached but hidden counts as
        // not visible.
        return getView() != null && getView().isShown();
    }

    @Override public void initSectionsSidebar() {
        initSectionsSidebar(adapter.getGroup());
    }

    @Override public Context getBaseContext() {
        return getActivity();
    }

    @Override public void initData(List<CategoryModel> group, List<List<CategoryItemModel>>
            childes, List<WrapperItem> destination) {
        // The side index is rebuilt from the adapter's group list after each load, so its sections
        // follow the current categories.
        adapter.initData(group, childes, destination);
        initSectionsSidebar(adapter.getGroup());
    }

    @Override public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // A null holder is ignored, so no drag starts.
        if (viewHolder != null)
            itemTouchHelper.startDrag(viewHolder);
    }

    private void setDebounce() {
        // Only the last delta of a burst arrives, after debounceTime ms with no new deltas, and it
        // is handled on the main thread because it changes views.
        publishSubject
                .debounce(debounceTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Float>() {
                    @Override public void call(Float delta) {
                        prepareSwipeList(delta);
                    }
                });
    }

    private void prepareSwipeList(float delta) {
        // The toolbar resizes first, then the adapter's fast-item state is saved or reset and
        // every open swipe row is closed.
        collapseToolBar(delta);
        adapter.saveOrResetFastItem();
        adapter.closeAllSwipe();
    }
}

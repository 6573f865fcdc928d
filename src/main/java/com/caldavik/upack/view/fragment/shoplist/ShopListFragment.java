/*
 * Hosts a shopping list screen with two pages, one for all items and one for items without a shop,
 * for one pack list or for all shopping lists, and switches between them with two filter buttons.
 * Vertical drag deltas from the pages' touch listener go into a PublishSubject, are debounced and
 * passed to prepareSwipeList. That method shrinks or grows the filter header first and moves the
 * toolbar only once the header reaches its limit. Lifting the finger snaps both fully open or
 * closed with a 200 ms animation. The isFilterAll flag decides which page the current-adapter and
 * layout-manager helpers address, so it must be flipped before those helpers are read during a
 * page switch. Events delivered to the onEventMainThread methods and presenter callbacks reload
 * page data, titles, sidebar sections and scroll positions.
 */
package com.caldavik.upack.view.fragment.shoplist;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.databinding.ShopListFragmentBinding;
import com.caldavik.upack.domain.events.ExpandOrCollapseEvent;
import com.caldavik.upack.domain.events.InvalidateHeaderStickyShopEvent;
import com.caldavik.upack.domain.events.SetPositionEvent;
import com.caldavik.upack.domain.events.shoplistevent.DeleteListFromShopListEvent;
import com.caldavik.upack.domain.events.shoplistevent.EmptyShopListEvent;
import com.caldavik.upack.domain.events.syncevent.SyncModifyEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.DeleteUserCategoryItemEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.EditUserCategoryItemEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.OnSwipeTouchListener;
import com.caldavik.upack.view.adapter.shoplist.ShopListAdapter;
import com.caldavik.upack.view.adapter.shoplist.WrapperShop;
import com.caldavik.upack.view.easysidebar.EasySidebar;
import com.caldavik.upack.view.fragment.AnimationUtil;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.Position;
import com.caldavik.upack.view.fragment.ToolBarDrawable;
import com.caldavik.upack.view.syncdata.ModifySyncData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Implements EasySidebar section clicks and the ShopListView callbacks that the presenter uses to
 * push data into each page.
 */
public class ShopListFragment extends BaseFragment implements EasySidebar.OnClickSectionListener,
        ShopListView {
    /**
     * Debounce windows in milliseconds for swipe deltas, chosen by ExpandOrCollapseEvent: the
     * longer one while groups are expanded.
     */
    private static final int DEBOUNCE_TIME_EXPAND = 600;
    private static final int DEBOUNCE_TIME_COLLAPSE = 100;
    /**
     * Wait in milliseconds between preparing the incoming page and switching to it.
     */
    private static final int DELAY_SWITCHING_PAGES = 200;
    /**
     * The filter indicator moves in 10 steps posted 10 ms apart, at 0, 10, and so on up to 90 ms.
     */
    private static final int COUNT_STEP_ANIMATION = 10;
    private static final int DELAY_STEP_ANIMATION = 10;

    /**
     * Page indexes in ShoppingPagerAdapter: isFilterAll true maps to PAGE_ALL and false maps to
     * PAGE_NOSHOP.
     */
    public final static int PAGE_ALL = 0;
    public final static int PAGE_NOSHOP = 1;

    private ShopListFragmentBinding binding;
    private ToolBarDrawable toolBarDrawable;

    /**
     * Absolute size of the first negative delta at the top of the list, used by collapseToolBar as
     * a baseline so that only movement beyond it grows the toolbar; 0 means no baseline is set.
     */
    private int yDown;
    /**
     * True when the last nonzero drag delta was positive, which tells closer to collapse rather
     * than expand.
     */
    private boolean directionOfMovement;
    /**
     * Layout heights cached once from the layout params, with -1 meaning not read yet;
     * heightHeader is the full expanded height of the scroll header.
     */
    private int heightListName = -1;
    private int heightFilters = -1;
    private int heightHeader = -1;
    private boolean isOnePackList;
    private boolean isFilterAll;
    /**
     * Null unless the launching intent carries a single pack list; a non-null value switches the
     * screen into single-list mode.
     */
    private PackListModel packListModel;
    /**
     * Layout params of the sliding filter indicator, kept so its left margin can be changed in
     * place step by step.
     */
    private LinearLayout.LayoutParams paramsLayoutSelect;
    private final View.OnClickListener onClickButtonAll = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setFilterAll();
        }
    };
    private final View.OnClickListener onClickButtonNoShop = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setFilterNoShop();
        }
    };
    /**
     * Set when a sync changed data, and cleared only once the update toast has been shown.
     */
    private boolean isSyncModify = false;
    /**
     * Scroll anchor of the page being left, handed to the incoming page by initPages; it stays
     * null until first captured.
     */
    private Position position;
    /**
     * Last expand state reported by ExpandOrCollapseEvent; it controls the sidebar and is passed
     * to a page when switching.
     */
    private boolean isExpandGroup;

    /**
     * set while the header animation runs; suppresses shadow updates of the ToolBar;
     */
    private boolean isAnimationHeader;
    /**
     * Collapse animation: marks the header as animating and, at the end, sets the shadow as for
     * the minimum toolbar height, which shows it.
     */
    private final Animator.AnimatorListener animatorCollapseListener =
            new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    isAnimationHeader = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    setShadowToolBar(ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX);
                    isAnimationHeader = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            };
    /**
     * Expand animation: hides the shadow right at the start, because the shadow only shows at the
     * minimum toolbar height.
     */
    private final Animator.AnimatorListener animatorExpandListener =
            new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    setShadowToolBar(ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX);
                    isAnimationHeader = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isAnimationHeader = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            };

    /**
     * The pager and its two pages; both fragments must exist before setPager builds the adapter
     * from them.
     */
    private ShoppingPagerAdapter pagerAdapter;
    private ShoppingAllFragment allFragment;
    private ShoppingNoShopFragment noShopFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reads the pack list from the activity's intent extras; if the intent carries no extras,
        // getExtras returns null and this line throws.
        binding = DataBindingUtil.inflate(inflater, R.layout.shop_list_fragment, container, false);
        packListModel = getActivity().getIntent().getExtras().getParcelable("PackListModel");
        isOnePackList = packListModel != null;
        isFilterAll = true;

        // A null saved state means a fresh start, so new page fragments are created; otherwise the
        // existing ones are restored by the pager id. This must run before setPager, which passes
        // both fragments to the adapter.
        initFragments(savedInstanceState == null);
        setPager();
        initTitle();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigation.setHomeAsUp();
        initToolBar();
        initFilters();
        // Header heights are cached after the view exists, from the layout params of the list-name
        // and filter rows.
        initHeightHeader();
        // The sidebar starts hidden and is shown only when an ExpandOrCollapseEvent reports
        // expanded groups.
        binding.sidebar.setVisibility(View.GONE);
        // The presenter receives this view only after the pager is set, because its callbacks
        // write into pagerAdapter pages.
        Lookup.getShopListPresenter().setView(this);
        // Starts the debounced swipe pipeline that touchListener feeds.
        setDebounce();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_shop_list);
    }

    private void setPager(){
        pagerAdapter = new ShoppingPagerAdapter(getActivity().getSupportFragmentManager(),
                allFragment, noShopFragment);
        binding.pager.setAdapter(pagerAdapter);
        // With only two pages, an offscreen limit of 1 keeps both pages alive, so getPage can also
        // reach the hidden page, for example to save its scroll position or to invalidate its
        // headers.
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setSwipeLocked(true);
        binding.pager.setScrollDurationFactor(3);
    }

    @Override
    public void onClickSection(int position) {
        // Maps the sidebar section index to the adapter position of that group's header and
        // scrolls that header to the top with no offset.
        int p = getCurrentAdapter().getPositionOnDataHeader(position);
        getCurrentLayoutManager().scrollToPositionWithOffset(p, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button acts, by finishing the activity; every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

    private void initToolBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Title text is set only when an action bar exists, but the toolbar background is set
        // either way.
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
            binding.toolbarTitle.setText(getString(isOnePackList
                    ? R.string.title_shopping_list : R.string.lists_shopping));
        }

        initToolBarDrawable();
    }

    private void initToolBarDrawable() {
        toolBarDrawable = new ToolBarDrawable(getActivity(), 2);
        initShadowToolbar();
        binding.toolbar.setBackground(toolBarDrawable);
    }

    private void initShadowToolbar() {
        // Both drawable layers are rendered in software; initShadowToolbar runs again after each
        // toolbar resize and each expand.
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getBottomLayer());
    }

    private void initFilters() {
        binding.buttonAll.setOnClickListener(onClickButtonAll);
        binding.buttonNoShop.setOnClickListener(onClickButtonNoShop);
        initFiltersButtons();
    }

    private void initFiltersButtons() {
        paramsLayoutSelect = (LinearLayout.LayoutParams) binding.select.getLayoutParams();
        // The indicator covers half the screen width, one half per filter, and setSelectButtons
        // moves it by that same half width.
        paramsLayoutSelect.width = Utility.getScreenWidth(getActivity()) / 2;
        binding.select.setLayoutParams(paramsLayoutSelect);
        binding.select.setBackgroundResource(Lookup.getPrefSetting().isPinkTheme()
                ? R.color.colorSecondPink : R.color.colorFirstGreen);
    }

    private void setFilterAll() {
        // Does nothing when All is already active. The flag is flipped first so that the
        // NOT-current helpers address the page being left; that page's scroll anchor is saved
        // before the incoming page is prepared with it.
        if (!isFilterAll) {
            isFilterAll = true;
            setCurrentPositionInList();
            setFastChangeAdapter();
            initPages();
            // After 200 ms, the indicator slides, the pager animates to the page, and the sidebar
            // sections are rebuilt from the new page's groups.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSelectButtons();
                    binding.pager.setCurrentItem(PAGE_ALL, true);
                    initSideBar(getCurrentAdapter().getGroup());
                }
            }, DELAY_SWITCHING_PAGES);
        }
    }

    private void setFilterNoShop() {
        // Mirror of setFilterAll for the no-shop page, with the same order: flag, anchor, fast
        // change, then page setup.
        if (isFilterAll) {
            isFilterAll = false;
            setCurrentPositionInList();
            setFastChangeAdapter();
            initPages();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSelectButtons();
                    binding.pager.setCurrentItem(PAGE_NOSHOP, true);
                    initSideBar(getCurrentAdapter().getGroup());
                }
            }, DELAY_SWITCHING_PAGES);
        }
    }

    private void setSelectButtons() {
        // Example: a 1080 px screen gives 540 / 10 = 54 px per step. Ten posts move the indicator
        // 540 px in total, to the left for All and to the right for No shop.
        final int step = Utility.getScreenWidth(getActivity()) / 2 / COUNT_STEP_ANIMATION;
        Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // isFilterAll is read when each step runs, not when the step is posted.
                paramsLayoutSelect.leftMargin = paramsLayoutSelect.leftMargin
                        + step * (isFilterAll ? -1 : 1);
                binding.select.setLayoutParams(paramsLayoutSelect);
            }
        };

        for (int i = 0; i < COUNT_STEP_ANIMATION; i++) {
            handler.postDelayed(runnable, i * DELAY_STEP_ANIMATION);
        }
    }

    private void initTitleForOnePackList(int countItems) {
        // In single-list mode, the list name, filters and list show only when the list has items.
        // An empty list hides the two rows and leaves the list invisible but still laid out.
        if (countItems != 0) {
            binding.relLayListName.setVisibility(View.VISIBLE);
            binding.tvListName.setText(packListModel.getName());
            binding.relLayFilters.setVisibility(View.VISIBLE);
            binding.relLayList.setVisibility(View.VISIBLE);
        } else {
            binding.relLayListName.setVisibility(View.GONE);
            binding.relLayFilters.setVisibility(View.GONE);
            binding.relLayList.setVisibility(View.INVISIBLE);
        }
    }

    private void initTitleForLists(int countItems) {
        // In all-lists mode the list-name row is always hidden. With no items, the flag is reset
        // to All, so the current-page helpers address PAGE_ALL.
        binding.relLayListName.setVisibility(View.GONE);
        if (countItems == 0) {
            binding.relLayFilters.setVisibility(View.GONE);
            binding.relLayList.setVisibility(View.INVISIBLE);
            isFilterAll = true;
        } else {
            binding.relLayFilters.setVisibility(View.VISIBLE);
            binding.relLayList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After a list is removed, the shown page reloads, the title and empty label are recomputed,
     * and both pages get their touch listener set again.
     */
    public void onEventMainThread(DeleteListFromShopListEvent event) {
        initAdapterData();
        initTitle();
        pagerAdapter.getPage(PAGE_ALL).setTouchListener();
        pagerAdapter.getPage(PAGE_NOSHOP).setTouchListener();
    }

    /**
     * Only the page selected by isFilterAll is reloaded.
     */
    public void onEventMainThread(EditUserCategoryItemEvent event) {
        initAdapterData();
    }

    /**
     * Deleting an item only refreshes the counts and the touch listeners; page data is not
     * reloaded here.
     */
    public void onEventMainThread(DeleteUserCategoryItemEvent event) {
        initTitle();
        pagerAdapter.getPage(PAGE_ALL).setTouchListener();
        pagerAdapter.getPage(PAGE_NOSHOP).setTouchListener();
    }

    public void onEventMainThread(SetPositionEvent event) {
        // Applied to both pages, not only the shown one.
        pagerAdapter.getPage(PAGE_ALL).getLinearLayoutManager()
                .scrollToPositionWithOffset(event.getPosition(), event.getOffset());
        pagerAdapter.getPage(PAGE_NOSHOP).getLinearLayoutManager()
                .scrollToPositionWithOffset(event.getPosition(), event.getOffset());
    }

    public void onEventMainThread(InvalidateHeaderStickyShopEvent event) {
        // Either page may have no sticky-header decoration yet, hence the null checks.
        if (pagerAdapter.getPage(PAGE_ALL).getHeadersDecoration() != null) {
            pagerAdapter.getPage(PAGE_ALL).getHeadersDecoration().invalidateHeaders();
        }
        if (pagerAdapter.getPage(PAGE_NOSHOP).getHeadersDecoration() != null) {
            pagerAdapter.getPage(PAGE_NOSHOP).getHeadersDecoration().invalidateHeaders();
        }
    }

    /**
     * Expanded groups show the sidebar, built from the current page's groups; collapsed groups
     * hide it. debounceTime becomes 600 ms while expanded and 100 ms while collapsed.
     */
    public void onEventMainThread(ExpandOrCollapseEvent event) {
        isExpandGroup = event.isExpand();
        binding.sidebar.setVisibility(isExpandGroup ? View.VISIBLE : View.GONE);
        if (isExpandGroup) {
            initSideBar(getCurrentAdapter().getGroup());
        }
        debounceTime = isExpandGroup ? DEBOUNCE_TIME_EXPAND : DEBOUNCE_TIME_COLLAPSE;
    }

    /**
     * An empty list restores the full header and toolbar.
     */
    public void onEventMainThread(EmptyShopListEvent event) {
        expandAll();
    }

    private void initTitle() {
        // Counts the items of one pack list by its UUID in single-list mode, or across all shop
        // lists otherwise. The count decides which rows show and whether the empty label shows.
        int countItems =
        isOnePackList ? Lookup.getUserCategoryItemService().getCountAllItemsShopList(packListModel.getUUID())
                : Lookup.getPackListService().getCountItemsAllShopLists();

        if(isOnePackList) {
            initTitleForOnePackList(countItems);
        }else {
            initTitleForLists(countItems);
        }
        setInfoLabel(countItems);
    }

    public void onEventMainThread(SyncModifyEvent event) {
        modifyDataFromSync(event.getModifySyncData());
    }

    private void initAdapterData() {
        pagerAdapter.getPage(isFilterAll ? PAGE_ALL : PAGE_NOSHOP).loadAdapterData();
    }

    private void setInfoLabel(int countItems) {
        // The info frame is the empty-state label, shown only when there are zero items.
        binding.frameLayInfoList.setVisibility(
                countItems == 0 ? View.VISIBLE : View.GONE);
    }

    private void swipeList(float dy) {
        // The header goes first: the toolbar changes only when collapseHeaderScroll reports that
        // the header has reached 0 or its full height.
        boolean isUseToolbar = collapseHeaderScroll(dy);
        if (isUseToolbar) {
            collapseToolBar(dy);
        }
    }

    private void initHeightHeader() {
        // -1 marks an unread height, so each height is read at most once per instance.
        if (heightListName == -1) {
            heightListName = binding.relLayListName.getLayoutParams().height;
        }
        if (heightFilters == -1) {
            heightFilters = binding.relLayFilters.getLayoutParams().height;
        }
        // Example: filters at 48 px and list name at 40 px give 88 px in single-list mode, and 48
        // px otherwise.
        heightHeader = isOnePackList ? heightFilters + heightListName : heightFilters;
    }

    private void collapseToolBar(float dy) {
        // The cast drops fractions, so a delta of 0.7 moves nothing.
        int distance = (int) dy;
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams();

        int height = params.height;
        // A positive delta shrinks the toolbar, never below MIN_HEIGHT_TOOLBAR_PX.
        if (distance > 0) {

            int height2 = height - distance;
            params.height = height2 < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX
                    ? ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX : height2;

        } else if (distance < 0) {

            // Growing happens only while the first item is visible; elsewhere the baseline is
            // cleared.
            if (getCurrentLayoutManager().findFirstVisibleItemPosition() == 0) {
                // The first negative delta becomes the baseline. Example: at height 100, deltas of
                // -30 then -50 first set yDown to 30 and keep 100, then give 100 + (50 - 30) =
                // 120.
                yDown = yDown == 0 ? Math.abs(distance) : yDown;
                int height2 = height + (Math.abs(distance) - yDown);
                // Reaching the maximum clamps the height and clears the baseline; a result below
                // the minimum keeps the current height and clears the baseline too.
                if (height2 >= ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                    height2 = ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX;
                    yDown = 0;
                } else if (height2 < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX) {
                    height2 = params.height;
                    yDown = 0;
                }
                params.height = height2;
            } else {
                yDown = 0;
            }
        }

        binding.toolbar.setLayoutParams(params);
        // While an expand or collapse animation runs, its listener sets the shadow instead.
        if (!isAnimationHeader) {
            setShadowToolBar(params.height);
        }

        initShadowToolbar();
    }
    /**
     * Returns true only when the header reaches a limit in the drag's direction: 0 while
     * collapsing, or beyond heightHeader while expanding. A zero delta returns false at once.
     */
    private boolean collapseHeaderScroll(float dy) {
        if (dy == 0) {
            return false;
        }
        int distance = (int) dy;

        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) binding.scroll.getLayoutParams();

        // Negative params, the match or wrap constants, mean no fixed height is set yet, so the
        // measured height is used as the starting point.
        int height = params.height >= 0 ? params.height : binding.scroll.getHeight();
        if (distance > 0) {

            params.height = height - distance;

            // Example: height 30 and delta 50 give -20, which is clamped to 0 and reported, so the
            // toolbar takes over.
            if (params.height <= 0) {
                params.height = 0;
                binding.scroll.setLayoutParams(params);
                return true;
            }
            binding.scroll.setLayoutParams(params);

        } else if (distance < 0) {

            // Example: heightHeader 88, height 70 and delta -30 give 100, which is clamped to 88
            // and reported.
            if (getCurrentLayoutManager().findFirstVisibleItemPosition() == 0) {
                params.height = height + Math.abs(distance);
                if (params.height  > heightHeader) {
                    params.height = heightHeader;
                    binding.scroll.setLayoutParams(params);
                    return true;
                }
                binding.scroll.setLayoutParams(params);
            }
        }
        return false;
    }

    private void setShadowToolBar(int height) {
        // The shadow shows only at exactly the minimum toolbar height.
        binding.frLayShadow.setVisibility(height == ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX
                ? View.VISIBLE : View.GONE);
    }

    private void closer() {
        // Runs on finger lift. A positive last delta snaps everything closed. Otherwise both open,
        // but only at the top of the list and only when the toolbar is not already at full height.
        if (directionOfMovement) {
            collapseAll();
        } else {
            if (getCurrentLayoutManager().findFirstVisibleItemPosition() == 0
                    && binding.toolbar.getHeight()
                    != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                expandAll();
            }
        }
    }

    private boolean isNeedScrolling() {
        // True while the last fully visible item is not the final one; otherwise isLastItem
        // decides.
        if (getCurrentLayoutManager().findLastCompletelyVisibleItemPosition() < getCurrentAdapter().getItemCount() - 1) {
            return true;
        } else {
            if (!isLastItem()) {
                return false;
            }
        }
        return true;
    }

    private boolean isLastItem() {
        int screenHeight = Utility.getScreenHeight(getActivity());

        View view = getCurrentLayoutManager().findViewByPosition(getCurrentLayoutManager().findLastCompletelyVisibleItemPosition());
        // No view at that position counts as the last item, so collapsing stays allowed.
        if (view == null) {
            return true;
        }
        int height = view.getHeight();

        // True when the item's top lies within one item height of the screen bottom. Example: a
        // 1920 px screen and a 120 px item need a top greater than 1800.
        return locateView(view).top > screenHeight - height;
    }

    private Rect locateView(View view) {
        Rect loc = new Rect();
        int[] location = new int[2];

        // A null view gives an empty Rect at 0,0.
        if (view == null) {
            return loc;
        }

        // Coordinates are absolute on the screen, which matches the screen height that isLastItem
        // compares against.
        view.getLocationOnScreen(location);

        loc.left = location[0];
        loc.top = location[1];
        loc.right = loc.left + view.getWidth();
        loc.bottom = loc.top + view.getHeight();
        return loc;
    }

    private void setCurrentPositionInList() {
        // Called after isFilterAll is flipped, so the NOT-current helpers return the page being
        // left.
        ShopListAdapter adapter = getNOTCurrentAdapter();
        if (adapter != null) {
            if (adapter.getGroup().size() > 0) {
                String uuid =
                        adapter.getUUIDForPosition(getNOTCurrentLayoutManager().findFirstCompletelyVisibleItemPosition());
                if (uuid != null) {
                    // The second value is 1 for expanded groups and 0 for collapsed ones; a null
                    // UUID keeps the previous anchor.
                    position = new Position(uuid, adapter.isExpandGroup() ? 1 : 0);
                }
            }
        }
    }

    private void initPages(){
        // Prepares the incoming page with the expand state and the saved anchor before the pager
        // switches to it.
        pagerAdapter.getPage(isFilterAll ? PAGE_ALL : PAGE_NOSHOP).initPage(
                isExpandGroup, position);
    }

    private void initSideBar(List<PackListModel> packListModels) {
        // Sets the float view and click listener again on each call, then replaces the sections.
        binding.sidebar.setFloatView(binding.floatingTv);
        binding.sidebar.setOnClickSectionListener(this);
        initSectionsSidebar(packListModels);
    }

    private void initSectionsSidebar(List<PackListModel> packListModels) {
        List<String> sections = new ArrayList<>();
        // One section per group name, in group order, so section indexes line up with the index
        // that onClickSection receives.
        for (PackListModel item : packListModels)
            sections.add(item.getName());
        binding.sidebar.setSections(sections);
    }

    private void expandAll() {
        List<Animator> animators = new ArrayList<>();

        // Moves the toolbar to full height and the header to heightHeader, played together.
        animators.add(AnimationUtil.getAnimatorExpandToolBar(
                binding.toolbar, ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX, animatorExpandListener));
        animators.add(AnimationUtil.getAnimatorExpandToolBar(
                binding.scroll, heightHeader, null));

        startAnimation(animators);
        initShadowToolbar();
    }

    private void collapseAll() {
        List<Animator> animators = new ArrayList<>();

        // Moves the toolbar to minimum height and the header to 0; the listener shows the shadow
        // when the animation ends.
        animators.add(AnimationUtil.getAnimatorCollapseToolBar(binding.toolbar,
                ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX, animatorCollapseListener));
        animators.add(AnimationUtil.getAnimatorCollapseToolBar(binding.scroll, 0, null));
        startAnimation(animators);
    }

    private void startAnimation(List<Animator> list) {
        // Both animators share one 200 ms decelerating run.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(list);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(200L);
        set.start();
    }

    private void modifyDataFromSync(ModifySyncData modifySyncData) {
        // The adapter is reloaded, and the sidebar and toast flagged, only when the sync changed
        // items or pack lists. The title is refreshed either way.
        if (modifySyncData.getUserCategoryItemList().size() != 0
                || modifySyncData.getPackList().size() != 0) {
            initAdapterData();
            isSyncModify = true;
        }
        initTitle();
        refreshSidebar();
        setSyncMessage();
    }

    /**
     * The toast waits for a visible fragment. The flag stays set until the toast shows, so a later
     * call can still show it.
     */
    private void setSyncMessage() {
        if (isSyncModify && isFragmentVisible()) {
            Toast.makeText(getActivity(), getString(R.string.upgrade_message), Toast.LENGTH_SHORT).show();
            isSyncModify = false;
        }
    }

    private void refreshSidebar() {
        // Sections are rebuilt only after a sync changed data, using the shown page's groups.
        if (isSyncModify) {
            initSectionsSidebar(getCurrentAdapter().getGroup());
        }
    }

    private boolean isFragmentVisible() {
        // Needs both an attached view and that view being shown on screen, which includes its
        // ancestors being visible.
        return getView() != null && getView().isShown();
    }

    @Override
    public void initDataAll(List<PackListModel> groups,
                            List<List<UserCategoryItemModel>> items,
                            List<WrapperShop> categories) {
        // Presenter callback: fills the all page with groups, item lists and shop categories.
        pagerAdapter.getPage(PAGE_ALL).initAdapterData(groups, items, categories);
    }

    @Override
    public void initDataNoPack(List<PackListModel> groups,
                               List<List<UserCategoryItemModel>> items,
                               List<WrapperShop> categories) {
        pagerAdapter.getPage(PAGE_NOSHOP).initAdapterData(groups, items, categories);
    }

    private void setFastChangeAdapter() {
        // Called after the flag flips, so fast change goes to the incoming page's adapter; a page
        // with no adapter yet is skipped.
        ShopListAdapter adapter = getCurrentAdapter();
        if (adapter != null) {
            adapter.setFastChange(true);
        }
    }

    private ShopListAdapter getCurrentAdapter() {
        // This helper and the three below pick a page from isFilterAll; the NOT variants return
        // the other page.
        return pagerAdapter.getPage(isFilterAll ? PAGE_ALL : PAGE_NOSHOP).getAdapter();
    }

    private ShopListAdapter getNOTCurrentAdapter() {
        return pagerAdapter.getPage(isFilterAll ? PAGE_NOSHOP : PAGE_ALL).getAdapter();
    }

    private LinearLayoutManager getCurrentLayoutManager() {
        return pagerAdapter.getPage(isFilterAll ? PAGE_ALL : PAGE_NOSHOP).getLinearLayoutManager();
    }

    private LinearLayoutManager getNOTCurrentLayoutManager() {
        return pagerAdapter.getPage(isFilterAll ? PAGE_NOSHOP : PAGE_ALL).getLinearLayoutManager();
    }

    private void initFragments(boolean isNew){
        initAllFragment(isNew);
        initUnPackFragment(isNew);
    }

    private void initAllFragment(boolean isNew){
        if(isNew){
            allFragment = ShoppingAllFragment.newInstance(packListModel);
        }else{
            allFragment = ShoppingAllFragment.restoreInstance(getActivity(), binding.pager.getId());
        }
        // Tablets skip the swipe listener, so drags on this page never collapse the header or
        // toolbar there.
        if (!Utility.isTablet(getActivity())) {
            allFragment.setListeners(touchListener);
        }
    }

    private void initUnPackFragment(boolean isNew){
        if(isNew){
            noShopFragment = ShoppingNoShopFragment.newInstance(packListModel);
        }else{
            noShopFragment = ShoppingNoShopFragment.restoreInstance(getActivity(), binding.pager.getId());
        }
        if (!Utility.isTablet(getActivity())) {
            noShopFragment.setListeners(touchListener);
        }
    }

    /**
     * Carries raw drag deltas. The debounced stream passes on only the latest value, after a quiet
     * period.
     */
    private PublishSubject<Float> publishSubject = PublishSubject.create();

    private void setDebounce() {
        // Debounces for debounceTime as it stands at this call, then runs prepareSwipeList on the
        // main thread.
        publishSubject
                .debounce(debounceTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Float>() {
                    @Override
                    public void call(Float event) {
                        prepareSwipeList(event);
                    }
                });
    }

    private void prepareSwipeList(float event) {
        // Collapsing moves only when isNeedScrolling allows it; expanding always moves. Open swipe
        // rows are closed either way.
        if (event > 0) {
            if (isNeedScrolling()) {
                swipeList(event);
            }
        } else if (event < 0) {
            swipeList(event);
        }
        getCurrentAdapter().closeAllSwipe();
    }

    private final OnSwipeTouchListener touchListener = new OnSwipeTouchListener(){

        @Override
        public void onSwipeForY(float event) {
            // Zero deltas are dropped before they reach the direction flag or the stream.
            if(event != 0) {
                directionOfMovement = event > 0;
                publishSubject.onNext(event);
            }
        }

        @Override
        public void onActionUp() {
            closer();
        }

        @Override
        public void velocityTracker() {
            // Restores the full header and toolbar unless the toolbar already has full height.
            if (binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                expandAll();
            }
        }
    };

    /**
     * Starts at the collapse window; ExpandOrCollapseEvent updates it.
     */
    private int debounceTime = DEBOUNCE_TIME_COLLAPSE;

    @Override
    protected int layout() {
        // The same layout that onCreateView inflates.
        return R.layout.shop_list_fragment;
    }
}

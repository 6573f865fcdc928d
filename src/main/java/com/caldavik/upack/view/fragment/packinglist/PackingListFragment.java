/*
 * Drives the packing-list screen: a two-page pager showing all items or only unpacked items, a
 * collapsible header and toolbar, a category sidebar, a floating button, a picker dialog and the
 * select-all and sync dialogs. Finger drags on either list arrive through listTouchListener, go
 * into publishSubject, are debounced, and then resize the header scroll area first and the toolbar
 * second; lifting the finger snaps both fully open or closed with animations. Data changes arrive
 * as EventBus events and presenter callbacks, which reload the visible page and refresh the
 * labels. The isFilterAll flag picks the page that every getCurrent helper returns, and the shared
 * position field carries the scroll anchor from one page to the other when the filter changes.
 */
package com.caldavik.upack.view.fragment.packinglist;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.databinding.DialogQuestionBinding;
import com.caldavik.upack.databinding.PackingListFragmentBinding;
import com.caldavik.upack.domain.action.packlist.FinishPackingListAction;
import com.caldavik.upack.domain.events.EndInitPackingDataAdapter;
import com.caldavik.upack.domain.events.InvalidateHeaderStickyPackingEvent;
import com.caldavik.upack.domain.events.PickerEventPacking;
import com.caldavik.upack.domain.events.SetPositionPackingEvent;
import com.caldavik.upack.domain.events.ShowFABEvent;
import com.caldavik.upack.domain.events.categoryevent.DeleteCategoryEvent;
import com.caldavik.upack.domain.events.packlistevent.EmptyPackListEvent;
import com.caldavik.upack.domain.events.syncevent.SyncModifyEvent;
import com.caldavik.upack.domain.events.usercategoryevent.EditUserCategoryEvent;
import com.caldavik.upack.domain.events.usercategoryevent.ExpandOrCollapseUserCategoryEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.AddUserCategoryItemEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.ChangePercentEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.DeleteUserCategoryItemEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.DeleteUserCategoryItemFromSearchEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.EditUserCategoryItemEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.SetSelectPackingAllEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.OnSwipeTouchListener;
import com.caldavik.upack.view.adapter.WrapperUser;
import com.caldavik.upack.view.adapter.packinglist.PackingListAdapter;
import com.caldavik.upack.view.dialog.PackingDialog;
import com.caldavik.upack.view.easysidebar.EasySidebar;
import com.caldavik.upack.view.fragment.AnimationUtil;
import com.caldavik.upack.view.fragment.BaseFragment;
import com.caldavik.upack.view.fragment.Position;
import com.caldavik.upack.view.fragment.ToolBarDrawable;
import com.caldavik.upack.view.fragment.packinglist.onboarding.SpotLightPacking;
import com.caldavik.upack.view.picker.Picker;
import com.caldavik.upack.view.picker.PickerDialog;
import com.caldavik.upack.view.syncdata.ModifyData;
import com.caldavik.upack.view.syncdata.ModifySyncData;
import com.shawnlin.numberpicker.NumberPicker;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Acts as the sidebar's section-click listener and as the presenter's PackingListView, so
 * presenter results and sidebar taps both land here.
 */
public class PackingListFragment extends BaseFragment implements EasySidebar.OnClickSectionListener, PackingListView {

    public static final String PACKING_LIST_FRAGMENT = "packingListFragment";
    public static final String PACKED = "packed";
    /**
     * Page indexes into pagerAdapter; PAGE_ALL is in use while isFilterAll is true and PAGE_UNPACK
     * otherwise.
     */
    public static final int PAGE_ALL = 0;
    public static final int PAGE_UNPACK = 1;

    private PackingListFragmentBinding binding;

    private PackListModel packListModel;
    private UserCategoryItemModel pickerItemModel;

    private ToolBarDrawable toolBarDrawable;

    /**
     * Full layout height of the header scroll area, captured once in initHeightHeader; -1 means it
     * has not been captured yet. It is the upper bound when the header grows back and the target
     * height for expandAll.
     */
    private int heightHeader = -1;
    /**
     * Quiet period in milliseconds for the swipe debounce, switched between the expand and
     * collapse values by ExpandOrCollapseUserCategoryEvent.
     */
    private int debounceTime = DEBOUNCE_TIME_COLLAPSE;

    /**
     * Chooses the page used by every getCurrent helper: true means PAGE_ALL, false means
     * PAGE_UNPACK.
     */
    private boolean isFilterAll;
    private boolean isExpandGroup;
    /**
     * True while an expand or collapse AnimatorSet is running; collapseToolBar then leaves the
     * shadow to the animator listeners.
     */
    private boolean isAnimationHeader;
    /**
     * True when the last non-zero swipe delta was positive; closer reads it on finger up to choose
     * collapsing over expanding.
     */
    private boolean directionOfMovement;
    private boolean isShowPicker;
    private boolean isTablet;

    /**
     * Layout params of the filter selection indicator, changed in place by setSelectButtons
     * through leftMargin.
     */
    private LinearLayout.LayoutParams paramsLayoutSelect;

    /**
     * Carries raw swipe deltas from listTouchListener to the debounced subscriber built in
     * setDebounce.
     */
    private PublishSubject<Float> publishSubject = PublishSubject.create();
    /**
     * Scroll anchor, an item UUID plus group mode, shared by both pages; written when the filter
     * changes or the form opens and read by initPages and the navigation calls.
     */
    private Position position;

    private SpotLightPacking spotLightPacking;
    private PackingDialog messageDialog;

    private boolean isOnboarding;

    private final static int FAB_DELAY = 500;
    /**
     * Top-margin bounds in dp for the shop and search icons; each search bound is 3 dp above the
     * matching shop bound, and the clamp code always sets the pair together.
     */
    private static final int topMarginShopImageMin = 10;
    private static final int topMarginSearchImageMin = 13;
    private static final int topMarginShopImageMax = 40;
    private static final int topMarginSearchImageMax = 43;
    /**
     * Pixel threshold on the per-event scroll distance dy; at or below it scrollListener leaves
     * the floating button alone.
     */
    private static final int PREVIOUS_VISIBLE_ITEM = 4;
    private static final int DEBOUNCE_TIME_COLLAPSE = 100;
    private static final int DEBOUNCE_TIME_EXPAND = 600;
    private static final int DELAY_SWITCHING_PAGES = 200;
    /**
     * setSelectButtons splits the indicator's travel into this many moves, posted this many
     * milliseconds apart.
     */
    private static final int COUNT_STEP_ANIMATION = 10;
    private static final int DELAY_STEP_ANIMATION = 10;
    private static final int DELAY_SHOW_FAB = 200;

    private PackingPagerAdapter pagerAdapter;
    private PackingUnPackFragment unPackFragment;
    private PackingAllFragment allFragment;

    /**
     * Hides the floating button when the list scrolls by more than the threshold with positive dy
     * and shows it for negative dy, each with its scale animation. This listener is detached while
     * a finger drag is in progress.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (Math.abs(dy) > PREVIOUS_VISIBLE_ITEM) {
                if (dy > 0) {
                    binding.fabToPack.setHideAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_hide_fab));
                    binding.fabToPack.hide(true);
                } else {
                    binding.fabToPack.setShowAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_show_fab));
                    binding.fabToPack.show(true);
                }
            }
        }

    };


    /**
     * Opens the search list anchored at the current position. When the visible page has an
     * adapter, navigation happens only if checkFastItem returns true; with no adapter it goes
     * straight through. The shop and filter listeners below use the same gate.
     */
    private final View.OnClickListener prepareForSearchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getCurrentAdapter() != null) {
                if (getCurrentAdapter().checkFastItem()) {
                    navigation.showPackingSearchList(packListModel, getCurrentPositionForForm());
                }
            } else {
                navigation.showPackingSearchList(packListModel, getCurrentPositionForForm());
            }
        }

    };

    private final View.OnClickListener shopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getCurrentAdapter() != null) {
                if (getCurrentAdapter().checkFastItem()) {
                    navigation.showShopList(packListModel);
                }
            } else {
                navigation.showShopList(packListModel);
            }
        }
    };


    /**
     * Opens the form for this list, anchored at the first fully visible row when one can be found,
     * or else at the previously stored position.
     */
    private final View.OnClickListener clickFABListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Position position = getCurrentPositionForForm();
            navigation.showFormList(packListModel, position);
        }
    };

    private final View.OnClickListener onClickButtonAll = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getCurrentAdapter() != null) {
                if (getCurrentAdapter().checkFastItem()) {
                    setFilterAll();
                }
            } else {
                setFilterAll();
            }
        }
    };

    private final View.OnClickListener onClickButtonNoPack = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getCurrentAdapter() != null) {
                if (getCurrentAdapter().checkFastItem()) {
                    setFilterUnPack();
                }
            } else {
                setFilterUnPack();
            }
        }
    };

    /**
     * Mirrors whether the pack list is at exactly 100 percent, as reported by ChangePercentEvent;
     * it selects the icon, the dialog text and the value sent by select_UnSelectAll.
     */
    private boolean isSelectAll;

    /**
     * Set when a sync brought changes; refreshSidebar and setSyncMessage act only while it is set,
     * and setSyncMessage clears it.
     */
    private boolean isSyncModify = false;

    /**
     * OK on the deleted-by-sync dialog closes the whole host activity rather than only the dialog.
     */
    private final View.OnClickListener onOkMessageDialog = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            messageDialog.dismiss();
            getActivity().finish();
        }
    };

    private final View.OnClickListener onCancelSelectAll = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            messageDialog.dismiss();
        }
    };


    /**
     * Collapse listener: the toolbar shadow is switched on only once the toolbar has reached its
     * minimum height at the end.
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
     * Expand listener: the shadow is hidden at the start, because MAX height is not MIN and
     * setShadowToolBar therefore makes it GONE.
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

    @Override
    protected int layout() {
        return R.layout.packing_list_fragment;
    }

    /**
     * The pack list is read from the host activity's intent extras under the key PackListModel, so
     * the activity has to be started with that parcelable. The screen starts on the all-items
     * page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packListModel = getActivity().getIntent().getExtras().getParcelable("PackListModel");
        isFilterAll = true;
        isTablet = Utility.isTablet(getActivity());
    }

    /**
     * Order matters here: initFragments must run before setPager, which hands allFragment and
     * unPackFragment to the pager adapter. A null savedInstanceState means a first open, so new
     * page fragments are created; otherwise the existing ones are restored by the pager's id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.packing_list_fragment, container, false);

        // Registers this fragment as the presenter's view, which is how initDataAll,
        // initDataUnPack and refreshCategory reach it.
        Lookup.getPackingListPresenter().setView(this);

        initFilters();
        initFAB();
        initFragments(savedInstanceState == null);
        setPager();
        setListenerForSelectAll();

        return binding.getRoot();
    }

    /**
     * initHeightHeader must read the header height before any swipe shrinks it; the sidebar stays
     * hidden until groups are expanded, and setDebounce starts listening for swipe deltas.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navigation.setHomeAsUp();
        initToolBar();
        initHeightHeader();

        binding.sidebar.setVisibility(View.GONE);
        setDebounce();
    }

    /**
     * Refreshes the empty-state layout and the percentage each time the screen comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        initScreen();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_packing_list);
    }

    /**
     * An offscreen page limit of 1 keeps the other page alive, so both adapters and layout
     * managers stay reachable through getPage. Swiping is locked, so pages change only through the
     * filter buttons, using the slower smooth scroll set by the duration factor.
     */
    private void setPager() {
        pagerAdapter = new PackingPagerAdapter(getActivity().getSupportFragmentManager(),
                allFragment, unPackFragment);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setSwipeLocked(true);
        binding.pager.setScrollDurationFactor(3);
    }

    /**
     * Maps a sidebar section index to its adapter position and puts that row at the top of the
     * list with zero offset.
     */
    @Override
    public void onClickSection(int sectionIndex) {
        int position = getCurrentAdapter().getPackingPosition().getPositionOnDataHeader(sectionIndex);
        getCurrentLayoutManager().scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        Lookup.getPackListService().getPercentPackList(packListModel.getUUID());
    }

    /**
     * Up finishes the activity; every item, including ones not handled here, is reported as
     * consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }


    /**
     * A packing-item count of zero for this pack list switches to the empty layout: info label
     * shown, name and filter rows gone, list hidden. In that state the toolbar is animated fully
     * open if it is shorter than its maximum, and the floating button is brought back if it is
     * hidden.
     */
    private void initScreen() {

        boolean emptyList = Lookup.getUserCategoryItemService().
                getCountPackingItemAction(packListModel.getUUID()) == 0;

        setInfoLabel(emptyList);
        initTitleList(emptyList);

        if (emptyList && binding.toolbar.getLayoutParams().height < ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
            expandAll();
        }
        if (emptyList && binding.fabToPack.isHidden()) showFAB(true);
        Lookup.getPackListService().getPercentPackList(packListModel.getUUID());
    }

    private void setInfoLabel(boolean isEmpty) {
        binding.frameLayInfoList.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void initTitleList(boolean isEmpty) {
        binding.tvListName.setText(packListModel.getName());
        binding.relLayListName.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.relLayFilters.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.relLayList.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
        binding.relLayList.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The title is shown in a separate view, so the action bar's own title is turned off; the
     * title text is set only when an action bar exists.
     */
    private void initToolBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            binding.toolbarTitle.setText(getString(R.string.packing_list));
        }

        binding.imageSearch.setOnClickListener(prepareForSearchListener);
        binding.imageShop.setOnClickListener(shopListener);
        initToolBarDrawable();
    }

    /**
     * Builds the toolbar's background drawable and applies its layers to the toolbar as software
     * layer paints before using it as background.
     */
    private void initToolBarDrawable() {
        toolBarDrawable = new ToolBarDrawable(getActivity(), 1);
        initShadowToolbar();
        binding.toolbar.setBackground(toolBarDrawable);
    }

    /**
     * Called again after each toolbar height change in collapseToolBar and at the end of
     * expandAll.
     */
    private void initShadowToolbar() {
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getUpperLayer());
        binding.toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, toolBarDrawable.getBottomLayer());
    }

    private void initFilters() {
        binding.buttonAll.setOnClickListener(onClickButtonAll);
        binding.buttonNoPacking.setOnClickListener(onClickButtonNoPack);
        initFiltersButtons();
    }

    /**
     * The selection indicator is made half the screen wide and colored from the pink or green
     * theme preference.
     */
    private void initFiltersButtons() {
        paramsLayoutSelect = (LinearLayout.LayoutParams) binding.select.getLayoutParams();
        paramsLayoutSelect.width = Utility.getScreenWidth(getActivity()) / 2;
        binding.select.setLayoutParams(paramsLayoutSelect);
        binding.select.setBackgroundResource(Lookup.getPrefSetting().isPinkTheme() ? R.color.colorSecondPink
                : R.color.colorFirstGreen);

    }

    /**
     * Acts only when switching away from the unpacked page, so repeated taps do nothing. The
     * anchor is taken from the unpacked page before initPages hands it to the all page; the flag
     * is flipped first, so after the 200 ms delay getCurrentAdapter already returns the all page's
     * adapter for the sidebar.
     */
    private void setFilterAll() {
        if (!isFilterAll) {
            isFilterAll = true;
            setPositionForAllFilter();
            initPages(PAGE_ALL);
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

    /**
     * Mirror of setFilterAll: the anchor is taken from the all page while it is still current,
     * then the unpacked page is prepared and shown after the same 200 ms delay.
     */
    private void setFilterUnPack() {
        if (isFilterAll) {
            isFilterAll = false;
            setPositionForUnPackFilter();
            initPages(PAGE_UNPACK);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSelectButtons();
                    binding.pager.setCurrentItem(PAGE_UNPACK, true);
                    initSideBar(getCurrentAdapter().getGroup());
                }
            }, DELAY_SWITCHING_PAGES);
        }
    }

    /*
    * Moves the selection indicator to the chosen filter in small delayed steps.
    */
    private void setSelectButtons() {
        // Example: a 1080 px wide screen gives 540 / 10 = 54 px per step, so ten steps posted at 0
        // to 90 ms move the indicator 540 px; any remainder of the integer division is dropped.
        // The direction is read from isFilterAll when each step runs, leftward for the all filter.
        final int step = (Utility.getScreenWidth(getActivity()) / 2) / COUNT_STEP_ANIMATION;
        Handler handler = new Handler();
        for (int i = 0; i < COUNT_STEP_ANIMATION; i++) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    paramsLayoutSelect.leftMargin += step * (isFilterAll ? -1 : 1);
                    binding.select.setLayoutParams(paramsLayoutSelect);
                }
            }, i * DELAY_STEP_ANIMATION);
        }
    }

    /**
     * EventBus main-thread handlers start here; each data-changing one reloads the visible page,
     * and those that can change the item count also rerun initScreen so the empty layout stays
     * correct.
     */
    public void onEventMainThread(EditUserCategoryEvent event) {
        initAdapterData();
    }

    public void onEventMainThread(DeleteCategoryEvent event) {
        initAdapterData();
        initScreen();
    }

    public void onEventMainThread(DeleteUserCategoryItemEvent event) {
        initAdapterData();
        initScreen();
    }

    public void onEventMainThread(DeleteUserCategoryItemFromSearchEvent event) {
        initAdapterData();
        initScreen();
    }

    /**
     * Scrolls the visible list to the position carried by the event; setPosition skips -1.
     */
    public void onEventMainThread(SetPositionPackingEvent event) {
        setPosition(event.getPosition());
    }

    /**
     * After the reload the new item's row is looked up by UUID and the list is scrolled one row
     * above it, so the preceding row stays in view: row 5 scrolls to 4, row 0 stays at 0, and -1
     * (not found) causes no scroll.
     */
    public void onEventMainThread(AddUserCategoryItemEvent event) {
        initAdapterData();
        int position = getCurrentAdapter().getPackingPosition().
                getPositionForUUID(event.getModel().getUUID());
        if (position != -1) {
            position = position != 0 ? --position : position;
            setPosition(position);
        }
        Lookup.getPackListService().getPercentPackList(packListModel.getUUID());
    }

    /**
     * Same scroll rule as for an added item, but without requesting the percentage again.
     */
    public void onEventMainThread(EditUserCategoryItemEvent event) {
        initAdapterData();
        int position = getCurrentAdapter().getPackingPosition().
                getPositionForUUID(event.getUserCategoryItemModel().getUUID());
        if (position != -1) {
            position = position != 0 ? --position : position;
            setPosition(position);
        }
    }

    /**
     * Recomputes the sticky headers of the page currently shown.
     */
    public void onEventMainThread(InvalidateHeaderStickyPackingEvent event) {
        pagerAdapter.getPage(isFilterAll ? PAGE_ALL : PAGE_UNPACK).
                getHeadersDecoration().invalidateHeaders();
    }

    /**
     * A show event stores the item and opens the picker; a hide event only clears the flag.
     */
    public void onEventMainThread(PickerEventPacking event) {
        isShowPicker = event.isShow();
        if (isShowPicker) {
            pickerItemModel = event.getUserCategoryItemModel();
            startPicker();
        }
    }

    /**
     * The sidebar is visible only with groups expanded, and is refilled from the visible adapter
     * at that moment. Expanded groups use the longer 600 ms debounce value and collapsed ones 100
     * ms.
     */
    public void onEventMainThread(ExpandOrCollapseUserCategoryEvent event) {
        isExpandGroup = event.isExpand();
        binding.sidebar.setVisibility(isExpandGroup ? View.VISIBLE : View.GONE);
        if (isExpandGroup) {
            initSideBar(getCurrentAdapter().getGroup());
        }
        debounceTime = isExpandGroup ? DEBOUNCE_TIME_EXPAND : DEBOUNCE_TIME_COLLAPSE;
    }

    public void onEventMainThread(ShowFABEvent event) {
        showFAB(event.isShow());
    }

    /**
     * An emptied pack list opens the header, toolbar and icons fully.
     */
    public void onEventMainThread(EmptyPackListEvent event) {
        expandAll();
    }

    public void onEventMainThread(SyncModifyEvent event) {
        modifyDataFromSync(event.getModifySyncData());
    }

    public void onEventMainThread(FinishPackingListAction action) {
        getActivity().finish();
    }

    /**
     * -1 means no position and is skipped; any other row goes to the top with zero offset.
     */
    private void setPosition(int position) {
        if (position != -1) {
            getCurrentLayoutManager().scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Each end of adapter initialisation advances onboarding; showOnboarding decides which of its
     * two stages runs.
     */
    public void onEventMainThread(EndInitPackingDataAdapter event) {
        showOnboarding();
    }

    /**
     * The list counts as fully packed only at exactly 100 percent; that flag picks the unpack-all
     * or pack-all icon.
     */
    public void onEventMainThread(ChangePercentEvent event) {
        isSelectAll = event.getPackListPercent().getPercent() == 100;
        binding.imagePackingAll.setImageResource(isSelectAll ? R.mipmap.ic_unpacking_all
                : R.mipmap.ic_packing_all);
    }

    public void onEventMainThread(SetSelectPackingAllEvent event) {
        initAdapterData();
        initScreen();
    }

    /**
     * Reloads only the page selected by isFilterAll.
     */
    private void initAdapterData() {
        pagerAdapter.getPage(isFilterAll ? PAGE_ALL : PAGE_UNPACK).
                loadAdapterData();
    }

    /**
     * The button starts hidden without animation and appears with its animation 500 ms later;
     * clicking it opens the form.
     */
    private void initFAB() {
        binding.fabToPack.hide(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.fabToPack.show(true);
            }
        }, FAB_DELAY);
        binding.fabToPack.setOnClickListener(clickFABListener);
        setMenuButtonColor();
    }

    /**
     * Showing is delayed by 200 ms and animated; hiding is immediate and not animated.
     */
    private void showFAB(boolean show) {
        if (show) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.fabToPack.show(true);
                }
            }, DELAY_SHOW_FAB);
        } else {
            binding.fabToPack.hide(false);
        }
    }

    /**
     * Normal, pressed and ripple colors are all set to the same theme color.
     */
    private void setMenuButtonColor() {
        int color = Lookup.getPrefSetting().isPinkTheme() ? R.color.colorFirstPink
                : R.color.colorFirstGreen;
        binding.fabToPack.setColorNormalResId(color);
        binding.fabToPack.setColorPressedResId(color);
        binding.fabToPack.setColorRippleResId(color);
    }

    /**
     * The number-picker listeners write each change straight into pickerItemModel; nothing is
     * stored until the dialog is dismissed, when savePicker runs and the flag is cleared.
     */
    private void startPicker() {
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

        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                savePicker();
                isShowPicker = false;
            }
        };
        PickerDialog pickerDialog = new PickerDialog(getActivity(), picker, onDismissListener);
        pickerDialog.show();
        isShowPicker = true;
    }

    /**
     * A count of zero also resets packed to 0 and, after saving, removes the item from the other
     * list through the visible adapter; any other count is saved as it is.
     */
    private void savePicker() {
        if (pickerItemModel.getCount() == 0) {
            pickerItemModel.setPacked(0);
            Lookup.getUserCategoryItemService().savePickerItem(pickerItemModel);
            getCurrentAdapter().deleteItemFromOther(pickerItemModel);
        } else {
            Lookup.getUserCategoryItemService().savePickerItem(pickerItemModel);
        }
    }

    /**
     * The toolbar moves only once the header area has hit a bound for this delta, because
     * collapseHeaderScroll returns true only when it clamps to 0 or to heightHeader.
     */
    private void swipeList(float delta) {
        if (collapseHeaderScroll(delta)) {
            collapseToolBar(delta);
        }
    }

    /**
     * Captures the header's layout height only on the first call, so later shrinking never
     * overwrites the full height.
     */
    private void initHeightHeader() {
        if (heightHeader == -1) {
            heightHeader = binding.scroll.getLayoutParams().height;
        }
    }

    /**
     * A positive delta shrinks the toolbar and moves the icons up, clamped at
     * MIN_HEIGHT_TOOLBAR_PX; e.g. height 150 with delta 30 becomes 120 unless that is below the
     * minimum. A negative delta grows it only when the first row is fully visible or groups are
     * collapsed. The int cast drops any fractional part of delta.
     */
    private void collapseToolBar(float delta) {

        AppBarLayout.LayoutParams layoutParams =
                (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams();

        int height = layoutParams.height;
        int deltaToolBar = (int) delta;

        if (deltaToolBar > 0) { // Wrap

            height -= deltaToolBar;

            layoutParams.height = height < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX ? ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX : height;

            setTopMarginIconMin(Math.abs(deltaToolBar));

        } else if (deltaToolBar < 0
                && (getCurrentLayoutManager().findFirstCompletelyVisibleItemPosition() == 0 || !isExpandGroup)) { // Unwrap

            height += Math.abs(deltaToolBar);

            setTopMarginIconMax(Math.abs(deltaToolBar));

            // Growing past the maximum clamps to it; a result still below the minimum keeps the
            // current height; otherwise the new height is used.
            layoutParams.height = height >= ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX ? ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX
                    : height < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX ? layoutParams.height
                    : height;

            // Reaching full height brings the floating button back.
            if (height >= ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                binding.fabToPack.show(true);
            }
        }

        binding.toolbar.setLayoutParams(layoutParams);

        // While an animation runs, its listeners own the shadow state.
        if (!isAnimationHeader) {
            setShadowToolBar(layoutParams.height);
        }

        initShadowToolbar();
    }

    /**
     * Resizes the header scroll area by delta and reports whether it reached a bound. A negative
     * layout height, as for match_parent or wrap_content, falls back to the measured height.
     * Example: height 50 with delta 80 gives -30, clamped to 0, returns true; with delta 20 it
     * becomes 30 and returns false. Growing needs the first row fully visible; landing exactly on
     * heightHeader returns false, and the next negative delta then returns true.
     */
    private boolean collapseHeaderScroll(float delta) {
        if (delta == 0) {
            return false;
        }
        int deltaHeader = (int) delta;
        RelativeLayout.LayoutParams layoutParamsScroll =
                (RelativeLayout.LayoutParams) binding.scroll.getLayoutParams();

        int scrollHeight = layoutParamsScroll.height >= 0
                ? layoutParamsScroll.height
                : binding.scroll.getHeight();

        if (deltaHeader > 0) {
            layoutParamsScroll.height = scrollHeight - deltaHeader;
            if (layoutParamsScroll.height <= 0) {
                layoutParamsScroll.height = 0;
                binding.scroll.setLayoutParams(layoutParamsScroll);
                return true;
            }
            binding.scroll.setLayoutParams(layoutParamsScroll);
        } else if (deltaHeader < 0) {
            if (getCurrentLayoutManager().
                    findFirstCompletelyVisibleItemPosition() == 0) {
                layoutParamsScroll.height = scrollHeight + Math.abs(deltaHeader);
                if (layoutParamsScroll.height > heightHeader) {
                    layoutParamsScroll.height = heightHeader;
                    binding.scroll.setLayoutParams(layoutParamsScroll);
                    return true;
                }
                binding.scroll.setLayoutParams(layoutParamsScroll);
            }
        }
        return false;
    }

    /**
     * Moves both icons up by delta, clamping on the shop icon's margin only; when clamped, each
     * icon gets its own bound so the search icon stays 3 dp lower. The upper check covers a margin
     * that was already above the maximum.
     */
    private void setTopMarginIconMin(int delta) {

        LinearLayout.LayoutParams layoutParamsSearch = (LinearLayout.LayoutParams)
                binding.imageSearch.getLayoutParams();
        LinearLayout.LayoutParams layoutParamsShop = (LinearLayout.LayoutParams)
                binding.imageShop.getLayoutParams();

        layoutParamsSearch.topMargin -= delta;
        layoutParamsShop.topMargin -= delta;



        if (layoutParamsShop.topMargin < Utility.dpToPx(topMarginShopImageMin)) {
            layoutParamsShop.topMargin = Utility.dpToPx(topMarginShopImageMin);
            layoutParamsSearch.topMargin = Utility.dpToPx(topMarginSearchImageMin);
        }

        if (layoutParamsShop.topMargin > Utility.dpToPx(topMarginShopImageMax)) {
            layoutParamsShop.topMargin = Utility.dpToPx(topMarginShopImageMax);
            layoutParamsSearch.topMargin = Utility.dpToPx(topMarginSearchImageMax);
        }

        binding.imageSearch.setLayoutParams(layoutParamsSearch);
        binding.imageShop.setLayoutParams(layoutParamsShop);


    }

    /**
     * Counterpart of setTopMarginIconMin for growing: adds delta, then clamps both icons to their
     * maximum, or to their minimum if still below it.
     */
    private void setTopMarginIconMax(int delta) {

        LinearLayout.LayoutParams layoutParamsSearch = (LinearLayout.LayoutParams)
                binding.imageSearch.getLayoutParams();
        LinearLayout.LayoutParams layoutParamsShop = (LinearLayout.LayoutParams)
                binding.imageShop.getLayoutParams();

        layoutParamsSearch.topMargin += delta;
        layoutParamsShop.topMargin += delta;
        if (layoutParamsShop.topMargin > Utility.dpToPx(topMarginShopImageMax)) {
            layoutParamsShop.topMargin = Utility.dpToPx(topMarginShopImageMax);
            layoutParamsSearch.topMargin = Utility.dpToPx(topMarginSearchImageMax);
        }

        if (layoutParamsShop.topMargin < Utility.dpToPx(topMarginShopImageMin)) {
            layoutParamsShop.topMargin = Utility.dpToPx(topMarginShopImageMin);
            layoutParamsSearch.topMargin = Utility.dpToPx(topMarginSearchImageMin);
        }

        binding.imageSearch.setLayoutParams(layoutParamsSearch);
        binding.imageShop.setLayoutParams(layoutParamsShop);

    }

    /**
     * The shadow is visible only at exactly the minimum toolbar height; any other height hides it.
     */
    private void setShadowToolBar(int pxToHeightToolBar) {
        binding.frLayShadow.setVisibility(pxToHeightToolBar == ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the floating label and this fragment as section listener on every call, then rebuilds
     * the sections.
     */
    private void initSideBar(List<UserCategoryModel> categoryModelList) {
        binding.sidebar.setFloatView(binding.floatingTv);
        binding.sidebar.setOnClickSectionListener(this);
        initSectionsSidebar(categoryModelList);
    }

    /**
     * One section per category name, in the adapter's group order; an empty list gives no
     * sections.
     */
    private void initSectionsSidebar(List<UserCategoryModel> categoryModelList) {
        List<String> sections = new ArrayList<>();
        for (UserCategoryModel userCategoryModel : categoryModelList) {
            sections.add(userCategoryModel.getName());
        }
        binding.sidebar.setSections(sections);
    }

    /**
     * Anchors at the first fully visible row of the visible page, with group mode 1 for expanded
     * groups and 0 otherwise. If the adapter is missing or empty, or has no UUID for that row, the
     * previously stored position is returned, which is null if none was ever stored.
     */
    private Position getCurrentPositionForForm() {
        PackingListAdapter adapter = getCurrentAdapter();
        if (adapter != null && adapter.getGroup().size() > 0) {
            LinearLayoutManager manager = getCurrentLayoutManager();
            int position = manager.findFirstCompletelyVisibleItemPosition();
            String uuid = adapter.getUUIDForPosition(position);
            if (uuid != null) {
                int groupMode = adapter.isExpandGroup() ? 1 : 0;
                this.position = new Position(uuid, groupMode);
            }
        }
        return position;
    }

    /**
     * Runs while the unpacked page is still current, before switching to all: the last clicked
     * item's UUID is preferred, with the first fully visible row as fallback. The result is left
     * in the position field for initPages.
     */
    private void setPositionForAllFilter() {
        PackingListAdapter adapter = getAdapter(PAGE_UNPACK);
        LinearLayoutManager manager = getLayoutManager(PAGE_UNPACK);
        if (adapter != null && adapter.getGroup().size() > 0) {

            String uuid = adapter.getLastItemClickUUID();

            if (uuid == null) {
                int position = manager.findFirstCompletelyVisibleItemPosition();
                uuid = adapter.getUUIDForPosition(position);
            }


            if (uuid != null) {
                int groupMode = adapter.isExpandGroup() ? 1 : 0;
                this.position = new Position(uuid, groupMode);
            }
        }
    }

    /**
     * Runs before switching to the unpacked page. With expanded groups the anchor comes from
     * getUnPackItem over the fully visible range, skipped when either end is -1; otherwise it is
     * the first fully visible row. The position field is left unchanged when no UUID is found.
     */
    private void setPositionForUnPackFilter() {
        PackingListAdapter adapter = getAdapter(PAGE_ALL);
        LinearLayoutManager manager = getLayoutManager(PAGE_ALL);

        if (adapter != null && adapter.getGroup().size() > 0) {

            String uuid = null;

            if (adapter.isExpandGroup()) {

                int first = manager.findFirstCompletelyVisibleItemPosition();
                int last = manager.findLastCompletelyVisibleItemPosition();
                if (!(first == -1 || last == -1)) {
                    uuid = adapter.getUnPackItem(first, last);
                }
            } else {
                int position = manager.findFirstCompletelyVisibleItemPosition();
                uuid = adapter.getUUIDForPosition(position);
            }

            if (uuid != null) {
                int groupMode = adapter.isExpandGroup() ? 1 : 0;
                position = new Position(uuid, groupMode);
            }

        }
    }

    /**
     * Called on finger up. A positive last delta snaps everything closed; otherwise, if the list
     * shows its first row and the toolbar is not at full height, everything snaps open.
     */
    private void closer() {
        if (directionOfMovement) {
            collapseAll();
        } else if (getCurrentLayoutManager().findFirstVisibleItemPosition() == 0) {
            if (binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                expandAll();
            }
        }
    }

    /**
     * Positive swipes collapse the header only when this holds; through isLastItem it stops
     * collapsing while the last fully visible row sits high on the screen.
     */
    private boolean isNeedScrolling() {
        return getCurrentLayoutManager().findLastCompletelyVisibleItemPosition()
                < getCurrentAdapter().getItemCount() && isLastItem();
    }

    private boolean isLastItem() {
        LinearLayoutManager llm = getCurrentLayoutManager();
        int screenHeight = Utility.getScreenHeight(getActivity());
        // No view at that position counts as the last item.
        View childView = llm.findViewByPosition(llm.findLastCompletelyVisibleItemPosition());
        if (childView == null) {
            return true;
        }
        int childHeight = childView.getHeight();
        // Example: with a 1920 px screen and 100 px rows the bound is 1720, so a last fully
        // visible row whose top is at 1750 counts as last and one at 1600 does not.
        return locateView(childView).top > (screenHeight - childHeight * 2);
    }

    /**
     * Returns the view's rectangle in screen coordinates; a null view gives an empty Rect at 0,0.
     */
    private Rect locateView(View view) {

        Rect loc = new Rect();
        int[] location = new int[2];

        if (view == null) {
            return loc;
        }

        view.getLocationOnScreen(location);

        loc.left = location[0];
        loc.top = location[1];
        loc.right = loc.left + view.getWidth();
        loc.bottom = loc.top + view.getHeight();
        return loc;
    }

    /**
     * Hands the current expand state and the stored anchor to the page about to be shown.
     */
    private void initPages(int position) {
        pagerAdapter.getPage(position).initPage(isExpandGroup, this.position);
    }

    /**
     * The getCurrent helpers all read isFilterAll on each call, so their result switches pages as
     * soon as the flag is flipped.
     */
    public PackingListAdapter getCurrentAdapter() {
        return pagerAdapter.getPage(isFilterAll ? PAGE_ALL : PAGE_UNPACK).
                getAdapter();
    }

    private PackingListAdapter getAdapter(int pageNumber) {
        return pagerAdapter.getPage(pageNumber).
                getAdapter();
    }

    public LinearLayoutManager getCurrentLayoutManager() {
        return pagerAdapter.getPage(isFilterAll ? PAGE_ALL : PAGE_UNPACK).
                getLinearLayoutManager();
    }

    private LinearLayoutManager getLayoutManager(int position) {
        return pagerAdapter.getPage(position).getLinearLayoutManager();
    }

    public ViewDataBinding getCurrentBinding() {
        return pagerAdapter.getPage(isFilterAll ? PAGE_ALL : PAGE_UNPACK).
                getBinding();
    }

    /**
     * Cleared after each debounced swipe, so setPositionForAllFilter prefers the clicked item only
     * if no swipe was processed since the click.
     */
    private void resetLastItemClick() {
        getCurrentAdapter().setLastItemClickUUID(null);
    }

    private RecyclerView getCurrentList() {
        return pagerAdapter.getPage(isFilterAll ? PAGE_ALL : PAGE_UNPACK).
                getList();
    }


    /**
     * Animates toolbar, header and both icons together to their open values; the toolbar listener
     * hides the shadow at the start and marks the animation as running.
     */
    private void expandAll() {
        List<Animator> animators = new ArrayList<>();
        animators.add(AnimationUtil.
                getAnimatorExpandToolBar(binding.toolbar, ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX, animatorExpandListener));
        animators.add(AnimationUtil.
                getAnimatorExpandToolBar(binding.scroll, heightHeader, null));
        animators.add(AnimationUtil.getAnimatorExpandImage(binding.imageSearch,
                Utility.dpToPx(topMarginSearchImageMax)));
        animators.add(AnimationUtil.getAnimatorExpandImage(binding.imageShop,
                Utility.dpToPx(topMarginShopImageMax)));
        startAnimation(animators);
        initShadowToolbar();
    }


    /**
     * Animates the same four views to their closed values: toolbar to minimum, header to 0 and
     * icons to their lowest margins; the shadow appears when the toolbar animation ends.
     */
    private void collapseAll() {
        List<Animator> animators = new ArrayList<>();
        animators.add(AnimationUtil.
                getAnimatorCollapseToolBar(binding.toolbar, ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX, animatorCollapseListener));
        animators.add(AnimationUtil.
                getAnimatorCollapseToolBar(binding.scroll, 0, null));
        animators.add(AnimationUtil.getAnimatorCollapseImage(binding.imageSearch,
                Utility.dpToPx(topMarginSearchImageMin)));
        animators.add(AnimationUtil.getAnimatorCollapseImage(binding.imageShop,
                Utility.dpToPx(topMarginShopImageMin)));
        startAnimation(animators);
    }

    /**
     * All given animators run at once with a decelerating curve, and the set's 200 ms duration
     * replaces their own durations.
     */
    private void startAnimation(List<Animator> animators) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(200L);
        animatorSet.start();
    }

    /**
     * Any non-empty item, category or pack-list change reloads the visible page and sets
     * isSyncModify. initScreen runs on every sync; refreshSidebar must run before setSyncMessage,
     * which clears the flag. If the fragment is not shown, the flag stays set, so the sidebar
     * refresh and toast also happen on a later sync.
     */
    private void modifyDataFromSync(ModifySyncData modifySyncData) {
        if (modifySyncData.getUserCategoryItemList().size() != 0 ||
                modifySyncData.getUserCategoryList().size() != 0 ||
                modifySyncData.getPackList().size() != 0) {
            initAdapterData();
            isSyncModify = true;
            modifyPackListFromSync(modifySyncData.getPackList());
        }
        initScreen();
        refreshSidebar();
        setSyncMessage();
    }


    /**
     * Only entries for the open pack list matter; a resolution value of 3 shows the
     * deleted-by-sync dialog, and only while the fragment is on screen.
     */
    private void modifyPackListFromSync(List<ModifyData> packListModifyDataList) {
        for (ModifyData modifyData : packListModifyDataList) {
            if (packListModel.getUUID().equals(modifyData.getUUID())) {
                if (modifyData.getResolution() == 3) {
                    if (isFragmentVisible()) {
                        messageDialogDeleteSync();
                    }
                }
            }
        }
    }


    /**
     * The toast is shown once per set flag, and the flag is cleared only when the toast was shown.
     */
    private void setSyncMessage() {
        if (isSyncModify && isFragmentVisible()) {
            Toast.makeText(getActivity(),
                    getString(R.string.upgrade_message), Toast.LENGTH_SHORT)
                    .show();
            isSyncModify = false;
        }

    }

    private void refreshSidebar() {
        if (isSyncModify) {
            initSectionsSidebar(getCurrentAdapter().getGroup());
        }
    }

    /**
     * isShown also requires every ancestor to be visible and the view to be attached to a window.
     */
    private boolean isFragmentVisible() {
        return getView() != null && getView().isShown();
    }

    /*
    * Shown when the opened pack list was deleted by sync
    * */
    private void messageDialogDeleteSync() {

        // The cancel button is hidden, so OK, which finishes the activity, is the only button
        // offered.
        DialogQuestionBinding mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_question, null, false);
        mDialogBinding.ok.setOnClickListener(onOkMessageDialog);
        mDialogBinding.cancel.setVisibility(View.GONE);
        mDialogBinding.tvText.setText(getActivity().getString(R.string.deleteMessageSync));
        mDialogBinding.ok.setText(getActivity().getString(R.string.okey));
        Utility.setColorText(getActivity(), mDialogBinding.cancel);
        messageDialog = new PackingDialog(getActivity(),
                mDialogBinding.getRoot(), false);
        messageDialog.show();
    }


    /**
     * With expanded groups the sticky headers are invalidated through the bus, which this fragment
     * handles itself; otherwise only the category row for that UUID is redrawn.
     */
    @Override
    public void refreshCategory(String uuid) {
        if (getCurrentAdapter().isExpandGroup()) {
            EventBus.getDefault().post(new InvalidateHeaderStickyPackingEvent());
        } else {
            getCurrentAdapter().notifyItemChanged(getCurrentAdapter().
                    getPackingPosition().getCategoryPositionDataOnUUID(uuid));
        }

    }

    /**
     * Presenter callbacks fill each page directly, whichever page is currently shown.
     */
    @Override
    public void initDataAll(List<UserCategoryModel> categories,
                            List<List<UserCategoryItemModel>> list,
                            List<WrapperUser> propagatorList) {
        pagerAdapter.getPage(PAGE_ALL).initAdapterData(categories, list, propagatorList);

    }

    @Override
    public void initDataUnPack(List<UserCategoryModel> categories,
                               List<List<UserCategoryItemModel>> list,
                               List<WrapperUser> propagatorList) {
        pagerAdapter.getPage(PAGE_UNPACK).initAdapterData(categories, list, propagatorList);
    }

    /**
     * Does nothing when the onboarding preference is off. The first call creates the spotlight and
     * shows its opening step; a later call while it still exists shows step ten and turns the
     * preference off so onboarding is not repeated.
     */
    private void showOnboarding() {
        isOnboarding = Lookup.getPrefSetting().getShowOnboarding();
        if (!isOnboarding) return;

        if (spotLightPacking == null) {
            spotLightPacking = new SpotLightPacking(getActivity(), binding, this);
            spotLightPacking.showStepOneOrStepThree();
        } else {
            spotLightPacking.showStepTen();
            Lookup.getPrefSetting().setShowOnboarding(false);
        }
    }

    public boolean isOnboarding() {
        return isOnboarding;
    }

    public void setOnboarding(boolean onboarding) {
        isOnboarding = onboarding;
    }

    /**
     * Closes and drops the spotlight only while onboarding is active, then turns the preference
     * off.
     */
    public void closeOnboarding() {
        if (spotLightPacking != null && isOnboarding) {
            spotLightPacking.close();
            spotLightPacking = null;
            isOnboarding = false;
            Lookup.getPrefSetting().setShowOnboarding(false);
        }
    }

    private void setListenerForSelectAll() {
        binding.imagePackingAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogSelectAll();
            }
        });
    }

    /**
     * The text asks to pack or unpack everything depending on isSelectAll; OK runs
     * select_UnSelectAll and cancel just dismisses. The dialog is kept in messageDialog so both
     * listeners can dismiss it.
     */
    private void showDialogSelectAll() {

        DialogQuestionBinding mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.dialog_question, null, false);
        mDialogBinding.ok.setOnClickListener(onOkSelectAll);
        mDialogBinding.cancel.setOnClickListener(onCancelSelectAll);
        mDialogBinding.tvText.setText(getString(isSelectAll ? R.string.packingUnSelectAll : R.string.packingSelectAll));
        mDialogBinding.ok.setText(getActivity().getString(R.string.okey));
        Utility.setColorText(getActivity(), mDialogBinding.cancel);
        setColorButtonDialog(mDialogBinding);
        messageDialog = new PackingDialog(getActivity(),
                mDialogBinding.getRoot(), false);
        messageDialog.show();
    }

    private void setColorButtonDialog(DialogQuestionBinding binding) {
        binding.ok.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorRedValid));
        Utility.setColorText(getActivity(), binding.cancel);
    }

    /**
     * Sends the opposite of the current state: at 100 percent everything is set unpacked,
     * otherwise everything is set packed.
     */
    private void select_UnSelectAll() {
        Lookup.getUserCategoryItemService().setPackingAll(packListModel.getUUID(), !isSelectAll);
    }

    private final View.OnClickListener onOkSelectAll = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            messageDialog.dismiss();
            select_UnSelectAll();
        }
    };

    private void initFragments(boolean isFirstOpen) {
        initAllFragment(isFirstOpen);
        initUnPackFragment(isFirstOpen);
    }

    /**
     * Tablets get no touch listener, so the header never collapses by swiping there; both pages
     * share scrollListener.
     */
    private void initAllFragment(boolean isFirstOpen) {
        allFragment = isFirstOpen ? PackingAllFragment.newInstance(packListModel)
                : PackingAllFragment.restoreInstance(getActivity(), binding.pager.getId());
        allFragment.setListeners(isTablet ? null : listTouchListener, scrollListener);
    }

    private void initUnPackFragment(boolean isFirstOpen) {
        unPackFragment = isFirstOpen ? PackingUnPackFragment.newInstance(packListModel)
                : PackingUnPackFragment.restoreInstance(getActivity(), binding.pager.getId());
        unPackFragment.setListeners(isTablet ? null : listTouchListener, scrollListener);
    }

    /**
     * Drag handler for both pages. While a finger moves, scrollListener is removed so the button
     * logic does not react, and each non-zero delta records the direction and goes to the
     * debouncer. On release closer snaps the header, then all scroll listeners are cleared before
     * scrollListener is added back, leaving exactly one copy attached.
     */
    private final OnSwipeTouchListener listTouchListener = new OnSwipeTouchListener() {
        @Override
        public void onSwipeForY(float delta) {

            if (delta != 0) {
                getCurrentList().removeOnScrollListener(scrollListener);
                directionOfMovement = delta > 0;
                publishSubject.onNext(delta);
            }
        }

        @Override
        public void onActionUp() {
            closer();
            getCurrentList().clearOnScrollListeners();
            getCurrentList().addOnScrollListener(scrollListener);

        }

        // A velocity trigger from the touch listener opens everything unless the toolbar is
        // already at full height.
        @Override
        public void velocityTracker() {
            if (binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                expandAll();
            }
        }

    };

    /**
     * debounce emits a delta only after debounceTime ms pass without a newer one, so a burst of
     * moves becomes a single resize by the last delta; results are observed on the main thread
     * because they change views.
     */
    private void setDebounce() {
        publishSubject.debounce(debounceTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Float>() {
                    @Override
                    public void call(Float delta) {
                        prepareSwipeList(delta);
                    }
                });
    }

    /**
     * Positive deltas act only when isNeedScrolling holds; negative ones act unconditionally.
     * Afterwards the last click is reset, and the visible adapter saves or resets its fast item
     * and closes any open swipes.
     */
    private void prepareSwipeList(float delta) {
        if (delta > 0 && isNeedScrolling()) {
            swipeList(delta);
        } else if (delta < 0) {
            swipeList(delta);
        }

        resetLastItemClick();

        getCurrentAdapter().saveOrResetFastItem();
        getCurrentAdapter().closeAllSwipe();
    }

}

/*
 * Implements a search screen over the items of one pack list. The pack list and a list position
 * come from the host activity's intent. The view asks the service to load matching items, and the
 * result arrives as a LoadPackingListSearchEvent that builds the adapter with sticky headers;
 * typed text then filters that adapter. Vertical swipes on the list pass through a debounced
 * PublishSubject that resizes the toolbar between its minimum and maximum heights, and finger
 * release or a fling animates it fully closed or open. Picker events open a dialog that edits one
 * item's count and shop value, which is saved when the dialog is dismissed.
 */
package com.caldavik.upack.view.fragment.packinglist;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.domain.events.LongClickEvent;
import com.caldavik.upack.domain.events.PickerEventPackingSearch;
import com.caldavik.upack.domain.events.SetCurrentPositionInPackingEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.AddUserCategoryItemEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.EditUserCategoryItemEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.LoadPackingListSearchEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.OnSwipeTouchListener;
import com.caldavik.upack.view.adapter.packinglist.PackingSearchAdapter;
import com.caldavik.upack.view.fragment.AnimationUtil;
import com.caldavik.upack.view.fragment.Position;
import com.caldavik.upack.view.fragment.SearchFragment;
import com.caldavik.upack.view.fragment.ToolBarDrawable;
import com.caldavik.upack.view.picker.Picker;
import com.caldavik.upack.view.picker.PickerDialog;
import com.shawnlin.numberpicker.NumberPicker;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class PackingSearchFragment extends SearchFragment {

    /**
     * Value is in milliseconds: a swipe delta is only applied after 600 ms pass with no newer
     * delta.
     */
    private static final int DEBOUNCE_TIME = 600;
    /**
     * Packed state written to an item whose count has been set to zero in the picker.
     */
    private static final int UNPACKED = 0;

    private PackingSearchAdapter adapterSearch;
    private StickyRecyclerHeadersDecoration headersDecor;
    /**
     * Carries vertical swipe deltas from touchListener into the debounce pipeline built in
     * setDebounce.
     */
    private PublishSubject<Float> publishSubject;
    private PackListModel packListModel;
    private UserCategoryItemModel pickerItemModel;
    private Position position;

    /**
     * True while a collapse or expand animation runs; collapseToolBar leaves the shadow alone
     * then, so the animation listeners decide it.
     */
    private boolean isAnimationHeader;
    private boolean isShowPicker;
    /**
     * True when the last nonzero swipe moved with a positive delta; closer reads it on finger
     * release to pick collapse or expand.
     */
    private boolean directionOfMovement;


    public PackingSearchFragment() {
        // Created in the constructor so it exists before onViewCreated subscribes to it and before
        // any touch callback emits into it.
        this.publishSubject = PublishSubject.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The load result is not returned here; it is delivered later as
        // LoadPackingListSearchEvent. packListModel is already set because onCreate runs before
        // onCreateView.
        Lookup.getUserCategoryItemService().loadPackingListSearch(
                packListModel.getUUID()
        );

        return binding.getRoot();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_packing_search);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        // Both values come from the host activity's intent, not from fragment arguments; if the
        // intent has no extras, getExtras() returns null and this line throws a
        // NullPointerException.
        packListModel = intent.getExtras().getParcelable("PackListModel");
        position = intent.getExtras().getParcelable("positionInList");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigation.setHomeAsUp();
        binding.etSearch.addTextChangedListener(textWatcher);
        binding.etSearch.setHint(getString(R.string.search));
        binding.etSearch.requestFocus();
        initToolBar(1);
        setDebounce();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts the position received in the intent; PackingUnPackFragment stores it and reloads
        // so its list scrolls back to that item.
        EventBus.getDefault().post(new SetCurrentPositionInPackingEvent(position));
    }

    /**
     * Builds the list each time a load result arrives. The add, edit and picker handlers below
     * call adapterSearch with no null check, so they assume this has already run.
     */
    public void onEventMainThread(LoadPackingListSearchEvent event) {
        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(linearLayoutManager);
        adapterSearch = new PackingSearchAdapter(getActivity(), packListModel, event.getUserCategoryItemModelPack(), navigation);
        binding.list.setAdapter(adapterSearch);
        binding.list.setOnTouchListener(touchListener);

        headersDecor = new StickyRecyclerHeadersDecoration(adapterSearch);
        // Invalidating the sticky header cache on every data change keeps headers in step with the
        // filtered rows.
        adapterSearch.registerAdapterDataObserver(adapterDataObserver);
        binding.list.addItemDecoration(headersDecor);
        adapterSearch.startFilter();
    }

    public void onEventMainThread(AddUserCategoryItemEvent event) {
        adapterSearch.addUserCategoryItem(event.getModel());
    }

    public void onEventMainThread(EditUserCategoryItemEvent event) {
        adapterSearch.editUserCategoryItem(event.getUserCategoryItemModel());
    }

    public void onEventMainThread(PickerEventPackingSearch event) {
        // Assigns event.isShow() to isShowPicker and opens the picker only when it is true; a hide
        // event just clears the flag.
        if(isShowPicker = event.isShow()){
            Utility.hideSoftKeyboard(getActivity(), binding.etSearch);
            pickerItemModel = event.getUserCategoryItemModel();
            startPicker();
        }
    }

    public void onEventMainThread(LongClickEvent event) {
        Utility.hideSoftKeyboard(getActivity(), binding.etSearch);
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text typed before the load event arrives is not applied, because the adapter does
            // not exist yet.
            if (adapterSearch != null) {
                adapterSearch.setFilter(s.toString());
            }
        }
    };

    private void startPicker() {
        Picker picker = new Picker(getActivity());
        picker.setNameItem(pickerItemModel.getName());
        picker.setCountItem(pickerItemModel.getCount());
        picker.setCountShop(pickerItemModel.getShopList());
        // Both listeners write straight into pickerItemModel, so the model already holds the
        // edited values when dismissal saves it.
        picker.setOnCountItemListener((NumberPicker picker1, int oldVal, int newVal) -> pickerItemModel.setCount(newVal));
        picker.setOnCountShopListener((NumberPicker picker1, int oldVal, int newVal) -> pickerItemModel.setShopList(newVal));
        // Saving happens on every dismissal, however the dialog is closed, so there is no separate
        // confirm step.
        DialogInterface.OnDismissListener dismissListener = (DialogInterface dialog) -> {
            savePicker();
            isShowPicker = false;
        };
        new PickerDialog(getActivity(), picker, dismissListener).show();
        isShowPicker = true;
    }

    private void savePicker() {
        // A count of zero also resets the packed state and removes the item via
        // deleteItemFromOther; for example, moving the count from 3 to 0 saves it unpacked and
        // drops it, while 3 to 2 only saves.
        if (pickerItemModel.getCount() == 0) {
            pickerItemModel.setPacked(UNPACKED);
            Lookup.getUserCategoryItemService().savePickerItem(pickerItemModel);
            adapterSearch.deleteItemFromOther(pickerItemModel);
        } else {
            Lookup.getUserCategoryItemService().savePickerItem(pickerItemModel);
        }
    }

    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            headersDecor.invalidateHeaders();
        }
    };

    private final Animator.AnimatorListener animatorCollapseListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            isAnimationHeader = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The collapse shows its shadow only once the animation ends, whereas the expand
            // listener hides it as soon as that animation starts.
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

    /**
     * Animates to full height and then refreshes the shadow through the base class's
     * initShadowToolbar.
     */
    private void expandAll() {
        List<Animator> listAnimators = new ArrayList<>();
        listAnimators.add(AnimationUtil.getAnimatorExpandToolBar(binding.toolbar, ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX, animatorExpandListener));
        startAnimation(listAnimators);
        initShadowToolbar();
    }

    private void collapseAll() {
        List<Animator> listAnimators = new ArrayList<>();
        listAnimators.add(AnimationUtil.getAnimatorCollapseToolBar(binding.toolbar, ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX, animatorCollapseListener));
        startAnimation(listAnimators);
    }

    /**
     * Every animator in the list plays together over 200 ms with a decelerating curve.
     */
    private void startAnimation(List<Animator> listAnimators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(listAnimators);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(200);
        set.start();
    }

    /**
     * The shadow shows only when the height is exactly the minimum; any taller height hides it.
     */
    private void setShadowToolBar(int heightToolBar) {
        binding.frLayShadow.setVisibility(heightToolBar == ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX ? View.VISIBLE : View.GONE);
    }

    /**
     * Positive deltas shrink the toolbar down to the minimum height; negative deltas grow it up to
     * the maximum height, but only when the first row is fully visible. For example, at minimum +
     * 10 with delta 30, the result falls below the minimum and is clamped to it.
     */
    private void collapseToolBar(float deltaY) {
        // The cast truncates toward zero, so a delta of 0.7 becomes 0 and leaves the height
        // unchanged.
        int height = (int) deltaY;
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams();
        int currentHeight = params.height;
        if (height > 0) {
            int heightTop = currentHeight - height;
            params.height = heightTop < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX ? ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX : heightTop;
        } else if (height < 0) {
            // Growth is allowed only with the list scrolled to its very top, so the toolbar does
            // not reopen in the middle of the list.
            boolean isFirstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            if (isFirstVisibleItem) {
                int heightBottom = currentHeight + Math.abs(height);
                if (heightBottom >= ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                    heightBottom = ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX;
                } else if(heightBottom < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX){
                    heightBottom = params.height;
                }
                params.height = heightBottom;
            }
        }
        binding.toolbar.setLayoutParams(params);
        // During an animation the animator listeners own the shadow, so the swipe does not
        // override it.
        if (!isAnimationHeader) {
            setShadowToolBar(params.height);
        }
        initShadowToolbar();
    }

    /**
     * Runs on finger release: after a positive swipe it collapses fully; otherwise it expands only
     * when row 0 is at least partly visible and the toolbar is not already at full height.
     */
    private void closer() {
        if (directionOfMovement) {
            collapseAll();
        } else {
            boolean isVisibleFirstItem = linearLayoutManager.findFirstVisibleItemPosition() == 0 &&
                    binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX;
            if (isVisibleFirstItem) {
                expandAll();
            }
        }
    }

    /**
     * Only the last delta of a burst is applied, on the main thread; for example, deltas 5, 12 and
     * -3 arriving within 600 ms apply just -3.
     */
    private void setDebounce() {
        publishSubject
                .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Float>() {
                    @Override
                    public void call(Float aFloat) {
                        prepareSwipeList(aFloat);
                    }
                });
    }

    private void prepareSwipeList(float deltaY) {
        collapseToolBar(deltaY);
    }

    private final OnSwipeTouchListener touchListener = new OnSwipeTouchListener() {
        @Override
        public void onSwipeForY(float deltaY) {
            // Zero deltas are skipped so directionOfMovement keeps the last real direction.
            if (deltaY != 0) {
                directionOfMovement = deltaY > 0;
                publishSubject.onNext(deltaY);
            }
        }

        @Override
        public void onActionUp() {
            closer();
        }

        @Override
        public void velocityTracker() {
            // Expands the toolbar unless it already measures full height.
            if (binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                expandAll();
            }
        }
    };

    @Override
    protected int layout() {
        return R.layout.search_fragment;
    }
}

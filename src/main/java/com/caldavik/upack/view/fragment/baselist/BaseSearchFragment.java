/*
 * Search screen over the base list. onCreateView asks the category item service to load data, and
 * the LoadBaseListSearchEvent handler builds the adapter, sticky headers and touch listener, first
 * flagging items whose UUIDs came in the intent. Text changes filter the adapter, and item add and
 * edit events update it. Vertical swipe deltas on the list go through a debounced PublishSubject
 * and then resize the toolbar between its minimum and maximum heights. Lifting the finger animates
 * the toolbar fully collapsed or expanded by the last swipe direction, and isAnimationHeader keeps
 * manual resizing from toggling the shadow while an animation runs.
 */
package com.caldavik.upack.view.fragment.baselist;

import android.animation.Animator;
import android.animation.AnimatorSet;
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
import com.caldavik.upack.domain.events.InvalidateHeaderStickyFormEvent;
import com.caldavik.upack.domain.events.LoadBaseListSearchEvent;
import com.caldavik.upack.domain.events.LongClickEvent;
import com.caldavik.upack.domain.events.categoryitemevent.AddCategoryItemEvent;
import com.caldavik.upack.domain.events.categoryitemevent.AddCategoryItemFromSearchEvent;
import com.caldavik.upack.domain.events.categoryitemevent.EditCategoryItemEvent;
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.OnSwipeTouchListener;
import com.caldavik.upack.view.adapter.baselist.BaseSearchAdapter;
import com.caldavik.upack.view.fragment.AnimationUtil;
import com.caldavik.upack.view.fragment.SearchFragment;
import com.caldavik.upack.view.fragment.ToolBarDrawable;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class BaseSearchFragment extends SearchFragment {

    /**
     * Milliseconds without a new swipe delta before the last one is applied to the toolbar.
     */
    private static final int DEBOUNCE_TIME = 600;
    private BaseSearchAdapter adapterSearch;
    private StickyRecyclerHeadersDecoration headersDecor;
    /**
     * True when the last nonzero swipe delta was positive. On finger-up, closer uses it to choose
     * collapse over expand.
     */
    private boolean directionOfMovement;
    /**
     * UUIDs read from the intent extra "baseListSelected"; setSelected flags the matching items.
     */
    private List<String> itemSelectedList;
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The adapter exists only after the load event, so typing before then does not filter
            // anything.
            if (adapterSearch != null) {
                adapterSearch.setFilter(s.toString());
            }
        }
    };
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Any full data change of the adapter makes the sticky headers be recomputed.
            headersDecor.invalidateHeaders();
        }
    };
    private final Animator.AnimatorListener animatorCollapseListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // While this is true, collapseToolBar leaves the shadow alone, so the shadow is
            // changed only by these listeners.
            isAnimationHeader = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The shadow appears once the collapse has finished at the minimum height.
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
            // On expand the shadow is hidden immediately, at the start.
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
     * Carries raw swipe deltas; setDebounce subscribes to it and resizes the toolbar.
     */
    private PublishSubject<Float> publishSubject = PublishSubject.create();
    private final OnSwipeTouchListener touchListener = new OnSwipeTouchListener() {
        @Override
        public void onSwipeForY(float y) {
            // Zero deltas are dropped, so they neither flip the direction nor restart the debounce
            // timer.
            if (y != 0f) {
                directionOfMovement = y > 0;
                publishSubject.onNext(y);
            }
        }

        @Override
        public void onActionUp() {
            closer();
        }

        @Override
        public void velocityTracker() {
            // On this callback the toolbar expands unless it already has exactly the maximum
            // height.
            if (binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                expandAll();
            }
        }
    };
    private boolean isAnimationHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the host activity's intent to carry extras; the list under this key is what
        // setSelected searches.
        itemSelectedList = getActivity().getIntent().getExtras().getStringArrayList("baseListSelected");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navigation.setHomeAsUp();
        binding.etSearch.addTextChangedListener(textWatcher);
        binding.etSearch.setHint(getString(R.string.ShablonSearch));
        binding.etSearch.requestFocus();
        initToolBar(0);
        // Subscribes once per view creation, so the swipe pipeline starts only after the view
        // exists.
        setDebounce();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the load request happens here; the list is built in the LoadBaseListSearchEvent
        // handler.
        Lookup.getCategoryItemService().loadBaseListSearch();
        return binding.getRoot();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_base_search);
    }

    public void onEventMainThread(final LoadBaseListSearchEvent event) {
        // Each load event replaces the layout manager, adapter and header decoration.
        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(linearLayoutManager);
        adapterSearch = new BaseSearchAdapter(getActivity(),
                setSelected(event.getCategoryItemModel()),
                Utility.distinctListUserCategoryItem(event.getUserCategoryItemModel()), navigation);
        binding.list.setAdapter(adapterSearch);
        binding.list.setOnTouchListener(touchListener);

        // The decoration takes its header data from the adapter, and the observer keeps the
        // headers in step with data changes.
        headersDecor = new StickyRecyclerHeadersDecoration(adapterSearch);
        adapterSearch.registerAdapterDataObserver(adapterDataObserver);
        binding.list.addItemDecoration(headersDecor);

        // Filtering starts after the observer and decoration are attached, so its first results
        // already get headers.
        adapterSearch.startFilter();
    }

    public void onEventMainThread(final AddCategoryItemEvent event) {
        adapterSearch.addCategoryItem(event.getCategoryItemModel());
    }

    public void onEventMainThread(final EditCategoryItemEvent event) {
        adapterSearch.editCategoryItem(event.getCategoryItemModel());
    }

    public void onEventMainThread(final LongClickEvent event) {
        // A long press on a result hides the soft keyboard of the search field.
        Utility.hideSoftKeyboard(getActivity(), binding.etSearch);
    }

    public void onEventMainThread(final AddCategoryItemFromSearchEvent event) {
        adapterSearch.addCategoryItem(event.getCategoryItemModel());
    }

    public void onEventMainThread(final InvalidateHeaderStickyFormEvent event) {
        headersDecor.invalidateHeaders();
    }

    /**
     * Mutates the given models in place, setting the delete flag on each one whose UUID is in
     * itemSelectedList, and returns the same list.
     */
    private List<CategoryItemModel> setSelected(List<CategoryItemModel> categoryItemModels) {
        for (CategoryItemModel categoryItemModel : categoryItemModels) {
            if (itemSelectedList.contains(categoryItemModel.getUUID()))
                categoryItemModel.setDelete(true);
        }
        return categoryItemModels;
    }

    /* Anim toolbar*/
    private void expandAll() {
        List<Animator> listBackAnim = new ArrayList<>();
        listBackAnim.add(AnimationUtil.getAnimatorExpandToolBar(binding.toolbar, ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX, animatorExpandListener));
        startAnimation(listBackAnim);
        initShadowToolbar();
    }

    private void collapseAll() {
        List<Animator> listBackAnim = new ArrayList<>();
        listBackAnim.add(AnimationUtil.getAnimatorCollapseToolBar(binding.toolbar, ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX, animatorCollapseListener));
        startAnimation(listBackAnim);
    }

    private void startAnimation(List<Animator> listAnimation) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(listAnimation);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // Both toolbar animations run for 200 ms with deceleration.
        animatorSet.setDuration(200L);
        animatorSet.start();
    }

    private void setShadowToolBar(int height) {
        // The shadow is visible only when the height equals exactly the minimum; any other height
        // hides it.
        binding.frLayShadow.setVisibility(height == ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX ? View.VISIBLE : View.GONE);
    }

    /**
     * Positive deltas shrink the toolbar, clamped at the minimum. For example, a height of 150 and
     * a delta of 40 give 110, or the minimum if 110 is below it. Negative deltas grow it only
     * while the first item is fully visible, capped at the maximum.
     */
    private void collapseToolBar(float y) {
        int dy = (int) y;
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams();
        int height = layoutParams.height;
        if (dy > 0) { //move up
            height -= dy;
            layoutParams.height = height < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX ? ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX : height;
        } else if (dy < 0 && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) { // move down
            height += Math.abs(dy);
            if (height >= ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                height = ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX;
            } else if (height < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX) {
                // If the grown height is still below the minimum, the previous height is kept
                // unchanged.
                height = layoutParams.height;
            }
            layoutParams.height = height;
        }
        binding.toolbar.setLayoutParams(layoutParams);
        // The shadow is skipped while an animation runs, because the animator listeners set it at
        // its start or end.
        if (!isAnimationHeader) {
            setShadowToolBar(layoutParams.height);
        }

        initShadowToolbar();

    }

    /**
     * On finger-up an upward swipe always collapses. Otherwise the toolbar expands only when the
     * first item is visible and the toolbar is not already at maximum.
     */
    private void closer() {
        if (directionOfMovement) {
            collapseAll();
        } else {
            if (linearLayoutManager.findFirstVisibleItemPosition() == 0 && binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                expandAll();
            }
        }
    }

    private void setDebounce() {
        // Only the last delta of a burst is emitted, 600 ms after the burst stops, on the main
        // thread. For example, deltas 10, 12 and 8 in quick succession move the toolbar by 8
        // alone.
        publishSubject.debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Float>() {
                    @Override
                    public void call(Float x) {
                        prepareSwipeList(x);
                    }
                });
    }

    private void prepareSwipeList(float y) {
        collapseToolBar(y);
        // Every resize also closes any rows left swiped open in the adapter.
        adapterSearch.closeAllSwipe();
    }
}

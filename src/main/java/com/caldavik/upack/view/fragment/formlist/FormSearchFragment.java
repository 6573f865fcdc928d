/*
 * Shows a searchable list of one pack list's items, with a toolbar whose height follows vertical
 * swipes. onCreate reads the pack list from the activity intent, and onCreateView asks the service
 * to load its items by UUID. The adapter and sticky headers are built only in the
 * LoadFormListSearchEvent handler, and typed text filters that adapter. Swipe deltas pass through
 * a debounced PublishSubject that resizes the toolbar, and lifting the finger animates it fully
 * collapsed or expanded. A PickerEventFormSearch opens a dialog that edits an item's counts and
 * saves them when it is dismissed.
 */
package com.caldavik.upack.view.fragment.formlist;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.DialogInterface;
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
import com.caldavik.upack.domain.events.LoadFormListSearchEvent;
import com.caldavik.upack.domain.events.LongClickEvent;
import com.caldavik.upack.domain.events.PickerEventFormSearch;
import com.caldavik.upack.domain.events.usercategoryitemevent.AddUserCategoryItemEvent;
import com.caldavik.upack.domain.events.usercategoryitemevent.EditUserCategoryItemEvent;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.OnSwipeTouchListener;
import com.caldavik.upack.view.adapter.form.FormSearchAdapter;
import com.caldavik.upack.view.fragment.AnimationUtil;
import com.caldavik.upack.view.fragment.SearchFragment;
import com.caldavik.upack.view.fragment.ToolBarDrawable;
import com.caldavik.upack.view.picker.Picker;
import com.caldavik.upack.view.picker.PickerDialog;
import com.shawnlin.numberpicker.NumberPicker;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class FormSearchFragment extends SearchFragment {

    /**
     * Swipe deltas that arrive closer together than this many milliseconds collapse into the last
     * one before the toolbar is resized.
     */
    private static final int DEBOUNCE_TIME = 600;// ms
    /**
     * savePicker writes one of these two values into the packed field of the edited item.
     */
    private static final int UNPACKED = 0;
    private static final int PACKED = 1;

    private FormSearchAdapter adapterSearch;
    private PackListModel packListModel;

    /**
     * Carries vertical swipe deltas from touchListener to the debounced subscription made in
     * setDebounce.
     */
    private PublishSubject<Float> publishSubject;
    private StickyRecyclerHeadersDecoration headersDecor;

    /**
     * pickerItemModel is edited live by the picker listeners, and pickerItemModelOld is a
     * prototype() copy taken before the dialog opens so savePicker can tell whether the packed
     * state changed.
     */
    private UserCategoryItemModel pickerItemModel;
    private UserCategoryItemModel pickerItemModelOld;

    private boolean isShowPicker;
    /**
     * True while a collapse or expand animation runs, so collapseToolBar leaves shadow visibility
     * to the animation listeners.
     */
    private boolean isAnimationHeader;
    /**
     * True when the last nonzero swipe delta was positive, and closer reads it when the finger
     * lifts.
     */
    private boolean directionOfMovement;

    /**
     * The subject is created here so it already exists when onViewCreated subscribes to it and the
     * touch listener feeds it.
     */
    public FormSearchFragment() {
        publishSubject = PublishSubject.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateView, which reads the UUID of this model.
        packListModel = getActivity().getIntent().getExtras().getParcelable("PackListModel");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigation.setHomeAsUp();
        binding.etSearch.addTextChangedListener(textWatcher);
        binding.etSearch.setHint(getString(R.string.search));
        binding.etSearch.requestFocus();
        initToolBar(0);
        // The subscription is made here so that swipe deltas pushed after the view exists are
        // handled.
        setDebounce();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The adapter is built in the LoadFormListSearchEvent handler, not here, so adapterSearch
        // stays null until that event is delivered.
        Lookup.getUserCategoryItemService().loadFormListSearch(packListModel.getUUID());
        return binding.getRoot();
    }

    @Nullable
    @Override
    public String getScreenName() {
        return getString(R.string.screen_form_search);
    }

    public void onEventMainThread(LoadFormListSearchEvent event) {
        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(linearLayoutManager);
        // The adapter receives the packed items as given, and the unpacked items after
        // Utility.distinctListUserCategoryItem has processed them.
        adapterSearch = new FormSearchAdapter(getActivity(), packListModel, event.getUserCategoryItemModelPack(),
                Utility.distinctListUserCategoryItem(event.getUserCategoryItemModelNoPack()), navigation);
        binding.list.setAdapter(adapterSearch);
        binding.list.setOnTouchListener(touchListener);
        headersDecor = new StickyRecyclerHeadersDecoration(adapterSearch);
        // Every onChanged notification from the adapter invalidates the sticky headers, so they
        // are recomputed after the data changes.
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

    public void onEventMainThread(PickerEventFormSearch event) {
        // A false flag is only recorded; the picker opens only when the event asks for it to be
        // shown.
        isShowPicker = event.isShow();
        if (isShowPicker) {
            Utility.hideSoftKeyboard(getActivity(), binding.etSearch);
            pickerItemModel = event.getUserCategoryItemModel();
            // The snapshot must be taken before any edit, because the picker listeners change
            // pickerItemModel in place.
            pickerItemModelOld = pickerItemModel.prototype();
            startPicker();
        }
    }

    public void onEventMainThread(LongClickEvent event) {
        Utility.hideSoftKeyboard(getActivity(), binding.etSearch);
    }

    public void onEventMainThread(InvalidateHeaderStickyFormEvent event) {
        headersDecor.invalidateHeaders();
    }

    private void startPicker() {
        final Picker packerView = new Picker(getActivity());
        packerView.setNameItem(pickerItemModel.getName());
        packerView.setCountItem(pickerItemModel.getCount());
        packerView.setCountShop(pickerItemModel.getShopList());
        // Each wheel change is written straight into pickerItemModel, so the model already holds
        // the final values when the dialog closes.
        packerView.setOnCountItemListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                pickerItemModel.setCount(newVal);
            }
        });
        packerView.setOnCountShopListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                pickerItemModel.setShopList(newVal);
            }
        });
        // Every way of closing the dialog goes through this listener, so every close saves the
        // edited item.
        DialogInterface.OnDismissListener dismiss = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                savePicker();
                isShowPicker = false;
            }
        };
        PickerDialog picker = new PickerDialog(getActivity(), packerView, dismiss);
        picker.show();
        isShowPicker = true;
    }

    private void savePicker() {
        // A count of 3 gives PACKED (1), while a count of 0 or below gives UNPACKED (0).
        pickerItemModel.setPacked(pickerItemModel.getCount() > 0 ? PACKED : UNPACKED);
        Lookup.getUserCategoryItemService().savePickerItem(pickerItemModel);
        // The adapter is refreshed only when the packed state flips. Going from count 0 to 2
        // changes 0 to 1 and refreshes, while going from 2 to 5 keeps 1 and skips the refresh.
        if (pickerItemModelOld.getPacked() != pickerItemModel.getPacked()) {
            adapterSearch.refreshPickerItem(pickerItemModel);
        }
    }

    /**
     * Animates the toolbar to its full height, and expandAnimatorListener hides the shadow when
     * the animation starts.
     */
    private void expandAll() {
        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(AnimationUtil.getAnimatorExpandToolBar(binding.toolbar,
                ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX, animatorExpandListener));
        startAnimation(animatorList);
        initShadowToolbar();
    }

    /**
     * Animates the toolbar to its minimum height, and the shadow appears only when that animation
     * ends.
     */
    private void collapseAll() {
        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(AnimationUtil.getAnimatorCollapseToolBar(binding.toolbar,
                ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX, animatorCollapseListener));
        startAnimation(animatorList);
    }

    /**
     * All given animators run together over 200 ms with deceleration.
     */
    private void startAnimation(List<Animator> animatorList) {
        AnimatorSet enterAnimatorSet = new AnimatorSet();
        enterAnimatorSet.playTogether(animatorList);
        enterAnimatorSet.setInterpolator(new DecelerateInterpolator());
        enterAnimatorSet.setDuration(200);
        enterAnimatorSet.start();
    }

    /**
     * The shadow is visible only when the toolbar is exactly at its minimum height.
     */
    private void setShadowToolBar(int param) {
        if (param == ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX) {
            binding.frLayShadow.setVisibility(View.VISIBLE);
        } else {
            binding.frLayShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Computes the new height from the current layout height. A positive delta shrinks it: height
     * 300 with delta 40 gives 260, or MIN_HEIGHT_TOOLBAR_PX if 260 is below that. A negative delta
     * grows it only while the first list item is fully visible, clamps at MAX_HEIGHT_TOOLBAR_PX,
     * and keeps the current height if the sum would still be under the minimum.
     */
    private void collapseToolBar(float delta) {
        final AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams();
        int param = lp.height;
        // The cast truncates toward zero, so a delta of 0.7 or -0.7 becomes 0 and leaves the
        // height unchanged.
        int mDelta = (int) delta;

        if (mDelta > 0) {
            param = param - mDelta < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX
                    ? ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX : param - mDelta;
        } else if (mDelta < 0 && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            param = param + Math.abs(mDelta) >= ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX
                    ? ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX
                    : param + Math.abs(mDelta) < ToolBarDrawable.MIN_HEIGHT_TOOLBAR_PX
                    ? lp.height : param + Math.abs(mDelta);
        }
        lp.height = param;
        binding.toolbar.setLayoutParams(lp);
        if (!isAnimationHeader) {
            setShadowToolBar(lp.height);
        }
        initShadowToolbar();
    }

    /**
     * When the finger lifts, a downward-signed last swipe snaps the toolbar closed. Otherwise it
     * expands only when the list is at its first item and the toolbar is not already at full
     * height.
     */
    private void closer() {
        if (directionOfMovement) {
            collapseAll();
        } else {
            if (linearLayoutManager.findFirstVisibleItemPosition() == 0
                    && binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                expandAll();
            }
        }
    }

    private void setDebounce() {
        // debounce emits only the last delta of each 600 ms burst, on a background scheduler, so
        // observeOn moves the resize back to the main thread where views may be changed.
        publishSubject.debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Float>() {
                    @Override
                    public void call(Float param) {
                        collapseToolBar(param);
                    }
                });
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
            // Text typed before the list has loaded is not applied to any adapter.
            if (adapterSearch != null) {
                adapterSearch.setFilter(s.toString());
            }
        }
    };

    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            headersDecor.invalidateHeaders();
        }
    };

    private final OnSwipeTouchListener touchListener = new OnSwipeTouchListener() {

        @Override
        public void onSwipeForY(float y) {
            // Zero deltas are skipped, so they neither change the direction nor reach the
            // debounce.
            if (y != 0) {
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
            // Expands the toolbar whenever this callback fires and the toolbar is not already at
            // full height.
            if (binding.toolbar.getHeight() != ToolBarDrawable.MAX_HEIGHT_TOOLBAR_PX) {
                expandAll();
            }
        }
    };

    /**
     * The collapse listener raises the animation flag at the start and shows the shadow only once
     * the toolbar has reached its minimum.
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
     * The expand listener hides the shadow as soon as the toolbar starts to leave its minimum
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
}

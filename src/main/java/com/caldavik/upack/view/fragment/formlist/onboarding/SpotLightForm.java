/*
 * Runs a step-by-step spotlight onboarding tour over the list screen and its toolbar. Each step
 * waits DELAY_BETWEEN_STEP ms on the main looper, finds a target view inside the visible list rows
 * by adapter position and view tag, then builds a SpotlightView over it. Steps chain through
 * listeners set on those targets: 4 leads to 5, 5 to 6, 6 to the picker overlay of step 7,
 * closePickerOnboarding to 8, and the step-8 swipe callback to 9. spotlightView and
 * pickerOnboarding are replaced as steps run, so the public methods that use them depend on the
 * matching step having been shown.
 */
package com.caldavik.upack.view.fragment.formlist.onboarding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.FormListFragmentBinding;
import com.caldavik.upack.domain.events.ClosePickerOnboardingEvent;
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.spotlight.SpotlightView;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.adapter.WrapperUser;
import com.caldavik.upack.view.fonts.FontCache;
import com.caldavik.upack.view.fragment.PickerOnboarding;
import com.caldavik.upack.view.fragment.formlist.FormListFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SpotLightForm {
    /**
     * Passed as usageId to SpotlightView, one distinct id per spotlight step; step 7 uses a picker
     * overlay instead and has no id.
     */
    private static final String STEP_4_ID = "step4Id";
    private static final String STEP_5_ID = "step5Id";
    private static final String STEP_6_ID = "step6Id";
    private static final String STEP_8_ID = "step8Id";
    private static final String STEP_9_ID = "step9Id";
    /**
     * Converted from 13 dp to pixels once, when the class is initialised.
     */
    private static final int DEFAULT_PADDING = Utility.dpToPx(13);
    private static final int DURATION_ANIM_LINE = 200;
    private static final int DURATION_ANIM_TEXT = 200;
    private static final int DURATION_ANIMATION = 300;
    /**
     * Wait in ms before each step builds its target, giving the previous step's click or scroll
     * time to take effect.
     */
    private static final int DELAY_BETWEEN_STEP = 500;
    /**
     * Wait in ms between the step-8 row opening and the tour moving on to step 9.
     */
    private static final int DELAY_SWIPE_CLOSE = 1000;
    private static final int SIZE_TEXT_TITLE = 32;
    private static final int SIZE_TEXT_SUBTITLE = 20;
    /**
     * Tags matched by getFrameOnboardingForTag against each child's tag via toString equality.
     */
    private static final String FRAME_ONBOARDING_ITEM = "frameOnboardingItem";
    private static final String FRAME_ONBOARDING_COUNT = "frameOnboardingCount";
    private static final String FRAME_ONBOARDING_SWIPE = "frameOnboardingSwipe";
    private static final String FR_LAYOUT_ITEM = "frameLayoutItem";
    private final Context context;
    private final FormListFragmentBinding binding;
    private final FormListFragment fragment;
    /**
     * Holds only the most recently built spotlight; close and the step-8 callback dismiss
     * whichever one is current.
     */
    private SpotlightView spotlightView;
    /**
     * Set the first time the step-8 swipe callback fires and never cleared here, so any later
     * swipe-open callbacks do nothing.
     */
    private boolean isSwipeOpen;
    private PickerOnboarding pickerOnboarding;
    /**
     * Given to PickerOnboarding for its background; a tap only posts a ClosePickerOnboardingEvent
     * to the default EventBus and does not close anything directly.
     */
    private final View.OnClickListener clickPickerBackgroundListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new ClosePickerOnboardingEvent());
        }
    };

    public SpotLightForm(Context context, FormListFragmentBinding binding, FormListFragment fragment) {
        this.context = context;
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The tour always starts at step 4; later steps are reached only through the listeners each
     * step attaches.
     */
    public void show() {
        showStepFour();
    }

    private void showStepFour() {
        // Delayed like the later steps: show() runs from onViewCreated, before the list's first layout.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The target lookup runs inside the delayed runnable, so it reads the list as laid
                // out after the delay.
                showSpotLight(getViewStep4(), SpotLightForm.STEP_4_ID,
                        context.getString(R.string.onboardingTitleStep4),
                        context.getString(R.string.onboardingSubTitleStep4),
                        false, DEFAULT_PADDING);
            }
        }, DELAY_BETWEEN_STEP);
    }

    private void showStepFive() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showSpotLight(getViewStep5(), SpotLightForm.STEP_5_ID,
                        context.getString(R.string.onboardingTitleStep5),
                        context.getString(R.string.onboardingSubTitleStep5),
                        false, DEFAULT_PADDING);
            }
        }, DELAY_BETWEEN_STEP);
    }

    private void showStepSix() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showSpotLight(getViewStep6(), SpotLightForm.STEP_6_ID,
                        context.getString(R.string.onboardingTitleStep6),
                        context.getString(R.string.onboardingSubTitleStep6),
                        false, DEFAULT_PADDING);
            }
        }, DELAY_BETWEEN_STEP);
    }

    private void showStepSeven(final UserCategoryItemModel item) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showViewStep7(context.getString(R.string.onboardingTitleStep7),
                        context.getString(R.string.onboardingSubTitleStep7), item);
            }
        }, DELAY_BETWEEN_STEP);
    }

    private void showStepEight() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showSpotLight(getViewStep8(), SpotLightForm.STEP_8_ID,
                        context.getString(R.string.onboardingTitleStep8),
                        context.getString(R.string.onboardingSubTitleStep8),
                        true, DEFAULT_PADDING);
            }
        }, DELAY_BETWEEN_STEP);
    }

    private void showStepNine() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showSpotLight(getViewStep9(), SpotLightForm.STEP_9_ID,
                        context.getString(R.string.onboardingTitleStep9),
                        context.getString(R.string.onboardingSubTitleStep9),
                        false, 0);
            }
        }, DELAY_BETWEEN_STEP);
    }

    /**
     * performSwipe is true only for step 8, where the spotlight expects a swipe instead of a
     * click; targetPadding is 0 only for the toolbar target of step 9.
     */
    private void showSpotLight(View target, final String usageId, final String titleText,
                               final String subTitleText, final boolean performSwipe, final int targetPadding) {
        // The context is cast to Activity, so this throws ClassCastException if the class was
        // built with any other Context.
        spotlightView = new SpotlightView.Builder((Activity) context)
                .introAnimationDuration(DURATION_ANIMATION)
                .enableRevealAnimation(true)
                .performClick(!performSwipe)
                .performSwipe(performSwipe)
                .fadeinTextDuration(DURATION_ANIM_TEXT)
                .headingTvColor(ContextCompat.getColor(context, R.color.colorFirstPink))
                .headingTvSize(SIZE_TEXT_TITLE)
                .headingTvText(titleText)
                .setTypeface(FontCache.getTypeface(context, "PT_Sans-Narrow-Web-Regular.ttf"))
                .subHeadingTvColor(Color.WHITE)
                .subHeadingTvSize(SIZE_TEXT_SUBTITLE)
                .subHeadingTvText(subTitleText)
                .maskColor(ContextCompat.getColor(context, R.color.colorMaskOnboarding))
                .target(target)
                .targetPadding(targetPadding)
                .lineAnimDuration(DURATION_ANIM_LINE)
                .lineAndArcColor(ContextCompat.getColor(context, R.color.colorFirstPink))
                .dismissOnBackPress(true)
                .usageId(usageId) //UNIQUE ID
                .show();
    }

    /**
     * Needs at least one step to have been shown, since spotlightView is otherwise null. The view
     * is removed only DURATION_ANIMATION ms after dismiss so the exit animation can play. new
     * Handler() binds to the calling thread's looper, so call it from a looper thread.
     */
    public void close() {
        spotlightView.dismiss();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spotlightView.removeSpotlightView(false);
            }
        }, DURATION_ANIMATION);
    }

    /**
     * Reads p, the adapter position of the first visible child, then finds n, the first type-4
     * entry after p that is unpacked. The row is child n - p. Example: p = 3 and n = 6 give child
     * index 3. If no entry matches, getNumberItem returns 0 and the index becomes -p.
     */
    private View getViewStep4() {
        final int numberSelectionItem =
                fragment.getLinearLayoutManager().getPosition(binding.list.getChildAt(0));
        int numberItemWithoutPacked = getNumberItem(false, numberSelectionItem + 1);
        final ViewGroup frameLayout = (ViewGroup) binding.list
                .getChildAt(numberItemWithoutPacked - numberSelectionItem);
        View viewOnboard = getFrameOnboardingForTag(frameLayout, FRAME_ONBOARDING_ITEM);
        final View viewClick = getFrameOnboardingForTag(frameLayout, FR_LAYOUT_ITEM);

        viewOnboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tap to the row's tagged item view so that view's own click handling
                // runs, then schedules step 5.
                viewClick.performClick();
                showStepFive();
            }
        });
        return viewOnboard;
    }

    /**
     * Same lookup as step 4, except it looks for the first packed type-4 entry after the first
     * visible position.
     */
    private View getViewStep5() {
        int numberSelectionItem = fragment.getLinearLayoutManager().getPosition(binding.list.getChildAt(0));
        int numberItemWithPacked = getNumberItem(true, numberSelectionItem + 1);

        //scroll one item up before looking up the item's view in method getFrameOnboardingForTag
        int firstItem = numberSelectionItem == 0 ? numberSelectionItem : numberSelectionItem - 1;
        fragment.getLinearLayoutManager().scrollToPositionWithOffset(firstItem, 0);
        // The child index still uses numberSelectionItem, which was read before the scroll above.
        final ViewGroup frameLayout = (ViewGroup) binding.list
                .getChildAt(numberItemWithPacked - numberSelectionItem);
        View viewOnboard = getFrameOnboardingForTag(frameLayout, FRAME_ONBOARDING_ITEM);
        final View viewClick = getFrameOnboardingForTag(frameLayout, FR_LAYOUT_ITEM);

        viewOnboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.performClick();
                showStepSix();
            }
        });
        return viewOnboard;
    }

    private View getViewStep6() {
        int numberSelectionItem = fragment.getLinearLayoutManager().getPosition(binding.list.getChildAt(0));
        // Marks the first type-4 entry after the first visible row as packed before searching, so
        // the packed search below matches that entry whenever a type-4 entry exists there.
        setPackedForFirstFoundItem(true, numberSelectionItem + 1);
        int numberItemWithPacked = getNumberItem(true, numberSelectionItem + 1);

        final ViewGroup frameLayout = (ViewGroup) binding.list
                .getChildAt(numberItemWithPacked - numberSelectionItem);
        final View viewOnboard = getFrameOnboardingForTag(frameLayout, FRAME_ONBOARDING_COUNT);
        // The model is read from adapter data at the same index as the row, and step 7's picker is
        // built from it.
        final UserCategoryItemModel item = fragment.getListAdapter().getData()
                .get(numberItemWithPacked).getUserCategoryItemModel();
        viewOnboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStepSeven(item);
            }
        });
        return viewOnboard;
    }

    /**
     * Sets packed to 1 or 0 on the first type-4 entry at or after firstItem. Nothing changes if
     * there is none, and the adapter is not notified here.
     */
    private void setPackedForFirstFoundItem(boolean packed, int firstItem){
        List<WrapperUser> wrapperUsers = fragment.getListAdapter().getData();

        for (int i = firstItem; i < wrapperUsers.size(); i++) {
            WrapperUser wrapperUser = wrapperUsers.get(i);
            if (wrapperUser.getType() == 4) {
                wrapperUser.getUserCategoryItemModel().setPacked(packed ? 1 : 0);
                break;
            }
        }
    }

    private void showViewStep7(final String titleText, final String subTitleText,
                               final UserCategoryItemModel item) {
        // The picker-onboarding flag on the fragment is set before the overlay is built inside the
        // coordinator layout.
        fragment.setPickerOnboarding(true);
        pickerOnboarding = new PickerOnboarding(context, binding.coordinatorLay, item, titleText, subTitleText,
                clickPickerBackgroundListener);
        pickerOnboarding.show();
    }

    /**
     * Needs step 7 to have run, because pickerOnboarding is set only in showViewStep7.
     */
    public void closePickerOnboarding() {
        pickerOnboarding.closeAnimation();
        showStepEight();
    }

    private View getViewStep8(){
        final int numberSelectionItem = fragment.getLinearLayoutManager().getPosition(binding.list.getChildAt(0));
        final int numberItemWithPacked = getNumberItem(true, numberSelectionItem + 1);

        final ViewGroup frameLayout = (ViewGroup) binding.list
                .getChildAt(numberItemWithPacked - numberSelectionItem);
        View viewOnboard = getFrameOnboardingForTag(frameLayout, FRAME_ONBOARDING_SWIPE);
        View viewOnboardingCount = getFrameOnboardingForTag(frameLayout, FRAME_ONBOARDING_COUNT);
        // Removes the step-6 listener from the count frame so tapping it during step 8 cannot open
        // the picker again.
        viewOnboardingCount.setOnClickListener(null);
        // findViewByPosition returns the row's root view, which this step requires to be a
        // SwipeLayoutSimple; the cast fails otherwise, and the call returns null if the row is not
        // laid out.
        final SwipeLayoutSimple swipeLayoutSimple = (SwipeLayoutSimple) fragment
                .getLinearLayoutManager().findViewByPosition(numberItemWithPacked);
        swipeLayoutSimple.setOnSwipeOpen(new SwipeLayoutSimple.OnSwipeOpen() {
            @Override
            public void swipeOpenCallBack() {
                if (isSwipeOpen) return;
                isSwipeOpen = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the delay, the step-8 spotlight is dismissed, every swipe row is
                        // collapsed, and the adapter leaves onboarding mode before step 9 is
                        // queued.
                        spotlightView.dismiss();
                        SwipeLayoutSimple.shrinkAll();
                        fragment.getListAdapter().setOnboarding(false);
                        showStepNine();
                    }
                }, DELAY_SWIPE_CLOSE);
            }
        });
        // Adapter onboarding mode stays on only for the length of step 8; the swipe callback above
        // turns it off.
        fragment.getListAdapter().setOnboarding(true);
        return viewOnboard;
    }

    private View getViewStep9(){
        // Returns the toolbar's second child; step 9 shows it with zero padding.
        return binding.toolbar.getChildAt(1);
    }

    /**
     * Scans from startItem for the first type-4 entry whose packed value is 1 when isPipe is true
     * and 0 otherwise. It returns that entry's index, or 0 when nothing matches. Example: data
     * [other, type4 unpacked, type4 packed] with startItem 1 and isPipe true returns 2.
     */
    private int getNumberItem(boolean isPipe, int startItem){
        final List<WrapperUser> wrapperUsers = fragment.getListAdapter().getData();
        int numberItem = 0;
        for (int i = startItem; i < wrapperUsers.size(); i++) {
            WrapperUser wrapperUser = wrapperUsers.get(i);
            if (wrapperUser.getType() == 4
                    && wrapperUser.getUserCategoryItemModel().getPacked() == (isPipe ? 1 : 0)) {
                // indexOf returns the first element equal to this entry, which is i unless an
                // earlier entry compares equal.
                numberItem = wrapperUsers.indexOf(wrapperUser);
                break;
            }
        }
        return numberItem;
    }

    /**
     * Searches depth-first in child order, testing each child's own tag before descending into it,
     * and returns the first match or null. rootView's own tag is never checked.
     */
    private View getFrameOnboardingForTag(ViewGroup rootView, String tag) {
        View viewFound = null;
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View childView = rootView.getChildAt(i);
            if (childView.getTag() != null && childView.getTag().toString().equals(tag)) {
                viewFound = childView;
                break;
            }
            if (childView instanceof ViewGroup) {
                viewFound = getFrameOnboardingForTag((ViewGroup) childView, tag);
                if (viewFound != null) break;
            }
        }
        return viewFound;
    }

    /**
     * Needs step 7 to have run, because pickerOnboarding is otherwise null.
     */
    public UserCategoryItemModel getPickerItem() {
        return pickerOnboarding.getItem();
    }

    /**
     * Same precondition as getPickerItem; the value comes straight from the picker overlay.
     */
    public UserCategoryItemModel getPickerItemOld() {
        return pickerOnboarding.getItemOld();
    }
}

/*
 * Runs the packing screen's tour steps as SpotlightView overlays. Each showStep method posts to
 * the main looper with DELAY_BETWEEN_STEP, then looks up its target and shows an overlay in one
 * fixed style. The targets of steps 1 and 2 are tagged onboarding frames inside the visible list
 * rows. Their click listeners forward the tap to the row's real view and queue the next step. When
 * a step finds no target it falls through to the next one. Only the latest overlay is kept, and
 * close acts on it.
 */
package com.caldavik.upack.view.fragment.packinglist.onboarding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.PackingListFragmentBinding;
import com.caldavik.upack.spotlight.SpotlightView;
import com.caldavik.upack.view.Utility;
import com.caldavik.upack.view.adapter.WrapperUser;
import com.caldavik.upack.view.fonts.FontCache;
import com.caldavik.upack.view.fragment.packinglist.PackingListFragment;

import java.util.List;

/**
 * The packing screen's part of the guided tour: steps 1 (a category), 2 (an item) and 3 (the FAB,
 * which opens the form list, where SpotLightForm shows steps 4 to 9), then step 10 (the shopping
 * list) once the packing data is loaded again. Each later step is queued only by the user's tap on
 * the current target, 500 ms after that tap.
 */
public class SpotLightPacking {
    /**
     * Each step passes its own id as usageId to the overlay.
     */
    private static final String STEP_1_ID = "step1Id";
    private static final String STEP_2_ID = "step2Id";
    private static final String STEP_3_ID = "step3Id";
    private static final String STEP_10_ID = "step10Id";
    /**
     * Padding around the row targets of steps 1 and 2; the FAB and the shopping frame get 0.
     */
    private static final int DEFAULT_PADDING = Utility.dpToPx(13);
    private static final int DURATION_ANIM_LINE = 200;
    private static final int DURATION_ANIM_TEXT = 200;
    private static final int DURATION_ANIMATION = 300;
    /**
     * Each step looks up its target and shows its overlay only after this delay, so the lookup
     * sees the list as it is 500 ms after the previous tap.
     */
    private static final int DELAY_BETWEEN_STEP = 500;
    private static final int SIZE_TEXT_TITLE = 32;
    private static final int SIZE_TEXT_SUBTITLE = 20;
    /**
     * Values of WrapperUser.getType() for category and item rows, as tested in
     * getFirstRowOnScreen.
     */
    private static final int TYPE_CATEGORY = 2;
    private static final int TYPE_ITEM = 4;
    /**
     * Tags on views inside the row layouts, matched by getFrameOnboardingForTag through the tag's
     * toString. The onboarding frames are the overlay targets; the other tagged views carry the
     * row's real click action.
     */
    private static final String FRAME_ONBOARDING_CATEGORY = "frameOnboarding";
    private static final String LIN_LAY_CATEGORY = "linLayPackingCategory";
    private static final String FRAME_ONBOARDING_ITEM = "frameOnboardingItem";
    private static final String FR_LAYOUT_ITEM = "frameLayoutItem";
    private final Context context;
    private final PackingListFragmentBinding binding;
    private final PackingListFragment fragment;
    /**
     * The most recent overlay. Each showSpotLight replaces it, and close acts only on this one.
     */
    private SpotlightView spotlightView;

    public SpotLightPacking(Context context, PackingListFragmentBinding binding, PackingListFragment fragment) {
        this.context = context;
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * A list without categories has nothing to tick, so the tour starts at the FAB.
     */
    public void showStepOneOrStepThree() {
        // The choice is made now, but the chosen step runs only after DELAY_BETWEEN_STEP.
        if (fragment.getCurrentAdapter().getGroup().isEmpty()) {
            showStepThree();
        } else {
            showStepOne();
        }
    }

    private void showStepOne() {
        // Posting to the main looper keeps the view lookup and the overlay on the UI thread,
        // whatever thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                View target = getViewStep1();
                // No category row in sight (the list is already expanded): the item step comes
                // first.
                if (target == null) {
                    showStepTwo();
                    return;
                }
                showSpotLight(target, STEP_1_ID,
                        context.getString(R.string.onboardingTitleStep1),
                        context.getString(R.string.onboardingSubTitleStep1), DEFAULT_PADDING);
            }
        }, DELAY_BETWEEN_STEP);
    }

    private void showStepTwo() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                View target = getViewStep2();
                // With no item row on screen either, the FAB step follows, so this chain always
                // ends at step 3.
                if (target == null) {
                    showStepThree();
                    return;
                }
                showSpotLight(target, STEP_2_ID,
                        context.getString(R.string.onboardingTitleStep2),
                        context.getString(R.string.onboardingSubTitleStep2), DEFAULT_PADDING);
            }
        }, DELAY_BETWEEN_STEP);
    }

    private void showStepThree() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Unlike steps 1, 2 and 10, no click listener is set here. The FAB keeps its own
                // handler, and this class queues no further step from it.
                showSpotLight(binding.fabToPack, STEP_3_ID,
                        context.getString(R.string.onboardingTitleStep3),
                        context.getString(R.string.onboardingSubTitleStep3), 0);
            }
        }, DELAY_BETWEEN_STEP);
    }

    /**
     * The last step, shown when the user is back from the form list. Tapping the shopping list
     * target opens the shopping list and ends the tour.
     */
    public void showStepTen() {
        // The listener is set at once, 500 ms before the overlay appears.
        binding.frameOnboardingShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is cleared first, so a second tap does nothing. Onboarding is
                // switched off on the fragment before imageShop's click opens the shopping list.
                binding.frameOnboardingShop.setOnClickListener(null);
                fragment.setOnboarding(false);
                binding.imageShop.performClick();
            }
        });
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showSpotLight(binding.frameOnboardingShop, STEP_10_ID,
                        context.getString(R.string.onboardingTitleStep10),
                        context.getString(R.string.onboardingSubTitleStep10), 0);
            }
        }, DELAY_BETWEEN_STEP);
    }

    /**
     * Only the target, padding, texts and usage id differ between steps; every style value comes
     * from the class constants.
     */
    private void showSpotLight(View target, final String usageId, final String titleText,
                               final String subTitleText, final int targetPadding) {
        // Every packing step advances by click.
        spotlightView = new SpotlightView.Builder((Activity) context)
                .introAnimationDuration(DURATION_ANIMATION)
                .enableRevealAnimation(true)
                .performClick(true)
                .performSwipe(false)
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
     * As SpotLightForm.close: the overlay is removed after DURATION_ANIMATION, when the dismiss
     * animation is over. Nothing to close while the first step is still queued.
     */
    public void close() {
        if (spotlightView == null) return;
        spotlightView.dismiss();
        // new Handler() binds to the calling thread's looper, so close must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spotlightView.removeSpotlightView(false);
            }
        }, DURATION_ANIMATION);
    }

    /**
     * The first category row on screen; its tap is forwarded to the row, which expands the list.
     */
    private View getViewStep1() {
        // false means any category row qualifies, whatever its packed state.
        final ViewGroup row = getFirstRowOnScreen(TYPE_CATEGORY, false);
        if (row == null) return null;
        // The row layout must contain both tagged views; a null from the search would throw at
        // setOnClickListener.
        View viewOnboard = getFrameOnboardingForTag(row, FRAME_ONBOARDING_CATEGORY);
        final View viewClick = getFrameOnboardingForTag(row, LIN_LAY_CATEGORY);
        viewOnboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own click runs first, then step 2 is queued; step 2 looks for its item
                // row 500 ms later.
                viewClick.performClick();
                showStepTwo();
            }
        });
        return viewOnboard;
    }

    /**
     * The first unpacked item row on screen (else the first item row); its tap is forwarded to
     * the row, which ticks the item.
     */
    private View getViewStep2() {
        ViewGroup row = getFirstRowOnScreen(TYPE_ITEM, true);
        // When every visible item is already packed, any item row will do.
        if (row == null) row = getFirstRowOnScreen(TYPE_ITEM, false);
        if (row == null) return null;
        View viewOnboard = getFrameOnboardingForTag(row, FRAME_ONBOARDING_ITEM);
        final View viewClick = getFrameOnboardingForTag(row, FR_LAYOUT_ITEM);
        viewOnboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.performClick();
                // Once the item is ticked, the tour moves on to the FAB.
                showStepThree();
            }
        });
        return viewOnboard;
    }

    /**
     * The first attached row of the current page whose entry has the given type; with
     * onlyUnpacked, the first such item entry that is not packed. Null when none is on screen.
     */
    private ViewGroup getFirstRowOnScreen(int type, boolean onlyUnpacked) {
        LinearLayoutManager layoutManager = fragment.getCurrentLayoutManager();
        List<WrapperUser> data = fragment.getCurrentAdapter().getData();
        // Only children the layout manager has attached are checked, so rows scrolled out of view
        // are never picked.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int position = layoutManager.getPosition(child);
            // getPosition can return -1 (NO_POSITION) for a child being removed, and the data may
            // be shorter than the laid-out rows during a change. Such children are skipped instead
            // of indexing out of range.
            if (position < 0 || position >= data.size()) continue;
            WrapperUser wrapperUser = data.get(position);
            if (wrapperUser.getType() != type) continue;
            // getCheckPacked() of 1 means packed; any other value counts as unpacked.
            if (onlyUnpacked && wrapperUser.getUserCategoryItemModel().getCheckPacked() == 1) continue;
            // Category and item rows must be ViewGroups, or this cast throws.
            return (ViewGroup) child;
        }
        return null;
    }

    /**
     * Depth-first, parent before children; returns the first view whose tag's toString equals tag,
     * or null when none does.
     */
    private View getFrameOnboardingForTag(ViewGroup rootView, String tag) {
        View viewFound = null;
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View childView = rootView.getChildAt(i);
            // Comparing toString lets a tag that is not a String match as well. Views with no tag
            // are skipped.
            if (childView.getTag() != null && childView.getTag().toString().equals(tag)) {
                viewFound = childView;
                break;
            }
            if (childView instanceof ViewGroup) {
                // Each subtree search overwrites viewFound, so a miss leaves it null and the loop
                // goes on to the next sibling.
                viewFound = getFrameOnboardingForTag((ViewGroup) childView, tag);
                if (viewFound != null) break;
            }
        }
        return viewFound;
    }
}

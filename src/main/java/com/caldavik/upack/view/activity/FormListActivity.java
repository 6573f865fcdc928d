/*
 * Shows the list of items with their content, using custom enter and exit transitions. Back
 * presses are mapped to a priority chain of temporary states held by the fragment tagged
 * formListFragment and its list adapter. Only when none of those states is active does it post the
 * current list position on the default EventBus and leave.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.events.SetCurrentPositionInPackingEvent;
import com.caldavik.upack.view.fragment.formlist.FormListFragment;

import de.greenrobot.event.EventBus;

/**
 * Activity with list of items with their content
 */

public class FormListActivity extends BaseActivity {

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.form_list_activity);
    }

    @Override
    public void setStartAnimation() {
        overridePendingTransition(R.anim.pull_right_show, R.anim.start_hold);
    }

    @Override
    public void setEndAnimation() {
        overridePendingTransition(R.anim.start_hold, R.anim.pull_right_hide);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.screen_form_list);
    }

    @Override
    public void onBackPressed() {
        // Each branch below reads this fragment without a null check, so the layout must hold it
        // under this tag whenever back is pressed.
        FormListFragment fragment = (FormListFragment) getSupportFragmentManager().findFragmentByTag("formListFragment");

        // Each press undoes only one state, in this order: a pending fast item is saved or reset,
        // then custom category sorting is hidden, then custom item sorting, then onboarding is
        // closed.
        if(fragment.getListAdapter() != null && fragment.getListAdapter().isFastItem()) {
            fragment.getListAdapter().saveOrResetFastItem();
        } else if(fragment.getListAdapter() != null && fragment.getListAdapter().isCustomSortCategory()){
            fragment.getListAdapter().hideCustomSortCategory();
        } else if (fragment.getListAdapter() != null && fragment.getListAdapter().isCustomSortItem()) {
            fragment.getListAdapter().hideCustomSortItem();
        } else if (fragment.isOnboarding()){
            fragment.closeOnboarding();
        } else {
            // The position is posted before super.onBackPressed, so subscribers to
            // SetCurrentPositionInPackingEvent get the list position this screen showed as it
            // closes.
            EventBus.getDefault().post(new SetCurrentPositionInPackingEvent(fragment.getCurrentPositionInList()));
            super.onBackPressed();
        }
    }
}

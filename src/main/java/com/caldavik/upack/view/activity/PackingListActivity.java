/*
 * Shows the list of items chosen for packing. Its entry transition depends on whether it was
 * opened from the wizard, and back first clears the fragment's temporary states.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fragment.packinglist.PackingListFragment;

/**
 * Activity with list of selected for packing items
 */

public class PackingListActivity extends BaseActivity {
    /**
     * Intent extra key; when true, the entry slide transition is skipped.
     */
    public static final String FROM_WIZARD = "fromWizard";

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.packing_list_activity);
    }

    @Override
    public void setStartAnimation() {
        // Needs an intent with extras; when FROM_WIZARD is true, no entry transition is set here,
        // while the exit transition is always set.
        if (!getIntent().getExtras().getBoolean(FROM_WIZARD)) {
            overridePendingTransition(R.anim.pull_right_show, R.anim.start_hold);
        }
    }

    @Override
    public void setEndAnimation() {
        overridePendingTransition(R.anim.start_hold, R.anim.pull_right_hide);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.screen_packing_list);
    }

    @Override
    public void onBackPressed() {
        PackingListFragment fragment = (PackingListFragment) getSupportFragmentManager().findFragmentByTag("packingListFragment");
        // Back first saves or resets a pending fast item, then closes onboarding, and only then
        // leaves; the fragment tagged packingListFragment must be present.
        if (fragment.getCurrentAdapter() != null && fragment.getCurrentAdapter().isFastItem()) {
            fragment.getCurrentAdapter().saveOrResetFastItem();
        } else if (fragment.isOnboarding()) {
            fragment.closeOnboarding();
        } else {
            super.onBackPressed();
        }
    }
}

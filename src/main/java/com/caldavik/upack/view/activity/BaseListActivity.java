/*
 * Shows the base list with pull_right transitions and reports its screen name; back is handled in
 * priority order by the list adapter before the screen may close.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fragment.baselist.BaseListFragment;

public class BaseListActivity extends BaseActivity {

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.base_list_activity);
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
        return getString(R.string.screen_base_list);
    }

    @Override
    public void onBackPressed() {
        // Only the first matching state is handled per press: a pending fast item is saved or
        // reset, then an open category sort is hidden, then an open item sort. Back leaves the
        // screen only when none of these is active. The fragment tagged baseListFragment must be
        // attached.
        BaseListFragment baseListFragment = (BaseListFragment) getSupportFragmentManager().findFragmentByTag("baseListFragment");
        if (baseListFragment.getListAdapter() != null && baseListFragment.getListAdapter().isFastItem()) {
            baseListFragment.getListAdapter().saveOrResetFastItem();
        }else if(baseListFragment.getListAdapter() != null && baseListFragment.getListAdapter().isCustomSortCategory()) {
            baseListFragment.getListAdapter().hideCustomSortCategory();
        }else if(baseListFragment.getListAdapter() != null && baseListFragment.getListAdapter().isCustomSortItem()) {
            baseListFragment.getListAdapter().hideCustomSortItem();
        } else {
            super.onBackPressed();
        }
    }
}

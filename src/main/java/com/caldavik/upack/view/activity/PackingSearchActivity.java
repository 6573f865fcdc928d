/*
 * Shows the packing search screen: it inflates the layout, gives the screen name, and sets the
 * pull_right_show/start_hold entry and start_hold/pull_right_hide exit transitions.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;

/**
 * Activity that contains PackingSearchFragment with search view
 * Searches text entered in packing list
 */

public class PackingSearchActivity extends BaseActivity {

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.packing_search_activity);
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
        return getString(R.string.screen_packing_search);
    }

}

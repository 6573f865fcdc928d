/*
 * Shows the base search layout and reports its screen name. It replaces the base activity's empty
 * animation hooks with pull_right_show on opening and pull_right_hide on closing.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;

public class BaseSearchActivity extends BaseActivity {
    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.base_search_activity);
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
        return getString(R.string.screen_base_search);
    }
}

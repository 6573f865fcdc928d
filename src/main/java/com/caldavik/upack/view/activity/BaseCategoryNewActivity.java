/*
 * Displays the new-category layout and reports its screen name; back handling and transitions keep
 * the base activity defaults.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;

public class BaseCategoryNewActivity extends BaseActivity {

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.base_category_new_activity);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.screen_base_category_new);
    }
}

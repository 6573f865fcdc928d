/*
 * Shows the new-category screen by inflating its layout and supplying its screen name string; back
 * handling is not overridden, so the base class's behaviour applies.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;

/**
 * Activity to create new category
 */

public class FormCategoryNewActivity extends BaseActivity {

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.form_category_new_activity);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.screen_form_category_new);
    }

}

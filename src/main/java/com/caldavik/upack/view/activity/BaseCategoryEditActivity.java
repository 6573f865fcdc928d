/*
 * Shows the category edit layout and reports its screen name. Back leaves the screen only when the
 * fragment tagged baseCategoryEditFragment exists and saveCategory returns true, so a failed save
 * keeps the user editing.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fragment.baselist.BaseCategoryEditFragment;

public class BaseCategoryEditActivity extends BaseActivity {

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.base_category_edit_activity);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.screen_base_category_edit);
    }

    @Override
    public void onBackPressed() {
        BaseCategoryEditFragment fragment = (BaseCategoryEditFragment) getSupportFragmentManager()
                .findFragmentByTag("baseCategoryEditFragment");

        if (fragment != null && fragment.saveCategory()) {
            super.onBackPressed();
        }
    }
}

/*
 * Shows the category edit screen and reports its screen name. Back closes the screen only after
 * the fragment tagged formCategoryEditFragment saves.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fragment.formlist.FormCategoryEditFragment;

/**
 * Activity to edit category
 */

public class FormCategoryEditActivity extends BaseActivity {

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.form_category_edit_activity);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.screen_form_category_edit);
    }

    @Override
    public void onBackPressed() {
        // If that fragment is missing, or saveCategory returns false, the back press is swallowed
        // and the user stays here until a save succeeds.
        FormCategoryEditFragment fragment = (FormCategoryEditFragment) getSupportFragmentManager().findFragmentByTag("formCategoryEditFragment");
        if (fragment != null && fragment.saveCategory()) {
            super.onBackPressed();
        }
    }
}

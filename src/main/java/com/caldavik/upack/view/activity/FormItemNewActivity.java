/*
 * Shows the new-item screen; back closes the fragment's zoom view when it is shown, and otherwise
 * leaves right away.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fragment.formlist.FormItemNewFragment;

public class FormItemNewActivity extends BaseActivity {

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.form_item_new_activity);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.screen_form_item_new);
    }

    @Override
    public void onBackPressed() {
        FormItemNewFragment fragment = (FormItemNewFragment) getSupportFragmentManager().findFragmentByTag("formItemNewFragment");
        // Unlike the edit screen, no save is tried here, so a back press without a zoom view
        // always leaves, even when the fragment is not found.
        if (fragment != null && fragment.isShowZoomView()) {
            fragment.stopZoomView();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Shows the item edit screen and routes the back key through the fragment tagged
 * formItemEditFragment, which may be saving or zooming.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fragment.formlist.FormItemEditFragment;

/**
 * Activity to edit item
 */

public class FormItemEditActivity extends BaseActivity {

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.form_item_edit_activity);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.screen_form_item_edit);
    }

    @Override
    public void onBackPressed() {
        FormItemEditFragment fragment = (FormItemEditFragment) getSupportFragmentManager().findFragmentByTag("formItemEditFragment");
        // An open zoom view takes the first back press and is closed without saving. Only a later
        // press calls saveItem, and the screen closes only when that returns true.
        if (fragment != null && fragment.isShowZoomView()) {
            fragment.stopZoomView();
        } else if(fragment != null && fragment.saveItem()){
            super.onBackPressed();
        }
    }
}

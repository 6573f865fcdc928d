/*
 * Shows the item edit layout and reports its screen name. Back first closes the fragment's zoom
 * view if it is open; otherwise the screen closes only when saveItem succeeds. With no fragment
 * tagged baseEditFragment, back does nothing.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fragment.baselist.BaseItemEditFragment;

public class BaseItemEditActivity extends BaseActivity {

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.base_item_edit_activity);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.screen_base_item_edit);
    }

    @Override
    public void onBackPressed() {
        BaseItemEditFragment fragment = (BaseItemEditFragment) getSupportFragmentManager().findFragmentByTag("baseEditFragment");
        if (fragment != null && fragment.isShowZoomView()) {
            fragment.stopZoomView();
        } else if (fragment != null && fragment.saveItem()) {
            super.onBackPressed();
        }
    }
}

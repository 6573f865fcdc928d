/*
 * Shows the new-item layout and reports its screen name. Back closes the fragment's zoom view when
 * it is showing. Otherwise, including when no fragment tagged baseNewFragment is found, it
 * performs the normal back action without saving.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fragment.baselist.BaseItemNewFragment;

public class BaseItemNewActivity extends BaseActivity {

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.base_item_new_activity);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.screen_base_item_new);
    }

    @Override
    public void onBackPressed() {
        BaseItemNewFragment fragment = (BaseItemNewFragment) getSupportFragmentManager().findFragmentByTag("baseNewFragment");
        if (fragment != null && fragment.isShowZoomView()) {
            fragment.stopZoomView();
        } else {
            super.onBackPressed();
        }
    }

}

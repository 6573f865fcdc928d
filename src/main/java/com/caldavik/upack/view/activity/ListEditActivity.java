/*
 * Shows the list edit screen with the shared transitions. Back closes it only after the fragment
 * tagged packListEditFragment saves the list.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fragment.packlist.PackListEditFragment;

/**
 * Activity to edit list
 */

public class ListEditActivity extends BaseActivity {

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.pack_list_edit_activity);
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
        return getString(R.string.screen_list_edit);
    }

    @Override
    public void onBackPressed() {
        // A missing fragment, or saveList returning false, keeps the user on the screen;
        // super.onBackPressed runs only after a successful save.
        PackListEditFragment fragment = (PackListEditFragment) getSupportFragmentManager().findFragmentByTag("packListEditFragment");
        if (fragment != null && fragment.saveList()) {
            super.onBackPressed();
        }
    }

}

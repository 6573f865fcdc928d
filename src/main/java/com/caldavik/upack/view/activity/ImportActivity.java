/*
 * Shows the import screen with the shared slide transitions and screen name. When it is destroyed,
 * it notifies listeners through the default EventBus.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.action.ResetFABAction;

import de.greenrobot.event.EventBus;

/**
 * Activity to import a list
 */

public class ImportActivity extends BaseActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ResetFABAction is posted on every destroy, whatever ended the screen, so subscribers
        // always learn that the import screen has gone.
        EventBus.getDefault().post(new ResetFABAction());
    }

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.import_activity);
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
        return getString(R.string.screen_import);
    }
}

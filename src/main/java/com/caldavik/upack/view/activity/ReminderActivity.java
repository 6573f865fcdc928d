/*
 * Shows the reminder screen. It inflates its layout, supplies the screen name, and sets the same
 * pull_right_show/start_hold and start_hold/pull_right_hide transitions.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;

/**
 * Activity with reminder of items
 */

public class ReminderActivity extends BaseActivity {

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.reminder_activity);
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
        return getString(R.string.screen_reminder);
    }
}

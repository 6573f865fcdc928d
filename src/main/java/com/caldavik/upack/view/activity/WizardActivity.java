/*
 * Hosts the wizard screen, which slides in from the right and back out on close. The back key is
 * routed into the wizard as a WizardPrevEvent on the default EventBus instead of closing the
 * screen. When the activity is destroyed, it posts ResetFABAction.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.action.ResetFABAction;
import com.caldavik.upack.domain.events.wizard.WizardPrevEvent;
import com.caldavik.upack.view.fragment.wizard.WizardFragment;

import de.greenrobot.event.EventBus;

public class WizardActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        WizardFragment wizardFragment =
                (WizardFragment) getSupportFragmentManager().findFragmentByTag("wizardFragment");
        if (wizardFragment != null) {
            EventBus.getDefault().post(new WizardPrevEvent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, whether the wizard was finished or closed in some other
        // way.
        EventBus.getDefault().post(new ResetFABAction());
    }

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setContentView(R.layout.wizard_activity);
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
        return getString(R.string.screen_wizard);
    }
}

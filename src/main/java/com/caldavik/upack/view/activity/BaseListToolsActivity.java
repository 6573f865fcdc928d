/*
 * Tools screen for the base list that imports uplt files through its parent's picker handling. Its
 * theme is reapplied as pink or green from the preference just before the layout is set, after the
 * base activity's own theme call.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;

import com.caldavik.upack.R;
import com.caldavik.upack.service.Lookup;

public class BaseListToolsActivity extends BaseImportOpenerActivity {

    @Override
    void onSetContent(Bundle savedInstanceState) {
        setTheme();
        setContentView(R.layout.base_list_tools_activity);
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
        return getString(R.string.screen_base_list_tools);
    }

    private void setTheme() {
        if (Lookup.getPrefSetting().isPinkTheme()) {
            setTheme(R.style.AppThemePink);
        } else {
            setTheme(R.style.AppThemeGreen);
        }
    }

    @Override
    protected String getCurrentImportFileExtension() {
        // This value also selects the base-list error message in the parent when a file is
        // rejected.
        return "uplt";
    }
}

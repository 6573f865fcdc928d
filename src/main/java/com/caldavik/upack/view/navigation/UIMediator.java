/*
 * Wraps one AppCompatActivity to start other activities and to set up its action bar. The three
 * action-bar setters share getActionBar. On the first call it looks for R.id.toolbar in the
 * activity's views, then in its fragments' views, and installs that toolbar as the support action
 * bar; later calls reuse whatever action bar is set. If no toolbar is found and the activity has
 * no action bar of its own, the setters do nothing.
 */
package com.caldavik.upack.view.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.caldavik.upack.R;

/**
 * Base of Navigation: starts screens from its activity and sets up the activity's action bar
 * from the toolbar (R.id.toolbar) of the screen's layout, on the first setHomeAsUp, setTitle or
 * setSubTitle.
 */
public class UIMediator {
    /**
     * Every launch and action-bar call goes through this activity, which is held for the
     * mediator's whole lifetime.
     */
    private final AppCompatActivity activity;

    public UIMediator(@NonNull AppCompatActivity activity) {
        this.activity = activity;
    }

    public void startActivity(Class<? extends Activity> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    /**
     * The bundle's entries become the intent's extras (read back with getIntent().getExtras()).
     */
    public void startActivity(Class<? extends Activity> activityClass, Bundle bundle) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The answer arrives in the activity's onActivityResult with this requestCode.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Makes the layout's toolbar the action bar and shows its Up arrow (android.R.id.home).
     */
    public void setHomeAsUp() {
        ActionBar actionBar = getActionBar();
        // Null when the activity has no action bar and no toolbar was found; the call is then
        // skipped.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    public void setTitle(String title) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setSubTitle(String subTitle) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subTitle);
        }
    }

    private ActionBar getActionBar() {
        // A toolbar is installed only while no action bar is set, so one from the theme or from an
        // earlier call is kept.
        if (activity.getSupportActionBar() == null) {
            Toolbar toolbar = findToolbar();
            if (toolbar != null) {
                activity.setSupportActionBar(toolbar);
            }
        }
        return activity.getSupportActionBar();
    }

    /**
     * A fragment declared in the activity's layout calls this from onViewCreated, before its view
     * is attached to the activity, so its own view is searched too.
     */
    private Toolbar findToolbar() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar == null) {
            // Fragments are checked in the fragment manager's order, and the first view holding a
            // toolbar wins.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                View view = fragment.getView();
                if (view != null && (toolbar = view.findViewById(R.id.toolbar)) != null) {
                    break;
                }
            }
        }
        return toolbar;
    }
}

/*
 * Shared base for the app's screens. It applies the saved locale and theme, builds navigation,
 * lets subclasses set their content through onSetContent, and tracks whether any screen of the app
 * is in the foreground. Three static flags are shared by every subclass, so the first onStart
 * after the app was in the background starts a sync. Subclasses may override the animation hooks
 * and getScreenName.
 */
package com.caldavik.upack.view.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.activity.homewatcher.HomeWatcher;
import com.caldavik.upack.view.activity.homewatcher.OnHomePressedListener;
import com.caldavik.upack.view.navigation.Navigation;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity  {
    private HomeWatcher homeWatcher;
    private boolean isHome;

    Navigation navigation;

    /**
     * Android starts the new screen before stopping the old one. Going from A to B runs B.onStart,
     * which sets isChangeScrFg, then A.onStop, which keeps isAppInFg true. Pressing home then
     * stops B with isScrInFg false, so the app counts as backgrounded.
     */
    private static boolean isAppInFg, isScrInFg, isChangeScrFg;

    public static boolean isAppInFg() {
        return isAppInFg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Resources res = getBaseContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(new Locale(Lookup.getPrefSetting().getLocale()));
        }
        res.updateConfiguration(conf, dm);

        setStartAnimation();

        // The theme is set before onSetContent so the layout is inflated with it.
        Lookup.getPrefSetting().setTheme(this);

        configureNavigation();

        onSetContent(savedInstanceState);

        setHomeWatcher();
    }

    @Override
    protected void onStart() {
        if (!isAppInFg) {
            isAppInFg = true;
            isChangeScrFg = false;
            onAppStart();
        } else {
            isChangeScrFg = true;
        }
        isScrInFg = true;

        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (!isScrInFg || !isChangeScrFg) {
            isAppInFg = false;
            onAppPause();
        }
        isScrInFg = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        homeWatcher.stopWatch();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context applies the saved locale to resources from the start of the
        // activity.
        super.attachBaseContext(PackContextWrapper.wrap(newBase, new Locale(Lookup.getPrefSetting().getLocale())));
    }

    private void configureNavigation() {
        navigation = new Navigation(this);
    }

    public Navigation getNavigation() {
        if (navigation == null) {
            configureNavigation();
        }

        return navigation;
    }

    @Override
    protected void onPause() {
        // isHome is set by the home watcher and cleared in onResume, so the exit animation is
        // skipped only when leaving through the home button.
        if (!isHome) {
            setEndAnimation();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        isHome = false;
    }

    private void setHomeWatcher() {
        homeWatcher = new HomeWatcher(this);
        homeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                isHome = true;
            }

            @Override
            public void onHomeLongPressed() {
            }
        });
        homeWatcher.startWatch();
    }

    private void onAppStart() {
        Lookup.getSyncStarter().startSync();
    }

    private void onAppPause() {
    }

    public String getScreenName() {

        return null;
    }

    void setStartAnimation() {
    }

    void setEndAnimation() {
    }

    abstract void onSetContent(Bundle savedInstanceState);

}

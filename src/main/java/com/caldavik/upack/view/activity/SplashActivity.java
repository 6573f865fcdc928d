/*
 * Shows a full-screen splash without a title bar, asks the pack list service to run clearDBInMonth
 * on every create, and then hands off to the pack list through the inherited navigation after a
 * one-second delay. One Runnable kept in a field carries the handoff: it is posted on create and
 * on restart and removed on stop, so the pack list only opens while the splash is on screen.
 */
package com.caldavik.upack.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.caldavik.upack.R;
import com.caldavik.upack.service.Lookup;

public class SplashActivity extends BaseActivity {

    private static final long SPLASH_DELAY = 1000L; // 1 sec

    private final Handler handler = new Handler();
    private Runnable startMainRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the delay is scheduled, so the database work starts on each fresh launch of
        // the splash and not on a return from the background.
        Lookup.getPackListService().clearDBInMonth();

        startMainActivityDelayAndFinish();
    }

    @Override
    void onSetContent(Bundle savedInstanceState) {
        // Android requires window features to be requested before setContentView, which is why the
        // no-title request and the fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.screen_splash);
    }

    /**
     * After 1000 ms the pack list is shown and the splash finishes, so it is not left in the back
     * stack. Leaving the splash before then cancels it, and coming back starts the delay again.
     */
    private void startMainActivityDelayAndFinish() {
        startMainRunnable = new Runnable() {
            @Override
            public void run() {
                startMainActivity();
                finish();
            }
        };
        // The handler is created on the thread that builds the activity, so the Runnable runs on
        // the main thread, where starting an activity and calling finish are allowed.
        handler.postDelayed(startMainRunnable, SPLASH_DELAY);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        handler.postDelayed(startMainRunnable, SPLASH_DELAY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // removeCallbacks matches by object, which works only because the same Runnable instance
        // is posted in onCreate and onRestart.
        handler.removeCallbacks(startMainRunnable);
    }

    private void startMainActivity() {
        navigation.showPackList();
    }
}

/*
 * Splash screen that waits three seconds, then creates the database and preference singletons,
 * copies the saved orientation and language index into PrefManager, initialises the base catalog
 * list, and opens either the welcome screen or the main list depending on the "welcomescreen"
 * preference. The launch runnable is posted in onCreate and onRestart and removed in onStop, so
 * leaving before the delay ends cancels the launch and coming back schedules it again.
 */
package com.caldavik.upack;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.utility.Utility;

import java.util.Locale;

public class UPackingListLaunchActivity extends Activity 
{
	/**
	 * Delay before launching, in milliseconds.
	 */
	private final static long WAIT_PERIOD = 3000;

	private final Handler mHandler = new Handler();
	private Runnable mLaunchRunnable;
	
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.launch);
    
    setRequestedOrientation(Constants.rotationMap.get(
    		PrefManager.orientation));

    mLaunchRunnable = new Runnable() 
    {
			public void run() 
			{
				// The singletons are created here with this activity as context; the calls that
				// follow pass null and so rely on these instances already existing.
				DatabaseManager.getInstance(UPackingListLaunchActivity.this);
				PrefManager.getInstance(UPackingListLaunchActivity.this);
				PrefManager.orientation = (int)PrefManager.
						getInstance(null).getLong("autorotate");
				String sPrefLocale = PreferenceManager.
						getDefaultSharedPreferences(UPackingListLaunchActivity.this).
						getString("lang", "en");	
				// "lang_idx" gets the position of the saved language code (default "en") from
				// PrefManager.localesIndexes.
				PrefManager.getInstance(null).setLong("lang_idx",
						PrefManager.localesIndexes.get(sPrefLocale));
				Utility.initBaseCatalogList(UPackingListLaunchActivity.this);
				
				boolean sPrefWelcome = PreferenceManager.
						getDefaultSharedPreferences(UPackingListLaunchActivity.this).
						getBoolean("welcomescreen", true);
								
				// The welcome screen is shown unless the user turned it off; it defaults to shown.
				if (sPrefWelcome)
					startWelcomeActivity();
				else
					startMainActivity();
				
				// The default locale and the application's resources are switched to the saved
				// language so the screens opened from here load their strings in it.
				Locale locale = new Locale(sPrefLocale);
	   			Locale.setDefault(locale);
	   			Configuration config = new Configuration();
	   			config.locale = locale;	   			
	   			getApplication().getResources().updateConfiguration(config, getApplication().
	   					getResources().getDisplayMetrics());
			}
		};
    mHandler.postDelayed(mLaunchRunnable, WAIT_PERIOD);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    mHandler.postDelayed(mLaunchRunnable, WAIT_PERIOD);
  }

  @Override
  protected void onStop() {
    super.onStop();
    mHandler.removeCallbacks(mLaunchRunnable);
  }
  
  private void startMainActivity()
  {
  	Intent intent = new Intent(this, UPackingListActivity.class);
    startActivity(intent);
    finish();
  }
  
  private void startWelcomeActivity()
  {
  	Intent intent = new Intent(this, WelcomeActivity.class);
    startActivity(intent);
    finish();  	
  }
}

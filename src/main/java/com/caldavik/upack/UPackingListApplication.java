/*
 * On each configuration change, forces the locale to the language code saved under "lang" in
 * PrefManager, updates the resources with it, and sets the orientation from
 * PrefManager.orientation before passing the configuration on.
 */
package com.caldavik.upack;

import android.app.Application;
import android.content.res.Configuration;

import java.util.Locale;

public class UPackingListApplication extends Application {
	
	public void onConfigurationChanged(Configuration newConfig)
    {
			Locale locale = new Locale(PrefManager.getInstance(getApplicationContext()).
					getString("lang"));
			
			Locale.setDefault(locale);
			newConfig.locale = locale;
			getResources().updateConfiguration(newConfig, getResources().getDisplayMetrics());
			newConfig.orientation = PrefManager.orientation;
			
			super.onConfigurationChanged(newConfig);
    }
}

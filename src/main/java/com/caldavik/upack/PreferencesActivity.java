/*
 * Builds the settings screen from the preferences resource and reacts to changes in two of its
 * entries. Turning "autorotate" off locks the screen to the display's current orientation, and
 * turning it on stores -1. Either value is kept in PrefManager and applied through
 * Constants.rotationMap. Choosing a "lang" changes the default locale and the application's
 * resource configuration, flags every screen for relabelling, saves the choice, and rebuilds this
 * screen so its own titles use the new language.
 */
package com.caldavik.upack;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.Display;
import android.view.WindowManager;

import com.caldavik.upack.utility.Utility;

import java.util.Locale;

public class PreferencesActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		getPreferenceScreen().findPreference("autorotate").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference,
					Object newValue) {
				// -1 lets the orientation follow the sensor; otherwise lock the current one
				int orientation = -1;
				if(!(Boolean)newValue){
					WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
					Display display = windowManager.getDefaultDisplay();
					// The display's current rotation becomes the stored value and is also the key
					// into rotationMap.
					orientation = display.getOrientation();
				}
				PrefManager.orientation = orientation;
				// Kept both in the static PrefManager.orientation, which both searchable base
				// screens apply on resume, and in the stored preferences.
				PrefManager.getInstance(null).setLong("autorotate", orientation);
				setRequestedOrientation(Constants.rotationMap.get(orientation));
				return true;
			}
		});
		getPreferenceScreen().findPreference("lang").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				Locale locale = new Locale((String)newValue);
				Locale.setDefault(locale);
				Configuration config = new Configuration();
				config.locale = locale;
				getApplication().getResources().updateConfiguration(config, getApplication().getResources().getDisplayMetrics());
				// mark every screen's views and menus for relabelling
				PrefManager.shouldChangeViewLocale = 65535;
				PrefManager.shouldChangeMenuLocale = 65535;
				PrefManager.getInstance(null).setString("lang", (String) newValue);
				PrefManager.getInstance(null).setLong("lang_idx", PrefManager.localesIndexes.get((String)newValue));
				// The autorotate listener is fetched before removeAll, because the screen rebuilt
				// from the resource holds new Preference objects that have no listeners.
				Preference.OnPreferenceChangeListener rotateListener = getPreferenceScreen().findPreference("autorotate").getOnPreferenceChangeListener();
				getPreferenceScreen().removeAll();
				PreferencesActivity.this.addPreferencesFromResource(R.xml.preferences);
				getPreferenceScreen().findPreference("autorotate").setOnPreferenceChangeListener(rotateListener);
				// Here this is the language listener itself, attached again to the new lang entry.
				getPreferenceScreen().findPreference("lang").setOnPreferenceChangeListener(this);
				Utility.initBaseCatalogList(PreferencesActivity.this);
				return true;
			}
		});
		// Applies the stored orientation when the screen opens.
		setRequestedOrientation(Constants.rotationMap.get(PrefManager.orientation));
		
	}

}

/*
 * Shows the about screen and restyles it on every resume. It applies the stored orientation, the
 * theme background, the theme text colour and the link button drawables. It reloads the two info
 * labels when the shared view-locale flag holds this class's mask bit.
 */
package com.caldavik.upack;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.caldavik.upack.utility.Utility;

/**
 * Class show about page info 
 * 
 */
public class AboutActivity extends Activity{
	/**
	 * Method onCreate.
	 * @param savedInstanceState Bundle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		// Both shared locale flags go through Utility.clearBit with this class's mask, which is 1
		// in Constants.maskMap, once the layout has been set.
		PrefManager.shouldChangeViewLocale = Utility.clearBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()));
		PrefManager.shouldChangeMenuLocale = Utility.clearBit(PrefManager.shouldChangeMenuLocale, Constants.maskMap.get(getClass()));
	}
	/**
	 * Method onResume.
	 */
	@Override
	protected void onResume() {
	    super.onResume();
	    // PrefManager.orientation is looked up in Constants.rotationMap, where -1 maps to user
	    // orientation, 0 to portrait and 1 to landscape.
	    setRequestedOrientation(Constants.rotationMap.get(PrefManager.orientation));
	    
		Utility.setThemeBackground(this);
		
		// The labels are reloaded only when the flag holds this class's bit, and the same mask is
		// then passed to clearBit.
		if (Utility.containBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()))){
		    refreshListLabels();
		    PrefManager.shouldChangeViewLocale = Utility.clearBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()));
		}
		// theme1 gives black text and theme2 light gray, each paired with its own button drawable
		// for the site and mailto views.
		int textColor = Constants.textThemeMap.get(Utility.getCurrentThemeName(this));
		int btnColor = Constants.buttonThemeMap.get(Utility.getCurrentThemeName(this));
		((TextView)findViewById(R.id.about_info1)).setTextColor(textColor);
		((TextView)findViewById(R.id.about_info2)).setTextColor(textColor);
		((TextView)findViewById(R.id.about_name1)).setTextColor(textColor);
		((TextView)findViewById(R.id.about_version)).setTextColor(textColor);
		((TextView)findViewById(R.id.about_site)).setBackgroundResource(btnColor);
		((TextView)findViewById(R.id.about_mailto)).setBackgroundResource(btnColor);
	}
	  
	/**
	 * Method refreshListLabels.
	 */
	private void refreshListLabels() {
                ((TextView) findViewById(R.id.about_info1)).setText(R.string.about_info1);
                ((TextView) findViewById(R.id.about_info2)).setText(R.string.about_info2);
            }
}

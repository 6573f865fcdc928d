/*
 * Shows a static help page whose text views are re-set from string resources when this activity's
 * locale bit is set. Screen orientation is applied from PrefManager on each resume.
 */
package com.caldavik.upack;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.caldavik.upack.utility.Utility;

public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		// Setting its own bit here makes the onResume that follows creation re-set every label,
		// and that onResume then clears the bit.
		PrefManager.shouldChangeViewLocale = Utility.setBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()));
	}
	
	/****************************************************************************************
	 * (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 * 
	 * Updates list labels in order to switch current language
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// The orientation preference is mapped through Constants.rotationMap to an orientation
		// value.
		setRequestedOrientation(Constants.rotationMap.get(PrefManager.orientation));
		
		// Each help text view is re-set only while the bit is present, and the bit is cleared
		// right after.
		if(Utility.containBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()))) {
			refreshListLabels();
			PrefManager.shouldChangeViewLocale = Utility.clearBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()));
		}
	}
	
    /****************************************************************************************
     * Updates list labels
     */
    private void refreshListLabels() {
    	((TextView)findViewById(R.id.help_caption)).setText(R.string.help_caption);
    	((TextView)findViewById(R.id.help_data)).setText(R.string.help_data);
    	((TextView)findViewById(R.id.help_havenice)).setText(R.string.welcome_havenice);
    	((TextView)findViewById(R.id.help_search)).setText(R.string.help_search);
    	((TextView)findViewById(R.id.help_collapse)).setText(R.string.help_collapse);
    	((TextView)findViewById(R.id.help_pack)).setText(R.string.help_pack);
    	((TextView)findViewById(R.id.help_checkall)).setText(R.string.help_checkall);
    	((TextView)findViewById(R.id.help_uncheckall)).setText(R.string.help_uncheckall);
    	((TextView)findViewById(R.id.help_mail)).setText(R.string.help_mail);
    	((TextView)findViewById(R.id.help_add)).setText(R.string.help_add);
    }

}

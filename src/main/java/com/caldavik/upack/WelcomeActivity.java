/*
 * Shows the welcome screen. Each of two text views joins two string resources and draws a menu
 * icon over the first character of the second string. The continue button opens the main list
 * screen and finishes this one, and the checkbox stores in the "welcomescreen" preference whether
 * this screen should appear again, which the launch screen reads on the next start.
 */
package com.caldavik.upack;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

public class WelcomeActivity extends Activity {
	
/**
 * Icon edge in density-independent pixels, converted to pixels with the display density, e.g. 24
 * dip at density 2.0 gives 48 px.
 */
public final static int IMAGE_SIZE_DIP = 24;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		
		int imageSizeInPx = (int) TypedValue.applyDimension(TypedValue.
				COMPLEX_UNIT_DIP, WelcomeActivity.IMAGE_SIZE_DIP, 
				getResources().getDisplayMetrics());		
		
		TextView searchTextView = (TextView)findViewById(R.id.welcome_searchtext);
		
		String searchText1 = getResources().getString(R.string.welcome_edit2); 
		String searchText2 = getResources().getString(R.string.welcome_edit3);
		
		SpannableString searchText = new SpannableString(new StringBuilder(searchText1).
				append(searchText2));
		Drawable d = getResources().getDrawable(R.drawable.menu_search);
		// Bounds must be set before the drawable is used in an ImageSpan, because the span draws
		// it at these bounds.
		d.setBounds(0, 0, imageSizeInPx, imageSizeInPx);
		ImageSpan myImage = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
		// The span covers the single character at index searchText1.length(), the first character
		// of searchText2, which the icon replaces on screen, aligned to the text baseline;
		// searchText2 must not be empty for this range to fit.
		searchText.setSpan(myImage, searchText1.length(), searchText1.length() + 1, 
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		searchTextView.setText(searchText);
		
		TextView packTextView = (TextView)findViewById(R.id.welcome_packtext);
		
		String packText1 = getResources().getString(R.string.welcome_pack2);
		String packText2 = getResources().getString(R.string.welcome_pack3);		
		SpannableString packText = new SpannableString(new StringBuilder(packText1).
				append(packText2));
		
		Drawable d2 = getResources().getDrawable(R.drawable.menu_pack);
		d2.setBounds(0, 0, imageSizeInPx, imageSizeInPx);
		ImageSpan myImage2 = new ImageSpan(d2, DynamicDrawableSpan.ALIGN_BASELINE);
		// Same placement as the search text: the pack icon covers the first character of
		// packText2.
		packText.setSpan(myImage2, packText1.length(), packText1.length() + 1, 
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		packTextView.setText(packText);

		// continue button
		
		Button continueButton = (Button)findViewById(R.id.welcome_continue);
		continueButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, UPackingListActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		// checkbox
		
		CheckBox showAgain = (CheckBox)findViewById(R.id.welcome_showagain);
		// Each toggle is committed at once; checked means the welcome screen is shown on the next
		// launch, unchecked skips straight to the main list.
		showAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SharedPreferences.Editor e = PreferenceManager.
						getDefaultSharedPreferences(WelcomeActivity.this).edit();
				e.putBoolean("welcomescreen", isChecked);
				e.commit();
			}
		});
	}	
}

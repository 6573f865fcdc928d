/*
 * Base for flat-list screens, with the same hidden search bar as the expandable base, toggled by
 * the search key or the cancel button and limited to 15 characters. Each text change passes the
 * query to the subclass's filter, with null as the second argument, and sets the result as the
 * adapter's data. The back key leaves editing mode, closes an open search, or finishes the screen.
 * Both the search and back keys always report the key as handled, and all other keys go to the
 * framework.
 */
package com.caldavik.upack;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.caldavik.upack.utility.BooleanWrapper;
import com.caldavik.upack.utility.Utility;

public abstract class SearchableListActivity extends ListActivity {

	private TextView searchText;
	private View searchBar;
	 
	protected void onCreate(Bundle savedInstanceState, int layoutRsrc) {
		super.onCreate(savedInstanceState);
		setContentView(layoutRsrc);
		this.searchText = (TextView)findViewById(R.id.editSearch);
		searchBar = findViewById(R.id.searchBar);
		findViewById(R.id.searchBar).setVisibility(View.GONE);
		((Button)findViewById(R.id.btnCancelSearch)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				searchBar.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
				searchText.setText("");
				searchText.clearFocus();
				
			}
		});
		InputFilter[] filterArray = new InputFilter[1];
	    filterArray[0] = new InputFilter.LengthFilter(15);
	    searchText.setFilters(filterArray);
	    searchText.setInputType(InputType.TYPE_CLASS_TEXT);
		searchText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				Log.i("afterTectChanged",s.toString());
				// The filter's result replaces the adapter data outright, and then the list is
				// told to redraw.
				getIPackListAdapter().setData(getFilter().performFiltering(s.toString(),null));
				getIPackListAdapter().notifyDataSetChanged();
				
			}
		});
	}

	protected abstract IPackListAdapter getIPackListAdapter();
	
	protected abstract IPackFilter getFilter();
	
	@Override
	protected void onResume() {
		super.onResume();
		// Setting the text to itself fires afterTextChanged, so the current query is applied again
		// on resume.
		searchText.setText(searchText.getText());
		Utility.setThemeBackground(this);
		setRequestedOrientation(Constants.rotationMap.get(PrefManager.orientation));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean retVal = false;
		if (keyCode == KeyEvent.KEYCODE_SEARCH){
			if (searchBar.getVisibility() == View.GONE){
				searchBar.setVisibility(View.VISIBLE);
				searchText.requestFocus();
				retVal = true;
			}else{
				searchBar.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
				searchText.setText("");
				retVal = true;
			}
			
		}else if (keyCode == KeyEvent.KEYCODE_BACK){
			if (getEditing().value){
				// Leaving editing mode hides button_addnew, which the layout must contain, and
				// redraws the rows.
				getEditing().value = false;
				findViewById(R.id.button_addnew).setVisibility(View.GONE);
				getListView().invalidateViews();
				retVal = true;
			}else
			if ((searchBar.getVisibility() == View.VISIBLE)){
				searchBar.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
				searchText.setText("");
				retVal = true;
			}else{
				// Unlike the expandable base, finishing here returns true without calling super.
				finish();
				retVal = true;
			}
		}else{
			retVal = super.onKeyDown(keyCode, event);
		}
		
		return retVal;
	}
	
	/**
	 * Returning false keeps the platform search UI from opening; onKeyDown handles the search key.
	 */
	@Override
	public boolean onSearchRequested() 
	{
	     return false;
	}

	protected abstract BooleanWrapper getEditing();

	
	
}

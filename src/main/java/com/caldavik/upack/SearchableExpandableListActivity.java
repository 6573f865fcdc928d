/*
 * Base for expandable-list screens that adds a search bar, hidden at start and opened or closed by
 * the search key or its cancel button. Subclasses supply the adapter, the filter and an editing
 * flag through the three abstract getters. They must call this onCreate with a layout that holds
 * editSearch, searchBar and btnCancelSearch. Each change to the search text filters the adapter's
 * initial group data and replaces both its child data and its group list. The back key first
 * leaves editing mode, then closes an open search, and otherwise finishes the screen.
 */
package com.caldavik.upack;

import android.app.ExpandableListActivity;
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

import com.caldavik.upack.adapters.ExtendedExpandableListAdapter;
import com.caldavik.upack.utility.BooleanWrapper;
import com.caldavik.upack.utility.Utility;

public abstract class SearchableExpandableListActivity extends ExpandableListActivity {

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
				// Emptying the text fires the watcher, which runs the filter again with an empty
				// query.
				searchBar.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
				searchText.setText("");
				searchText.clearFocus();
				
			}
		});
		// Search queries are capped at 15 characters.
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
				ExtendedExpandableListAdapter eListAdapter = (ExtendedExpandableListAdapter)getIPackListAdapter();
				// Filtering always starts from getInitGroupData, so each keystroke filters the
				// full data rather than the previous result. getGroupsForResult is read only after
				// performFiltering has run on the current query.
				eListAdapter.setData(getFilter().performFiltering(s.toString(), eListAdapter.getInitGroupData()));
				eListAdapter.setGroupData(getFilter().getGroupsForResult());
				eListAdapter.notifyDataSetChanged();
				
			}
		});
	}

	protected abstract IPackListAdapter getIPackListAdapter();
	
	
	protected abstract IPackFilter getFilter();
	
	protected abstract BooleanWrapper getEditing();
	
	@Override
	protected void onResume() {
		super.onResume();
		// Setting the text to itself fires afterTextChanged, so the list is filtered again with
		// the current query on each resume.
		searchText.setText(searchText.getText());
		Utility.setThemeBackground(this);
		setRequestedOrientation(Constants.rotationMap.get(PrefManager.orientation));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_SEARCH){
			if (searchBar.getVisibility() == View.GONE){
				searchBar.setVisibility(View.VISIBLE);
				searchText.requestFocus();
			}else{
				searchBar.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
				searchText.setText("");
			}
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK){
			// Leaving editing mode sets CategoryItemsListActivity's bit in the shared menu mask
			// and redraws the rows, consuming the key.
			if (getEditing().value){
				getEditing().value = false;
				PrefManager.shouldChangeMenuLocale = Utility.setBit(PrefManager.shouldChangeMenuLocale,Constants.maskMap.get(CategoryItemsListActivity.class));
				getExpandableListView().invalidateViews();
				return true;
			}
			
			if ((searchBar.getVisibility() == View.VISIBLE)){
				searchBar.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
				searchText.setText("");
				return true;
			}else{
				// After finish() the key still goes on to super.onKeyDown.
				finish();
			}
		}
	
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Returning false keeps the platform search from starting; the search key is handled in
	 * onKeyDown instead.
	 */
	@Override
	public boolean onSearchRequested() 
	{
	     return false;
	}

	
	
}

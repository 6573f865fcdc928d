/*
 * Shows the main menu as a three-row list (new list, open existing lists, pack the active list)
 * and routes row taps, the options menu and the back key to other screens or dialogs. getList
 * builds the row maps once in onCreate, and onResume rewrites the pack row's description from the
 * pack list whose id is stored under "activePackageID". Rows are addressed by position, so the
 * BUTTON_ constants, the order in getList, onItemClick and refreshListLabels must agree. The
 * static locale bit flags in PrefManager are shared state: this screen relabels its rows or
 * reinflates its menu when its own bit is set, then clears that bit.
 */
package com.caldavik.upack;

import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.caldavik.upack.adapters.ExtendedListAdapter;
import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.bean.PackList;
import com.caldavik.upack.utility.DialogUtility;
import com.caldavik.upack.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UPackingListActivity extends ListActivity implements 
																AdapterView.OnItemClickListener {
	
	/**
	 * Row positions in the adapter data; onItemClick switches on them and the label updates index
	 * the data list with them, so they must follow the order rows are added in getList.
	 */
	public static final int			BUTTON_NEW = 0;
	public static final int			BUTTON_OPEN = 1;
	public static final int			BUTTON_PACK = 2;
	public static final int			BUTTON_EDIT_MASTERLIST = 3;
	
	/**
	 * Map keys per row; the adapter binds them in this order to the title and description views.
	 */
	public static final String			LIST_KEY_NAME = "name";
	public static final String			LIST_KEY_DESCRIPTION = "descr";
	
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.buttons_list);
		
		// Each row map's name and description values are shown in button_title and
		// button_description of buttons_list_item.
		setListAdapter(new ExtendedListAdapter(this, getList(), 
				R.layout.buttons_list_item, new String[] { LIST_KEY_NAME, 
				LIST_KEY_DESCRIPTION }, new int[] { R.id.button_title,
				R.id.button_description }));
		
		getListView().setOnItemClickListener(this);
		
		// flush language changes
		PrefManager.shouldChangeViewLocale = Utility.clearBit(
				PrefManager.shouldChangeViewLocale, 
				Constants.maskMap.get(getClass()));
		// Both bits are cleared because the views and menu just built already use the current
		// language, so neither onResume nor onMenuOpened will rebuild them until the bit is set
		// again.
		PrefManager.shouldChangeMenuLocale = Utility.clearBit(
				PrefManager.shouldChangeMenuLocale, 
				Constants.maskMap.get(getClass()));
		
		
	}
	
	/**
	 * The pack row description is rebuilt on every resume so it shows the pack currently stored
	 * under "activePackageID" and its current percent.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Update active pack label
		long activePackID = PrefManager.getInstance(this).
				getLong("activePackageID");
		
		// Defaults used when no pack is active (-1) or the id finds no PackList, giving a
		// description like "<btnDescrPack> -  (0 %)".
		String packName = "";
    	int persent = 0;
    	
		if (activePackID != -1L) {
			PackList pac = ((PackList)DatabaseManager.getInstance(this).
					getObjectByID(activePackID, PackList.class));
			if (pac != null) {
				packName = pac.name;
				persent = pac.percent;
			}							
		}
		
		Map<String,String> m = new HashMap<String, String>();
		
		// Same format as in getList, e.g. a pack named "Beach" at 40 gives "<btnDescrPack> - Beach
		// (40 %)".
		StringBuffer packDescription = new StringBuffer(getResources().
				getString(R.string.btnDescrPack)).append(" - ").
					append(packName).append(" (").append(persent).append(" %)");
		
		// Only the description entry is replaced; putAll writes into the existing row map held by
		// the adapter, and invalidateViews redraws the rows so the new text appears.
		m.put(LIST_KEY_DESCRIPTION, packDescription.toString());
		
		((ExtendedListAdapter) getListAdapter()).
				getData().get(BUTTON_PACK).putAll(m);
		getListView().invalidateViews();
		
		// Theme and orientation are reapplied on each resume so changes made in the preferences
		// screen take effect when returning here.
		Utility.setThemeBackground(this);
		setRequestedOrientation(Constants.rotationMap.
				get(PrefManager.orientation));
		
		// A set bit for this class means the language changed since the labels were built; the
		// pack description above was already rebuilt from current resources, refreshListLabels
		// covers the rest, and clearing the bit makes this run once per change.
		if (Utility.containBit(PrefManager.shouldChangeViewLocale, 
				Constants.maskMap.get(getClass()))) 
		{
			refreshListLabels();
			PrefManager.shouldChangeViewLocale = Utility.clearBit(
					PrefManager.shouldChangeViewLocale, 
					Constants.maskMap.get(getClass()));
		}
	}
	
	/**
	 * position equals a BUTTON_ index; a position with no case does nothing.
	 */
	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
		
		switch (position) {
			case BUTTON_NEW:
			{
		    	Utility.askCreateNewPacklist(this);
				break;
			}
			
			case BUTTON_OPEN:
			{
				Intent openIntent = new Intent(this, 
						ExistingPackListsActivity.class);
				startActivity(openIntent);
				break;
			}
			
			case BUTTON_PACK:
			{
				// get active package
				long activePackID = PrefManager.getInstance(this).
						getLong("activePackageID");
				
				// The checked-item count is taken before the id is tested, so it is also queried
				// when activePackID is -1.
				int selectedItemsCount = DatabaseManager.getInstance(null).
						getCheckedListItemsForPackage(activePackID).size();
				
				// Packing opens only when a pack is active and it has at least one checked item;
				// otherwise an information dialog explains there is no active list.
				if (activePackID != -1L && 
						selectedItemsCount != 0) {
					Intent packIntent = new Intent(this, PackListActivity.class);
					startActivity(packIntent);
				} else {
						DialogUtility.getInstance(null).getInformationDialog(this, 
							R.string.dialog_no_active_lists_title, 
							R.string.dialog_no_active_lists_body).show();
				}
				break;
			}
		}
	}
		
	/**
	 * Builds the three row maps in BUTTON_ order (new, open, pack), with the pack description
	 * formatted from the active pack's name and percent exactly as onResume does.
	 */
	private List<Map<String, Object>> getList() {
		
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		Resources res = getResources();
		Map<String, Object> m;
		
		m = new HashMap<String, Object>();
		m.put(LIST_KEY_NAME, res.getString(R.string.btnTitleNewList));
		m.put(LIST_KEY_DESCRIPTION, res.getString(R.string.btnDescrNewList));
		result.add(m);
		
		m = new HashMap<String, Object>();
		m.put(LIST_KEY_NAME, res.getString(R.string.btnTitleOpen));
		m.put(LIST_KEY_DESCRIPTION, res.getString(R.string.btnDescrOpen));
		result.add(m);
		
		// Get active pack name & %
    	long activePackID = PrefManager.getInstance(this).
    			getLong("activePackageID");
		
    	String packName = "";
    	int persent = 0;
    	
		if (activePackID != -1L) {
			PackList pac = ((PackList)DatabaseManager.getInstance(this).
					getObjectByID(activePackID, PackList.class));
			if (pac != null) {
				packName = pac.name;
				persent = pac.percent;
			}							
		}

		m = new HashMap<String, Object>();
		m.put(LIST_KEY_NAME, res.getString(R.string.btnTitlePack));
		
		StringBuffer packDescription = new StringBuffer(res.
				getString(R.string.btnDescrPack)).append(" - ").append(packName).
					append(" (").append(persent).append(" %)");
		
		m.put(LIST_KEY_DESCRIPTION, packDescription.toString());
		result.add(m);
				
		return result;
	}
	
	/**
	 * Starts the About, Preferences or Help screen for the chosen item; false is returned in every
	 * case, including after starting one.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		    case R.id.menu_main_about:
		    {
		    	Intent aboutIntent = new Intent(this, AboutActivity.class);
		    	startActivity(aboutIntent);
		    	break;
		    }
		    
		    case R.id.menu_main_preferences:
		    {
		    	Intent prefIntent = new Intent(this, PreferencesActivity.class);
		    	startActivity(prefIntent);
		    	break;
		    }
		    
		    case R.id.menu_main_help:
		    {
		    	Intent helpIntent = new Intent(this, HelpActivity.class);
		    	startActivity(helpIntent);
		    	break;
		    }
		}
		
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.menu_main, menu);
		return true;
	}
	
	/**
	 * Back asks for confirmation instead of leaving: only the yes button dismisses the dialog and
	 * finishes the activity, and the key is marked handled so the default back action does not
	 * also run. Other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
        {
			DialogUtility.getInstance(null).getYesNoDialog(this, R.string.dialog_exit_title, 
				new DialogInterface.OnClickListener() {					
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
			}).show();

            handled = true;
        }
		
		if (!handled)
			handled = super.onKeyDown(keyCode, event);
		
		return handled;
	}
	
	/**
	 * When this class's menu locale bit is set, the menu is cleared and reinflated so its items
	 * load strings in the current language, then the bit is cleared so later openings reuse the
	 * menu.
	 */
	@Override	
	public boolean onMenuOpened(int featureId, Menu menu)
	{
		if (Utility.containBit(PrefManager.shouldChangeMenuLocale, 
				Constants.maskMap.get(getClass()))) 
		{
			menu.clear();
			onCreateOptionsMenu(menu);
			PrefManager.shouldChangeMenuLocale = Utility.clearBit(
					PrefManager.shouldChangeMenuLocale, 
					Constants.maskMap.get(getClass()));			
		}
		
		return super.onMenuOpened(featureId, menu);
	}
	
	/**
	 * Reloads from resources the title and description of the new and open rows and the title of
	 * the pack row; the pack description is left to onResume, which rebuilds it with the pack name
	 * and percent.
	 */
	private void refreshListLabels()
	{
		List<Map<String, Object>> data = ((ExtendedListAdapter) getListAdapter()).
				getData();
		
		Resources res = getResources();
		
		data.get(BUTTON_NEW).put(LIST_KEY_NAME, res.
				getString(R.string.btnTitleNewList));
		data.get(BUTTON_NEW).put(LIST_KEY_DESCRIPTION, res.
				getString(R.string.btnDescrNewList));
		
		data.get(BUTTON_OPEN).put(LIST_KEY_NAME, res.
				getString(R.string.btnTitleOpen));
		data.get(BUTTON_OPEN).put(LIST_KEY_DESCRIPTION, res.
				getString(R.string.btnDescrOpen));
		
		data.get(BUTTON_PACK).put(LIST_KEY_NAME, res.
				getString(R.string.btnTitlePack));

	}
}

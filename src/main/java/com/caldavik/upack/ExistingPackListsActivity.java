/*
 * Shows every pack list stored in the database as a row map keyed by the KEY_LIST_* constants,
 * which ExtendedListAdapter binds to the row views. Tapping a row either opens the edit dialog,
 * while the edit menu item has switched on editing mode, or starts CategoryItemsListActivity for
 * that pack. The data list is rebuilt from the database on each resume. Date labels are re-set
 * when this activity's bit in PrefManager.shouldChangeViewLocale has been set. The filter, the
 * adapter and the editing flag are handed to SearchableListActivity through the three accessors at
 * the end.
 */
package com.caldavik.upack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.caldavik.upack.adapters.ExtendedListAdapter;
import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.bean.PackList;
import com.caldavik.upack.filters.ExistingPackListFilter;
import com.caldavik.upack.utility.BooleanWrapper;
import com.caldavik.upack.utility.DialogUtility;
import com.caldavik.upack.utility.Utility;
import com.caldavik.upack.widget.WidgetProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class ExistingPackListsActivity extends SearchableListActivity implements AdapterView.OnItemClickListener {
	public static final String KEY_LIST_ID = "id";
	public static final String KEY_LIST_CREATED = "created";
	public static final String KEY_LIST_MODIFIED = "modified";
	public static final String KEY_LIST_NAME = "name";
	public static final String KEY_LIST_PERCENTAGE = "per";

	/**
	 * Value of the "action" extra that puts the screen in create-from-existing mode. In that mode
	 * the options menu stays empty and opened lists get action 3 instead of 2.
	 */
	public static final int PARAM_VALUE_ACTION_CREATE_FROM_EXISTS = 1;
	/**
	 * Rows built by getList. getDataPositionByItemId searches this list, and refreshListLabels
	 * walks it by index.
	 */
	private List<Map<String, Object>> data;
	private IPackListAdapter listAdapter;
	private IPackFilter filter;
	/**
	 * Shared with the superclass through getEditing; only the edit menu item sets it to true here.
	 */
	public BooleanWrapper isEditing;
	/**
	 * Stays -1 when the launching intent has no "action" extra.
	 */
	private int action = -1;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.buttons_list_openpack);
		isEditing = new BooleanWrapper(false);
		action = getIntent().getIntExtra("action", -1);

		data = getList();
		setListAdapter(new ExtendedListAdapter(this, data, R.layout.buttons_list_item_openpack, new String[] { KEY_LIST_ID, KEY_LIST_CREATED,
				KEY_LIST_MODIFIED, KEY_LIST_NAME, KEY_LIST_PERCENTAGE }, new int[] { R.id.button_id, R.id.button_creation, R.id.button_modified,
				R.id.button_title, R.id.button_percentage }));
		getListView().setOnItemClickListener(this);
		// The cast relies on ExtendedListAdapter implementing IPackListAdapter; the filter is
		// built on that adapter.
		listAdapter = (IPackListAdapter) getListAdapter();
		filter = new ExistingPackListFilter(listAdapter);

		Button addNewPackButton = (Button) findViewById(R.id.button_addnew);
		addNewPackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utility.askCreateNewPacklist(ExistingPackListsActivity.this);
			}
		});
		// Clears this activity's bit in both locale flags, so onResume relabels rows only after
		// another screen sets the bit again.
		PrefManager.shouldChangeViewLocale = Utility.clearBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()));
		PrefManager.shouldChangeMenuLocale = Utility.clearBit(PrefManager.shouldChangeMenuLocale, Constants.maskMap.get(getClass()));
	}

	/****************************************************************************************
	 * Returns list of map elements based on packlists in the DB
	 */
	private List<Map<String, Object>> getList() {
		// Each PackList becomes one map: the id as a string, dates prefixed with the localized
		// label text, and the percent with a sign appended (40 becomes "40%").
		ArrayList<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		@SuppressWarnings("unchecked")
		Collection<PackList> packages = DatabaseManager.getInstance(this).getPackLists();
		for (PackList pack : packages) {
			Map<String, Object> m = new HashMap<String, Object>();
			m.put(KEY_LIST_ID, String.valueOf(pack.id));
			m.put(KEY_LIST_NAME, pack.name);
			m.put(KEY_LIST_CREATED, getText(R.string.packlist_created) + Utility.getLocalizedDate(this, pack.creationDate));
			m.put(KEY_LIST_MODIFIED, getText(R.string.packlist_modified) + Utility.getLocalizedDate(this, pack.updateDate));
			m.put(KEY_LIST_PERCENTAGE, String.valueOf(pack.percent) + "%");
			result.add(m);
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public static void addDataToList(Context context, ExtendedListAdapter lAdapter, ListView lView, PackList pack) {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put(KEY_LIST_ID, String.valueOf(pack.id));
		m.put(KEY_LIST_NAME, pack.name);
		m.put(KEY_LIST_CREATED, context.getText(R.string.packlist_created) + Utility.getLocalizedDate(context, pack.creationDate));
		m.put(KEY_LIST_MODIFIED, context.getText(R.string.packlist_modified) + Utility.getLocalizedDate(context, pack.updateDate));
		m.put(KEY_LIST_PERCENTAGE, String.valueOf(pack.percent) + "%");
		lAdapter.getData().add(m);
		lAdapter.getInitData().add(m);
		lAdapter.notifyDataSetChanged();
		WidgetProvider.methodAdd(context, pack);
	}

	/****************************************************************************************
	 * Handles click events
	 */
	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long rowId) {
		// The id is read from the row's button_id text rather than from the position, so it still
		// matches when the shown rows are filtered.
		long packId = Long.valueOf(((TextView) v.findViewById(R.id.button_id)).getText().toString());

		if (isEditing.value) {
			// getDataPositionByItemId gives the row's index in data, or -1 when no row has this
			// id.
			DialogUtility.getInstance(null).getEditPackageItemDialog(this, packId, listAdapter, getListView(), getDataPositionByItemId(packId)).show();
		} else {
			Intent openListIntent = new Intent(this, CategoryItemsListActivity.class);
			openListIntent.putExtra("id", packId);
			// Launched with action 1, the list opens with action 3; any other launch opens it with
			// action 2.
			if (action == PARAM_VALUE_ACTION_CREATE_FROM_EXISTS) {
				openListIntent.putExtra("action", 3);
			} else {
				openListIntent.putExtra("action", 2);
			}
			startActivity(openListIntent);
		}
	}

	/****************************************************************************************
	 * Creates list menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// In create-from-existing mode nothing is inflated, but true is still returned.
		if (action != PARAM_VALUE_ACTION_CREATE_FROM_EXISTS) {
			MenuInflater inflater = getMenuInflater();

			// While editing, the menu variant without the edit item is used.
			if (isEditing.value) {
				inflater.inflate(R.menu.menu_openpack_noedit, menu);
			} else {
				inflater.inflate(R.menu.menu_openpack, menu);
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_openpack_edit:
			// Reveals the add-new button and sets the flag; invalidating the views makes the rows
			// redraw in editing mode.
			findViewById(R.id.button_addnew).setVisibility(View.VISIBLE);
			isEditing.value = true;
			getListView().invalidateViews();
			break;
		case R.id.menu_openpack_pack:
			// Packing needs an active pack id and at least one checked item in it. Otherwise an
			// information dialog is shown and nothing is opened.
			long activePackID = PrefManager.getInstance(this).getLong("activePackageID");
			int selectedItemsCount = DatabaseManager.getInstance(null).getCheckedListItemsForPackage(activePackID).size();
			if (activePackID == -1 || selectedItemsCount == 0) {
				DialogUtility.getInstance(null).getInformationDialog(this, R.string.dialog_no_active_lists_title, R.string.dialog_no_active_lists_body)
						.show();
				return false;
			}
			Intent packIntent = new Intent(this, PackListActivity.class);
			startActivity(packIntent);
			break;
		default:
			break;
		}
		// Every branch returns false, including the handled items.
		return false;
	}

	/****************************************************************************************
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onMenuOpened(int, android.view.Menu)
	 * 
	 *      Updates menu after call of the menu
	 */
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// The menu is cleared and rebuilt on every open, so it follows changes to isEditing and
		// action.
		menu.clear();
		onCreateOptionsMenu(menu);
		return super.onMenuOpened(featureId, menu);
	}

	/****************************************************************************************
	 * Method for the searching position of the specified element in data
	 * collection
	 */
	private int getDataPositionByItemId(Long packId) {
		// Linear scan comparing the string ids; -1 when nothing matches.
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).get(KEY_LIST_ID).equals(packId.toString())) {
				return i;
			}
		}
		return -1;
	}

	/****************************************************************************************
	 * Passes key presses to the superclass
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/****************************************************************************************
	 * Gets updated list of packLists in order to switch current language
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// Refills data from the database in place on every resume, so packs created or changed on
		// other screens appear.
		data.clear();
		data.addAll(getList());
		getListView().invalidateViews();

		// The date labels are rebuilt only when this activity's bit is set, and the bit is then
		// cleared.
		if (Utility.containBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()))) {
			refreshListLabels();
			PrefManager.shouldChangeViewLocale = Utility.clearBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()));
		}
	}

	/****************************************************************************************
	 * Updates list labels
	 */
	@SuppressWarnings("unchecked")
	private void refreshListLabels() {
		// Pairs row i of data with pack i by position. This holds because onResume has just
		// rebuilt data from the same getPackLists order.
		ArrayList<PackList> packages = (ArrayList<PackList>) DatabaseManager.getInstance(this).getPackLists();

		for (int i = 0; i < data.size(); i++) {
			data.get(i).put(KEY_LIST_CREATED, getText(R.string.packlist_created) + Utility.getLocalizedDate(this, packages.get(i).creationDate));
			data.get(i).put(KEY_LIST_MODIFIED, getText(R.string.packlist_modified) + Utility.getLocalizedDate(this, packages.get(i).updateDate));
		}
	}

	/**
	 * These three accessors give SearchableListActivity the editing flag, the filter and the
	 * adapter.
	 */
	@Override
	protected BooleanWrapper getEditing() {
		return isEditing;
	}

	@Override
	protected IPackFilter getFilter() {
		return filter;
	}

	@Override
	protected IPackListAdapter getIPackListAdapter() {
		return listAdapter;
	}
}

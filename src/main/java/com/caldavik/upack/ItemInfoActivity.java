/*
 * Edits the quantity and comment of one pack-list item. It either loads an existing list item by
 * id, or starts a new one from an item id and a pack id. Saving from the menu writes the item to
 * the database and returns its id. The result also carries the group, child and list positions and
 * the checked flag, copied from the launching intent. Labels and menu are rebuilt when this
 * activity's locale bits are set, and the label colors follow the theme preference.
 */
package com.caldavik.upack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.bean.Item;
import com.caldavik.upack.db.bean.ListItems;
import com.caldavik.upack.utility.Utility;

public class ItemInfoActivity extends Activity {

	public static final String PARAM_LISTITEM_ID = "id";
	public static final String PARAM_LISTITEM_PACK_ID = "packId";
	public static final String PARAM_LISTITEM_ITEM_ID = "itemId";
	public static final String PARAM_LISTITEM_CHECKED = "lstChecked";
	public static final String PARAM_GROUP_POS = "grpPos";
	public static final String PARAM_CHILD_POS = "cldPos";
	public static final String PARAM_LIST_POS = "lstPos";
	/**
	 * Set in onCreate and written to the database only when save is chosen.
	 */
	private ListItems listItem = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Item item;
		setContentView(R.layout.listiteminfo);
		// -1 means no existing list item was passed, so a new one is built from the item and pack
		// ids.
		long listItemId = getIntent().getLongExtra(PARAM_LISTITEM_ID, -1);
		// The count shown defaults to 1; a stored count is shown only when it is above 1.
		long count = 1;
		DatabaseManager db = DatabaseManager.getInstance(null);

		if (listItemId != -1) {
			listItem = (ListItems) db.getObjectByID(listItemId, ListItems.class);
			if (listItem.count > 1) {
				count = listItem.count;
			}
		} else {
			long itemId = getIntent().getLongExtra(PARAM_LISTITEM_ITEM_ID, -1);
			long packId = getIntent().getLongExtra(PARAM_LISTITEM_PACK_ID, -1);
			// The new list item exists only in memory until save creates it.
			listItem = new ListItems();
			listItem.itemID = itemId;
			listItem.packID = packId;
		}
		// The displayed name comes from the Item record the list item points to.
		item = (Item) db.getObjectByID(listItem.itemID, Item.class);
		((TextView) findViewById(R.id.listiteminfo_name)).setText(item.getName());
		((EditText) findViewById(R.id.listiteminfo_count)).setText(String.valueOf(count));
		((EditText) findViewById(R.id.listiteminfo_comment)).setText(listItem.comment);
		// Clears this activity's bits in both locale flags, so relabeling waits until another
		// screen sets them again.
		PrefManager.shouldChangeViewLocale = Utility.clearBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()));
		PrefManager.shouldChangeMenuLocale = Utility.clearBit(PrefManager.shouldChangeMenuLocale, Constants.maskMap.get(getClass()));
	}

	@Override
	protected void onResume() {
		super.onResume();
		Utility.setThemeBackground(this);
		setRequestedOrientation(Constants.rotationMap.get(PrefManager.orientation));

		if (Utility.containBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()))) {
			refreshLabels();
			PrefManager.shouldChangeViewLocale = Utility.clearBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()));
		}

		// Label colors come from Constants.textThemeMap for the "theme" preference, which defaults
		// to "theme1".
		String themeName = PreferenceManager.getDefaultSharedPreferences(this).getString("theme", "theme1");
		((TextView) findViewById(R.id.listiteminfo_lblComment)).setTextColor(Constants.textThemeMap.get(themeName));
		((TextView) findViewById(R.id.listiteminfo_lblCount)).setTextColor(Constants.textThemeMap.get(themeName));
	}

	/****************************************************************************************
	 * Updates list labels
	 */
	private void refreshLabels() {
		((TextView) findViewById(R.id.listiteminfo_lblComment)).setText(R.string.lblComment);
		((TextView) findViewById(R.id.listiteminfo_lblCount)).setText(R.string.lblQuantity);
	}

	/****************************************************************************************
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onMenuOpened(int, android.view.Menu)
	 * 
	 *      Recreates the menu if this activity's bit is set in shouldChangeMenuLocale.
	 */
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// The menu is rebuilt only while this activity's menu bit is set, and the bit is then
		// cleared.
		if (Utility.containBit(PrefManager.shouldChangeMenuLocale, Constants.maskMap.get(getClass()))) {
			menu.clear();
			onCreateOptionsMenu(menu);
			PrefManager.shouldChangeMenuLocale = Utility.clearBit(PrefManager.shouldChangeMenuLocale, Constants.maskMap.get(getClass()));
		}
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_editlistitem_save:
			listItem.comment = ((EditText) findViewById(R.id.listiteminfo_comment)).getText().toString();
			// Saving always marks the item as checked.
			listItem.isChecked = true;
			String count = ((EditText) findViewById(R.id.listiteminfo_count)).getText().toString();
			// An empty field means 1. Non-numeric or overflowing text is not saved, and the activity
			// stays open so the quantity can be corrected.
			if (count.equals("")) {
				listItem.count = 1;
			} else {
				try {
					listItem.count = Long.valueOf(count);
				} catch (NumberFormatException e) {
					return false;
				}
			}
			// Zero or negative entries are raised to 1, so "0" and "-3" both save as 1.
			if (listItem.count < 1) {
				listItem.count = 1;
			}
			// An item whose id is -1 is created; any other id is updated.
			if (listItem.id == -1) {
				DatabaseManager.getInstance(null).create(listItem);
			} else {
				DatabaseManager.getInstance(null).update(listItem);
			}
			Intent returnIntent = new Intent();
			// Positions and the checked flag are echoed from the launching intent, defaulting to
			// -1 and false, so the caller can locate the row it opened.
			returnIntent.putExtra(PARAM_LISTITEM_ID, listItem.id);
			returnIntent.putExtra(PARAM_GROUP_POS, getIntent().getIntExtra(PARAM_GROUP_POS, -1));
			returnIntent.putExtra(PARAM_CHILD_POS, getIntent().getIntExtra(PARAM_CHILD_POS, -1));
			returnIntent.putExtra(PARAM_LIST_POS, getIntent().getIntExtra(PARAM_LIST_POS, -1));
			returnIntent.putExtra(PARAM_LISTITEM_CHECKED, getIntent().getBooleanExtra(PARAM_LISTITEM_CHECKED, false));
			setResult(Constants.RESULT_CODE_FROM_ITEMINFO_SAVE, returnIntent);
			finish();
			break;
		default:
			break;
		}
		// Returns false in every case, including after a save.
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_editlistitem, menu);
		return true;
	}
}

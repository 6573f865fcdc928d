/*
 * Lists every catalog category as an expandable group of items and lets the user mark items for
 * the pack whose id comes from the launching intent. Group rows show a "checked / total" label
 * built from the static lists checkedCount and categoriesId, both indexed by group position. A
 * child click opens the change-item dialog in edit mode; otherwise it toggles the item's ListItems
 * row, recomputes the pack's packed percentage and rewrites the group label. onActivityResult does
 * the same bookkeeping after an item-info save, and create actions first show a naming dialog that
 * creates or clones a pack.
 */
package com.caldavik.upack;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.caldavik.upack.adapters.ExtendedExpandableListAdapter;
import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.bean.Category;
import com.caldavik.upack.db.bean.Item;
import com.caldavik.upack.db.bean.ListItems;
import com.caldavik.upack.db.bean.PackList;
import com.caldavik.upack.filters.CategoryItemListFilter;
import com.caldavik.upack.utility.BooleanWrapper;
import com.caldavik.upack.utility.DialogUtility;
import com.caldavik.upack.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for ExpandableListViews. It contains information about item
 * categories and their items. The items are divided into categories. Also it
 * contains buttons for creating new items and categories.
 * 
 */

public class CategoryItemsListActivity extends SearchableExpandableListActivity implements
	ExpandableListView.OnChildClickListener {

    /**
     * Static and shared by all instances; onCreate clears both lists before getGroupList appends
     * one entry per group, so index i must match group position i.
     */
    public static ArrayList<Integer> checkedCount = new ArrayList<Integer>();
    public static ArrayList<Long> categoriesId = new ArrayList<Long>();
    /**
     * Keys of each child row map; the adapter binds six of them (id, name, item-list id, comment,
     * count, category id) to child views.
     */
    public static final String LIST_KEY_CHILD_ICON = "childIcon";
    public static final String LIST_KEY_CHILD_NAME = "childName";
    public static final String LIST_KEY_CHILD_ID = "childId";
    public static final String LIST_KEY_CHILD_ITEMLISTID = "itemlistId";
    public static final String LIST_KEY_CHILD_COMMENT = "childComment";
    public static final String LIST_KEY_CHILD_COUNT = "childCount";
    public static final String LIST_KEY_CHILD_CAT_ID = "childCatId";
    public static final String LIST_KEY_CHILD_PACK_ID = "childPackId";

    /**
     * Values of the PARAM_ACTION extra: 1 and 3 trigger the naming dialog in onCreate, and 4 makes
     * the pack menu item simply finish.
     */
    public static final int PARAM_VALUE_ACTION_CREATE_NEW = 1;
    public static final int PARAM_VALUE_ACTION_OPEN_EXIST = 2;
    public static final int PARAM_VALUE_ACTION_CREATE_EXIST = 3;
    public static final int PARAM_VALUE_ACTION_ADD_CHECKED_FOR_PACK = 4;

    /**
     * -1 when the intent has no id; replaced when the naming dialog or "save as" creates a pack.
     */
    private long packageId; // Id of a current package
    private IPackListAdapter adapter;
    private IPackFilter filter;

    /**
     * When true, child clicks open the change-item dialog and the options menu is inflated from
     * menu_editpack2.
     */
    public BooleanWrapper isEditing; 

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState, R.layout.categories_list);

	// The default -1 matches none of the action constants, so no dialog is shown.
	final int action = getIntent().getIntExtra(Constants.PARAM_ACTION, -1); // Returns
											// action
											// type
	packageId = getIntent().getLongExtra(Constants.PARAM_ID, -1); // Returns
								      // current
								      // pack
								      // id

	categoriesId.clear();
	checkedCount.clear();
	// The dialog is posted with zero delay, so it is shown on a later pass of the main looper,
	// after onCreate has finished.
	if (PARAM_VALUE_ACTION_CREATE_NEW == action
		|| PARAM_VALUE_ACTION_CREATE_EXIST == action) { 
	    // Shows "create
	    // new list dialog", if action type is "create new items
	    // list"
	    Handler handler = new Handler();
	    handler.postDelayed(new Runnable() {
		@Override
		public void run() {
		    showCreateNewDialog(action);
		}
	    }, 0);
	}

	// Java evaluates arguments left to right, so getGroupList fills checkedCount and categoriesId
	// before getChildList runs.
	adapter = new ExtendedExpandableListAdapter( // Creates the adapter for
					    // the
					    // ExpandbleListVIew
		 this, getGroupList(), R.layout.categories_list_group_item,
		 new String[] { Constants.LIST_KEY_GROUP_NAME, Constants.LIST_KEY_GROUP_ICON,
		     Constants.LIST_KEY_GROUP_VAL1 }, new int[] { R.id.group_name,
		     R.id.group_icon, R.id.group_selected_count },
		 getChildList(), R.layout.categories_list_child_item,
		 new String[] { LIST_KEY_CHILD_ID, LIST_KEY_CHILD_NAME,
		     LIST_KEY_CHILD_ITEMLISTID, LIST_KEY_CHILD_COMMENT,
		     LIST_KEY_CHILD_COUNT, LIST_KEY_CHILD_CAT_ID}, new int[] { R.id.child_item_id, R.id.child_text,
		     R.id.child_itemlist_id, R.id.child_comment,
		     R.id.child_count, R.id.child_category_id }, 
		     getExpandableListView(), packageId);

	// Passing null to setGroupIndicator hides the expand arrow on group rows.
	setListAdapter((ExpandableListAdapter) adapter); // Initializes
							 // ListAdapter
	getExpandableListView().setGroupIndicator(null); // Sets default
							 // value for
							 // GroupIndicator

	getExpandableListView().setOnChildClickListener(this); // Sets
							       // ItemsListener

	PrefManager.shouldChangeViewLocale = Utility.clearBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()));
	PrefManager.shouldChangeMenuLocale = Utility.clearBit(PrefManager.shouldChangeMenuLocale, Constants.maskMap.get(getClass()));
	
	// The filter wraps the same adapter and is handed to the base class through getFilter.
	filter = new CategoryItemListFilter(adapter);
	
	// Starts outside edit mode; the Edit menu item turns it on.
	isEditing = new BooleanWrapper(false);
    }

    /**
     * Method getGroupList.
     * 
     * @return List<Map<String,Object>> Method for filling in the GroupList
     */
    private List<Map<String, Object>> getGroupList() {
	long time1 = System.currentTimeMillis();

	// Each catalog row holds its id and size as Strings, and the row is changed in place before
	// being returned.
	List<Map<String, Object>> result = Utility.getListOfCatalogs();

	for (Map<String, Object> item : result) {
	   
	    // The group id is stored as a String, so it is parsed for the database lookups.
	    long categoryId = Long.valueOf(((String) item.get(Constants.LIST_KEY_GROUP_ID)));
	    Category cat = (Category) DatabaseManager.getInstance(this)
		    .getObjectByID(categoryId, Category.class);

	    // Example: 3 checked items in a group of size "10" give the label "3 / 10".
	    int countOfChecked = Utility.getCheckedItemsCountForCategory(categoryId,
		    packageId);
	    checkedCount.add(countOfChecked);
	    String selectedCount = new StringBuffer().append(countOfChecked)
		    .append(" / ").append((String) item.get(Constants.LIST_KEY_GROUP_SIZE))
		    .toString();
	    // groupVal1 is bound to R.id.group_selected_count, and the name is replaced with the
	    // Category name from the database.
	    item.put(Constants.LIST_KEY_GROUP_VAL1, selectedCount);
	    item.put(Constants.LIST_KEY_GROUP_NAME, cat.getName());
	    categoriesId.add(categoryId);
	}
	Log.e("Time: ", new StringBuilder(String.valueOf(System.currentTimeMillis()
		- time1)).append(" ms").toString());

	return result;
    }

    /**
     * Method getChildList.
     * 
     * @return List<List<Map<String,Object>>> Method for filling in the
     *         ChildList
     */
    // Method for filling in the ChildList
    private List<List<Map<String, Object>>> getChildList() {
	long time1 = System.currentTimeMillis();

	// Child rows come grouped per category; each map gains this pack's ListItems fields when such
	// a row exists.
	List<List<Map<String, Object>>> result = Utility.getListOfItems();

	DatabaseManager db = DatabaseManager.getInstance(null);

	for (List<Map<String, Object>> catalog : result) {
	    for (Map<String, Object> item : catalog) {

		// Only the first ListItems row for this pack and item is used.
		ArrayList<ListItems> lis = db.getListItemsByIds(packageId,
			Long.valueOf(((String) item.get(LIST_KEY_CHILD_ID))));
		if (0 != lis.size()) {
		    ListItems li = lis.get(0);
		    Item childItem = (Item) db.getObjectByID(li.itemID, Item.class);

		    item.put(LIST_KEY_CHILD_ITEMLISTID,
			    String.valueOf(li.id));
		    item.put(LIST_KEY_CHILD_COMMENT, li.comment);
		    // The count is shown with an "x" prefix, so a count of 2 shows "x2".
		    item.put(LIST_KEY_CHILD_COUNT, "x" + li.count);
		    item.put(LIST_KEY_CHILD_NAME, childItem.getName());
		} else {
		    // "-1" marks an item with no ListItems row in this pack; its comment, count and name
		    // stay as getListOfItems supplied them.
		    item.put(LIST_KEY_CHILD_ITEMLISTID, "-1");
		}

	    }
	}

	Log.e("Time2: ", new StringBuilder(String.valueOf(System.currentTimeMillis()
		- time1)).append(" ms").toString());

	return result;
    }

    /**
     * Method for Click on Child Item
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
	    int childPosition, long id) {
	DatabaseManager db = DatabaseManager.getInstance(this);
	// The item id is read back from the child view's text, which the adapter filled from
	// LIST_KEY_CHILD_ID.
	long itemId = Long.valueOf(((TextView) v.findViewById(R.id.child_item_id)).getText()
		.toString());
		
	
	if (isEditing.value) { // Edition mode in exist item
	    DialogUtility.getInstance(null).getChangeItemDialog(this, itemId, getExpandableListView(),
	    	packageId).show();				
	} else { // Toggles the checked state of the item
	    // With an existing row, isChecked is flipped, and unchecking also clears the packed state
	    // and sets dCount to -1; with no row, a checked row is created and dCount stays +1.
	    List<ListItems> listItems = db.getListItemsByIds(packageId, itemId);

	    PackList pList = (PackList) db.getObjectByID(packageId, PackList.class);
	    int dCount = 1;
	    if (0 != listItems.size()) {
		ListItems li = listItems.get(0);
		li.isChecked = !li.isChecked;
		if (!li.isChecked) {
		    dCount = -1;
		    li.setPacked(false);
		}
		db.update(li);
	    } else {
		ListItems newListItem = new ListItems();
		newListItem.isChecked = true;
		newListItem.itemID = itemId;
		newListItem.packID = packageId;
		// The new row's id is written into the child data so later clicks and views see that the
		// item now has a list row.
		long newLiId = db.create(newListItem);
		Utility.getListOfItems().get(
			groupPosition).get(childPosition).put(LIST_KEY_CHILD_ITEMLISTID,
			String.valueOf(newLiId));
	    }

	    // Example: a group count of 3 becomes 4 on check and 2 on uncheck.
	    checkedCount.set(groupPosition, checkedCount.get(groupPosition) + dCount);
	    // The pack being edited is stored as the active pack in preferences.
	    PrefManager.getInstance(this).setLong(
			    "activePackageID", packageId);

	    // The percentage uses integer division, e.g. 2 packed of 3 checked gives 66; zero checked
	    // items yield 0 instead of dividing by zero.
	    int packedCount = db.getPackedListItemsForPackage(packageId).size();
	    int checkedSize = db.getCheckedListItemsForPackage(packageId).size();
	    if (0 == checkedSize) {
		pList.percent = 0;
	    } else {
		pList.percent = packedCount * 100 / checkedSize;
	    }
	    

	    // updateDate is stored as epoch milliseconds.
	    pList.updateDate = System.currentTimeMillis();
	    db.update(pList);

	    Map<String, String> m = new HashMap<String, String>();
	    // The total comes from Category.childCount, not from the group-size string used in
	    // getGroupList.
	    int totalCount = ((Category) db.getObjectByID(categoriesId.get(groupPosition),
		    Category.class)).childCount;
	    String selectedCount = new StringBuffer()
		    .append(checkedCount.get(groupPosition)).append(" / ")
		    .append(totalCount).toString();
	    m.put(Constants.LIST_KEY_GROUP_VAL1, selectedCount);

	    ((ExtendedExpandableListAdapter) getExpandableListAdapter()).getGroupData().get(groupPosition).putAll(m);

	    // Redraws the visible rows so the new group label and child state appear.
	    parent.invalidateViews();
	}
	// Returning true marks the click as handled.
	return true;
    }

    /**
     * Method for pressing on "Create a new list" button
     */
    public void showCreateNewDialog(int actionType) {
	// Cancel dismisses the dialog and finishes the activity without creating a pack.
	DialogInterface.OnClickListener onCancelListener = new DialogInterface.OnClickListener() {

	    @Override
	    public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		CategoryItemsListActivity.this.finish();
	    }
	};

	DialogInterface.OnClickListener onOkListener = new DialogInterface.OnClickListener() {

	    @Override
	    public void onClick(DialogInterface dialog, int which) {
		// 65793 is the id of the input field of the standard input dialog
		String name = ((EditText) ((AlertDialog) dialog).findViewById(
			65793)).getText().toString();
		// An empty name is replaced by the no_name string resource.
		if (name == null || name.length() == 0)
		    name = getResources().getString(R.string.no_name);

		DatabaseManager dm = DatabaseManager.getInstance(null);
		// Action 1 creates an empty pack; action 3 clones the pack from the intent id under the
		// new name. Either way packageId then refers to the new pack.
		if (CategoryItemsListActivity.PARAM_VALUE_ACTION_CREATE_NEW == actionType) {
		    PackList pack = new PackList(name);

		    packageId = dm.create(pack);
		} else if (CategoryItemsListActivity.PARAM_VALUE_ACTION_CREATE_EXIST == actionType) {
		    PackList templatePack = (PackList) dm.getObjectByID(packageId,
			    PackList.class);
		    PackList pack = dm.makePackClone(templatePack, name);
		    packageId = pack.id;
		}

		// The new pack id is also stored as the tag of the list view.
		CategoryItemsListActivity.this.getExpandableListView().setTag(
			Long.valueOf(packageId));

		PrefManager.getInstance(CategoryItemsListActivity.this).setLong(
			    "activePackageID", packageId);

		dialog.dismiss();
	    }
	};

	Dialog dlg = DialogUtility.getInstance(CategoryItemsListActivity.this).getStandardInputDialog(
		CategoryItemsListActivity.this, R.string.dialog_create_new_title,
		"", onOkListener, onCancelListener);

	// Back while the dialog is open finishes the activity, like Cancel; other keys are not
	// consumed.
	dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {

	    @Override
	    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean consumed = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
		    CategoryItemsListActivity.this.finish();
		    consumed = true;
		}
		return consumed;
	    }
	});

	dlg.show();
    }

    /**
     * Method for menu control
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

	Intent intent; // Intention for moving to the next Activity
	final DatabaseManager dm = DatabaseManager.getInstance(null);
	
	// The pack is loaded before the switch; rename, "save as" and delete all act on this object.
	final PackList pack = (PackList) dm.getObjectByID(packageId, PackList.class);

	switch (item.getItemId()) {

	case R.id.menu_editpack_edit: // Menu item "Edit"
	    // Edit mode is turned on and child views are redrawn; setting this class's bit in the
	    // menu-locale flag makes onMenuOpened rebuild the menu with menu_editpack2.
	    isEditing.value = true;
	    getExpandableListView().invalidateViews();
	    
	    PrefManager.shouldChangeMenuLocale = Utility.setBit(PrefManager.shouldChangeMenuLocale, Constants.maskMap.get(getClass()));	    
	    break;

	case R.id.menu_editpack_collapse: // Menu item "Collapse"
	    // Collapses every group in turn.
	    for (int i = 0; i < this.getExpandableListAdapter().getGroupCount(); i++) {
		getExpandableListView().collapseGroup(i);
	    }
	    break;

	case R.id.menu_editpack_pack:
	    // When launched with action 4, this item just finishes and returns to the caller.
	    if(CategoryItemsListActivity.PARAM_VALUE_ACTION_ADD_CHECKED_FOR_PACK == this
		    .getIntent().getIntExtra(Constants.PARAM_ACTION, -1)){
		CategoryItemsListActivity.this.finish();
		break; 
	    }
	    
	    // PackListActivity is opened only if the pack has at least one checked item; otherwise an
	    // information dialog is shown.
	    int selectedItemsCount = DatabaseManager.getInstance(null).getCheckedListItemsForPackage(packageId).size();
	    if (0 == selectedItemsCount) {
		DialogUtility.getInstance(null).getInformationDialog(CategoryItemsListActivity.this,
				R.string.dialog_empty_list, -1).show();
	    } else {
		intent = new Intent(CategoryItemsListActivity.this, PackListActivity.class);
		intent.putExtra(Constants.PARAM_ID, packageId);
		startActivity(intent);
	    }
	    break;
	    
	case R.id.menu_editpack_newcat: // Menu item "New Category"
	    DialogUtility.getInstance(null).getChangeCategoryDialog(this, -1L, getExpandableListView())
		    .show();
	    break;
	case R.id.menu_editpack_newitem: // Menu item "New Item"
	    DialogUtility.getInstance(null).getChangeItemDialog(this, -1L, getExpandableListView(), packageId)
		    .show();
	    break;
	case R.id.menu_editpack_listsaveas: // Menu item "Save list as"
	    DialogInterface.OnClickListener onOkListener2 = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
		    String name = ((EditText) ((AlertDialog) dialog)
			    .findViewById(65793)).getText()
			    .toString();
		    // The clone is made from the pack loaded above, and packageId switches to the clone.
		    packageId = dm.makePackClone(pack, name).id;
		    PrefManager.getInstance(CategoryItemsListActivity.this).setLong(
				    "activePackageID", packageId);
	     }
	    };
	    DialogUtility.getInstance(null).getStandardInputDialog(CategoryItemsListActivity.this,
		    R.string.dialog_create_new_title, pack.name, onOkListener2,
		    Utility.getDefaultOnCancelListener()).show();
	    break;
	case R.id.menu_editpack_listrename: // Menu item "Rename list"
	    DialogInterface.OnClickListener onOkListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
		    String name = ((EditText) ((AlertDialog) dialog)
			    .findViewById(65793)).getText()
			    .toString();
		    // Renames the pack loaded above and stores it.
		    pack.name = name;
		    dm.update(pack);
		    PrefManager.getInstance(CategoryItemsListActivity.this).setLong(
				    "activePackageID", packageId);
		}
	    };
	    DialogUtility.getInstance(null).getStandardInputDialog(CategoryItemsListActivity.this,
		    R.string.dialog_create_new_title, pack.name, onOkListener,
		    Utility.getDefaultOnCancelListener()).show();
	    break;
	case R.id.menu_editpack_listdelete: // Menu item "Delete pack"
	    // Deletes the current pack and closes the screen.
	    dm.delete(pack);
	    finish();
	    break;
	}

	// Returns false for every item, including handled ones.
	return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	MenuInflater inflater = getMenuInflater();
	// The menu resource depends on edit mode; onMenuOpened calls this again to rebuild it.
	if (isEditing.value) {
	    inflater.inflate(R.menu.menu_editpack2, menu);
	} else {
	    inflater.inflate(R.menu.menu_editpack, menu);
	}
	return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// The result must carry the extras id, grpPos and cldPos.
	if ((Constants.RESULT_CODE_REQUESTED_FROM_ITEMINFO == requestCode) && (Constants.RESULT_CODE_FROM_ITEMINFO_SAVE == resultCode)) {
	    // Reached only for a save from item info (both codes are 1); the extras carry the
	    // list-item id, grpPos and cldPos.
	    DatabaseManager db = DatabaseManager.getInstance(null);
	    PackList pList = (PackList) db.getObjectByID(packageId, PackList.class);
	    // PARAM_ID carries the id of the saved ListItems row.
	    long newListItemId = data.getLongExtra(Constants.PARAM_ID, -1);
	    Log.w("xxxxx", new StringBuilder("! ").append(newListItemId).toString());
	    ListItems li = (ListItems) db.getObjectByID(newListItemId, ListItems.class);

	    int groupPos = data.getIntExtra("grpPos", -1);
	    int childPos = data.getIntExtra("cldPos", -1);

	    
	    // The adapter's child map is updated with the same fields getChildList fills.
	    @SuppressWarnings("unchecked")
	    HashMap<String, Object> childData = (HashMap<String, Object>) getExpandableListAdapter()
		    .getChild(groupPos, childPos);
	    childData.put(LIST_KEY_CHILD_ITEMLISTID,
		    String.valueOf(newListItemId));
	    childData.put(LIST_KEY_CHILD_COMMENT, li.comment);
	    childData.put(LIST_KEY_CHILD_COUNT, "x" + li.count);
	    // When lstChecked is absent or false, the group's checked count rises by one; when it is
	    // true, the count is left unchanged.
	    if (!data.getBooleanExtra("lstChecked", false)) {
		checkedCount.set(groupPos, checkedCount.get(groupPos) + 1);
	    }

	    // Recomputes the packed percentage the same way as onChildClick, with the zero guard.
	    int packedCount = db.getPackedListItemsForPackage(packageId).size();
	    int checkedSize = db.getCheckedListItemsForPackage(packageId).size();
	    if (0 == checkedSize) {
		pList.percent = 0;
	    } else {
		pList.percent = packedCount * 100 / checkedSize;
	    }

	    pList.updateDate = System.currentTimeMillis();
	    db.update(pList);

	    Map<String, String> m = new HashMap<String, String>();
	    int totalCount = ((Category) db.getObjectByID(categoriesId.get(groupPos),
		    Category.class)).childCount;
	    String selectedCount = new StringBuffer()
		    .append(checkedCount.get(groupPos)).append(" / ")
		    .append(totalCount).toString();
	    m.put(Constants.LIST_KEY_GROUP_VAL1, selectedCount);

	    ((ExtendedExpandableListAdapter) getExpandableListAdapter()).getGroupData().get(groupPos).putAll(m);
	    getExpandableListView().invalidateViews();
	}

	// The superclass is called for every request and result code.
	super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
	super.onResume();
	 // Reloads labels once when this class's bit is set in the view-locale flag, then clears it.
	 if (Utility.containBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()))){
	     refreshLabels();
	     PrefManager.shouldChangeViewLocale = Utility.clearBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(getClass()));
	 }
    }
    
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
	// Rebuilds the menu when this class's menu-locale bit is set, for example after Edit;
	// onCreateOptionsMenu then picks the resource from isEditing.
	if (Utility.containBit(PrefManager.shouldChangeMenuLocale, Constants.maskMap.get(getClass()))){
	    menu.clear();
	    onCreateOptionsMenu(menu);
	    PrefManager.shouldChangeMenuLocale = Utility.clearBit(PrefManager.shouldChangeMenuLocale, Constants.maskMap.get(getClass()));
	}
	return super.onMenuOpened(featureId, menu);
    }

    /**
     * Refreshes interface labels; this view has none to refresh.
     */
    private void refreshLabels() {

    }
      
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
	return adapter;
    }
    

}

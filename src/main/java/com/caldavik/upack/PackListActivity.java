/*
 * Shows the checked items of one pack as a list that the user ticks off while packing, and keeps
 * the pack's packed percentage in the database in step. onCreate picks the pack, counts its packed
 * items into packedCount, and builds row maps with getList for the adapter and filter that the
 * searchable base class uses. Each tap flips one list item's packed flag and adjusts packedCount
 * before the percentage is recomputed. The menu can pack or unpack all items at once, and results
 * from the item editor patch one row or reload all rows.
 */
package com.caldavik.upack;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.caldavik.upack.adapters.PackingTheListAdapter;
import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.bean.Category;
import com.caldavik.upack.db.bean.Item;
import com.caldavik.upack.db.bean.ListItems;
import com.caldavik.upack.db.bean.PackList;
import com.caldavik.upack.filters.PackingTheListFilter;
import com.caldavik.upack.utility.BooleanWrapper;
import com.caldavik.upack.utility.Utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackListActivity extends  SearchableListActivity  implements AdapterView.OnItemClickListener{
	public static final String KEY_LIST_ID = "id";
	public static final String KEY_LIST_LISTITEMID = "listItemId";
	public static final String KEY_LIST_NAME = "name";
	public static final String KEY_LIST_ICON = "icon";
	public static final String KEY_LIST_COMMENT = "comment";
	public static final String KEY_LIST_COUNT = "count";

	/**
	 * Row maps keyed by the KEY_LIST_ constants. The adapter is built on this list, and
	 * onActivityResult changes it in place.
	 */
	private List<Map<String,Object>> data;
	private long packageId = -1;
	/**
	 * Number of packed items in the pack. It is loaded once in onCreate, then adjusted by taps and
	 * the check-all menu items, so a tap needs no recount of packed items.
	 */
	private int packedCount = 0;
	/**
	 * Stays true only when the intent named the pack. In that case the add menu item finishes the
	 * screen instead of opening the item picker.
	 */
	private boolean isPackingNonActivePack = true;
	
	private IPackFilter filter;
	private IPackListAdapter listAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState,R.layout.pack_list);
		packageId = getIntent().getLongExtra("id", -1);
		// With no id extra, the active pack stored in preferences is used, and the screen finishes
		// when none is stored.
		if (packageId == -1){
			packageId = PrefManager.getInstance(this).getLong("activePackageID");
			if (packageId == -1){
				finish();
			}
			isPackingNonActivePack = false;
		}
		packedCount = DatabaseManager.getInstance(this).getPackedListItemsForPackage(packageId).size();
		data = getList();
		// Each key fills the view id at the same index, e.g. KEY_LIST_COUNT goes into
		// packlist_count. The pack id is passed to the adapter as well.
		listAdapter = new PackingTheListAdapter(
                this,
                data,
                R.layout.old_pack_list_item,
                new String[] { KEY_LIST_ID,KEY_LIST_NAME,KEY_LIST_LISTITEMID,KEY_LIST_ICON,KEY_LIST_COMMENT, KEY_LIST_COUNT},
                new int[] { R.id.packlist_item_id,R.id.packlist_text,R.id.packlist_itemlist_id,
                		R.id.packlist_icon, R.id.packlist_comment,R.id.packlist_count },
                		packageId);
        setListAdapter((ListAdapter) listAdapter);
        getListView().setOnItemClickListener(this);
        filter = new PackingTheListFilter(listAdapter);
		// Clearing this screen's bit in both shared masks marks its new views and menu as matching
		// the current locale. onResume and onMenuOpened then skip relabelling until something sets
		// the bit again.
		PrefManager.shouldChangeViewLocale = Utility.clearBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(this.getClass()));
		PrefManager.shouldChangeMenuLocale = Utility.clearBit(PrefManager.shouldChangeMenuLocale, Constants.maskMap.get(this.getClass()));
	}

	/**
	 * Builds one row map per checked list item, with both ids stored as strings, the name taken
	 * from its Item and the icon resource from that item's Category. The count gets an x prefix,
	 * so a count of 2 shows as x2.
	 */
	private List<Map<String,Object>> getList() {
		List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
		Collection<ListItems> lList = DatabaseManager.getInstance(this).getCheckedListItemsForPackage(packageId);
		for (ListItems li : lList) {
			HashMap<String,Object> map = new HashMap<String,Object>();
			map.put(KEY_LIST_ID, String.valueOf(li.itemID));
			map.put(KEY_LIST_LISTITEMID, String.valueOf(li.id));
			Item i = (Item)DatabaseManager.getInstance(this).getObjectByID(li.itemID, Item.class);
			map.put(KEY_LIST_NAME, i.getName());
			Category c = (Category)DatabaseManager.getInstance(this).getObjectByID(i.categoryID, Category.class);
			map.put(KEY_LIST_ICON, c.resID);
			map.put(KEY_LIST_COMMENT, li.comment);
			map.put(KEY_LIST_COUNT, "x"+li.count);
			list.add(map);
		}
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		DatabaseManager dbManager = DatabaseManager.getInstance(this);
		// The item id is read from the tapped row's hidden id view rather than from data by
		// position, because a search may have set a filtered row list on the adapter.
		long checkedItemId = Long.valueOf(((TextView)(view.findViewById(R.id.packlist_item_id))).getText().toString());
		Collection<ListItems> lList = dbManager.getListItemsByIds(packageId, checkedItemId);
		if (lList.size() == 0){
			getListView().invalidateViews();
			return;
		}
		// Assumes the returned collection is an ArrayList, and uses its first match.
		ListItems li = ((ArrayList<ListItems>)lList).get(0);
		if(li.isPacked()){
			li.setPacked(false);
			packedCount--;
		}else{
			packedCount++;
			li.setPacked(true);
		}
		PackList pack = (PackList)dbManager.getObjectByID(packageId, PackList.class);
		// The percentage is integer division over the checked item count, e.g. 3 packed of 8
		// checked gives 300/8 = 37.
		if (packedCount == 0){
			pack.percent = 0;
		}else{
			pack.percent = packedCount*100/(dbManager.getCheckedListItemsForPackage(packageId).size());
		}
		
		dbManager.update(li);
		dbManager.update(pack);
		getListView().invalidateViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Relabels only when a language change has set this screen's view bit, then clears the bit
		// so later resumes skip the work.
		if (Utility.containBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(this.getClass()))){
			refreshListLabels();
			PrefManager.shouldChangeViewLocale = Utility.clearBit(PrefManager.shouldChangeViewLocale, Constants.maskMap.get(this.getClass()));
		}
	}
	
	private void refreshListLabels() {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem mi){
		DatabaseManager dbManager = DatabaseManager.getInstance(this);
		Collection<ListItems> lList = DatabaseManager.getInstance(this).getCheckedListItemsForPackage(packageId);
		PackList pack = (PackList)dbManager.getObjectByID(packageId, PackList.class);
		switch (mi.getItemId()) {
		case R.id.menu_packthelist_add:
			if(isPackingNonActivePack){
				finish();
			}else{
				Intent openListIntent = new Intent(this,CategoryItemsListActivity.class);
				openListIntent.putExtra("id",packageId);
				openListIntent.putExtra("action",4);
				startActivity(openListIntent);
			}
			break;
		case R.id.menu_packthelist_checkall:
			for (ListItems listItems : lList) {
				listItems.setPacked(true);
				dbManager.update(listItems);
			}
			// Every checked item is now packed, so packedCount equals the list size. A pack with
			// no checked items stays at 0 percent rather than 100.
			packedCount = lList.size();
			if (packedCount == 0){
				pack.percent = 0;
			}else{
				pack.percent = 100;
			}
			dbManager.update(pack);
			getListView().invalidateViews();
			break;
		case R.id.menu_packthelist_uncheckall:
			for (ListItems listItems : lList) {
				listItems.setPacked(false);
				dbManager.update(listItems);
			}
			packedCount = 0;
			pack.percent = 0;
			dbManager.update(pack);
			getListView().invalidateViews();
			break;
		case R.id.menu_packthelist_mailto:
			Utility.sendEmail(this, pack, lList);
			break;
		}
		return false;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_packthelist, menu);
		return true;
	}
	
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// A pending menu-locale bit forces the menu to be rebuilt from its resource so the titles
		// use the new language. Clearing the bit lets later openings reuse that menu.
		if (Utility.containBit(PrefManager.shouldChangeMenuLocale, Constants.maskMap.get(this.getClass()))){
			menu.clear();
			onCreateOptionsMenu(menu);
			PrefManager.shouldChangeMenuLocale = Utility.clearBit(PrefManager.shouldChangeMenuLocale, Constants.maskMap.get(this.getClass()));
		}
		
		return super.onMenuOpened(featureId, menu);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// These request and result codes carry an edited list item. Its row at "lstPos" gets the new
		// comment and count, and the percentage is recomputed from database counts.
		if ((requestCode == Constants.RESULT_CODE_REQUESTED_FROM_ITEMINFO) && (resultCode == Constants.RESULT_CODE_FROM_ITEMINFO_SAVE)){
			DatabaseManager dbManager = DatabaseManager.getInstance(null);
			
			PackList pList = (PackList)dbManager.getObjectByID(packageId, PackList.class);
			long newListItemId = data.getLongExtra("id", -1);
			ListItems li = (ListItems)dbManager.getObjectByID(newListItemId, ListItems.class);
			
			int position = data.getIntExtra("lstPos",-1);
			
			// lstPos must be a valid index into data. The row map is changed in place, so the
			// redraw below shows the new comment and count.
			HashMap<String,Object> childData = (HashMap<String, Object>) this.data.get(position);
			childData.put(KEY_LIST_COMMENT, li.comment);
			childData.put(KEY_LIST_COUNT, "x"+li.count);
			// These counts come fresh from the database rather than from the packedCount field.
			int packedCount = dbManager.getPackedListItemsForPackage(packageId).size();
			int checkedSize = dbManager.getCheckedListItemsForPackage(packageId).size();
			if (checkedSize == 0){
				pList.percent = 0;
			}else{
				pList.percent = packedCount*100/checkedSize;
			}
			pList.updateDate = System.currentTimeMillis();
			dbManager.update(pList);
			getListView().invalidateViews();
			
		}else{
			// Any other result reloads the displayed rows from the database.
			this.data.clear();
			// The list is refilled in place rather than replaced, which keeps the list object the
			// adapter was given in onCreate.
			this.data.addAll(getList());
			getListView().invalidateViews();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected BooleanWrapper getEditing() {
		// Returns a new wrapper holding false on every call. The base class's back-key editing
		// branch therefore never runs here, and setting its value has no lasting effect.
		return new BooleanWrapper(false);
	}

	/**
	 * This getter and the next one hand the base class the filter and adapter built in onCreate;
	 * its text watcher uses them for every search.
	 */
	@Override
	protected IPackFilter getFilter() {
		return filter;
	}

	@Override
	protected IPackListAdapter getIPackListAdapter() {

		return listAdapter;
	}
	
}

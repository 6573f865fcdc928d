package com.caldavik.upack.utility;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.ViewGroup;

import com.caldavik.upack.CategoryItemsListActivity;
import com.caldavik.upack.Constants;
import com.caldavik.upack.R;
import com.caldavik.upack.adapters.ExtendedExpandableListAdapter;
import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.bean.Category;
import com.caldavik.upack.db.bean.DBObject;
import com.caldavik.upack.db.bean.Item;
import com.caldavik.upack.db.bean.ListItems;
import com.caldavik.upack.db.bean.PackList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class with some utility methods
 */
public class Utility {

    public static final String LIST_KEY_CHILD_NAME = "childName";
    public static final String LIST_KEY_CHILD_ITEMLISTID = "itemlistId";
    public static final String LIST_KEY_CHILD_COMMENT = "childComment";
    public static final String LIST_KEY_CHILD_COUNT = "childCount";
    public static final String LIST_KEY_CHILD_ICON = "childIcon";
    public static final String LIST_KEY_CHILD_ID = "childId";
    public static final String LIST_KEY_CHILD_PACK_ID = "childPackId";
    public static final String LIST_KEY_CHILD_CAT_ID = "childCatId";

    /**
     * Set a theme to activity
     * @param activity a target activity
     */
    public static void setThemeBackground(Activity activity) {
        SharedPreferences saved_values = PreferenceManager.getDefaultSharedPreferences(activity);
        String themeName = saved_values.getString("theme", "theme1");
        // The activity's layout must already be set and must contain R.id.background, or
        // findViewById returns null.
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.background);
        // The saved theme name must be a key in Constants.themeMap. "theme1" is used when nothing
        // is saved.
        root.setBackgroundDrawable(activity.getResources().getDrawable(
                Constants.themeMap.get(themeName).intValue()));
    }

    /**
     * get count of checked item for category
     * @param categoryId a target category id
     * @param packId pack id
     */
    public static int getCheckedItemsCountForCategory(long categoryId, long packId) {
        int result = 0;
        Collection<ListItems> lis = null;
        DatabaseManager db = DatabaseManager.getInstance(null);
        Collection<Item> items = db.getItemsForCategory(categoryId);
        for (Item i : items) {
            lis = db.getListItemsByIds(packId, i.id);
            if (lis.size() != 0) {
                // Only the first list item for this pack and item is counted. An item with no list
                // item counts as unchecked.
                ListItems li = lis.toArray(new ListItems[] {})[0];
                if (li.isChecked) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Returns localized date as a string
     * @param context context
     * @param timeInMs data in ms to format
     * @return formatted to localized string,date
     */
    public static String getLocalizedDate(Context context, long timeInMs) {
        // Formats with the device's locale date pattern. The time of day is dropped.
        return DateFormat.getDateFormat(context).format(new Date(timeInMs));
    }

    /**
     * Check if it's possible to create new list and show proper dialog
     * @param activity a calling activity
     */
    public static void askCreateNewPacklist(Activity activity) {
        DatabaseManager dbManager = DatabaseManager.getInstance(null);
        // With lists already present, the dialog asks for a name. Otherwise the list screen opens
        // directly.
        if (dbManager.getPackLists().size() != 0) {
            // Required to create the new list
            DialogUtility.getInstance(null).getCreatePacklistDialog(activity).show();
        } else {// no need to ask the name
            Intent intent = new Intent(activity, CategoryItemsListActivity.class);
            // initialize the new list
            intent.putExtra("action", 1);
            activity.startActivity(intent);
        }
    }

    /** Group data of the catalog list */
    private static final List<Map<String, Object>> groupList = new ArrayList<Map<String, Object>>();

    /** Child data for each group */
    private static final List<List<Map<String, Object>>> childList =
            new ArrayList<List<Map<String, Object>>>();

    /**
     * Initialize and fill and list of all items we have
     */
    public static void initBaseCatalogList(Context context) {
        // Both static lists are cleared and refilled in place, so references handed out earlier by
        // getListOfCatalogs and getListOfItems see the rebuilt data.
        childList.clear();
        groupList.clear();
        DatabaseManager dm = DatabaseManager.getInstance(null);
        // Fill keys for group list
        Collection<Category> categories = dm.getCategoriesLists();
        String sorting = null;
        SharedPreferences saved_values = PreferenceManager.getDefaultSharedPreferences(context);
        String sortVal = saved_values.getString("sort", "");
        if (sortVal.equals("sort_az")) {
            // When "sort_az" is not set, sorting stays null and getItemsForCategory decides the
            // order.
            sorting = Item.getNameColumn();
        }
        for (Category cat : categories) {
            // Fill group list
            HashMap<String, Object> category = new HashMap<String, Object>();
            category.put("groupName", cat.getName());
            category.put("groupIcon", cat.resID);
            // Ids and sizes are stored as strings. Lookups elsewhere compare them as text.
            category.put("groupId", String.valueOf(cat.id));
            category.put("groupSize", String.valueOf(cat.childCount));
            groupList.add(category);

            // Fill a child list
            List<Map<String, Object>> secList = new ArrayList<Map<String, Object>>();
            Collection<Item> items = dm.getItemsForCategory(cat.id, sorting);
            for (Item item : items) {
                HashMap<String, Object> itemMap = new HashMap<String, Object>();
                itemMap.put(LIST_KEY_CHILD_ID, String.valueOf(item.id));
                itemMap.put(LIST_KEY_CHILD_NAME, item.getName());
                secList.add(itemMap);
            }
            // Add child List
            childList.add(secList);
        }
    }

    /**
     * Get Array with all groups we work with
     * @return list of all groups we have
     */
    public static List<Map<String, Object>> getListOfCatalogs() {
        return groupList;
    }

    /**
     * Get Array with all items we have
     * @return list of items of all items we have
     */
    public static List<List<Map<String, Object>>> getListOfItems() {
        return childList;
    }

    /**
     * Add new catalog
     * @param cat the category to add
     * @param listAdapter target adapter
     */
    public static void
            addCatalog(Category cat,
                    ExtendedExpandableListAdapter listAdapter) {
        HashMap<String, Object> group = new HashMap<String, Object>();
        group.put("groupName", cat.getName());
        group.put("groupIcon", cat.resID);
        group.put("groupId", String.valueOf(cat.id));
        // new category has no items
        group.put("groupSize", "0");
        // A new group starts at "0 / 0", that is, checked / total.
        group.put("groupVal1", "0" + " / " + "0");
        groupList.add(group);

        List<Map<String, Object>> child = new ArrayList<Map<String, Object>>();
        childList.add(child);
        listAdapter.getInitGroupData().add(group);
        listAdapter.getInitData().add(child);

        // Keeps categoriesId and checkedCount aligned with the group just appended: same index,
        // zero checked.
        CategoryItemsListActivity.categoriesId.add(Long.valueOf(cat.id));
        CategoryItemsListActivity.checkedCount.add(Integer.valueOf(0));
    }
    
    public static void updateCatalog(Category cat) {
        if (null == cat || cat.id == -1)
            return;
        for (Map<String, Object> group : groupList) {
            String id = (String) group.get("groupId");            
            if (id.equals(String.valueOf(cat.id))) {
                group.put("groupName", cat.getName());
                group.put("groupIcon", cat.resID);
                break;
            }
        }
    }

    /**
     * Add new item to group
     * @param currentPackId current pack. we need it to check the items status
     * @param categoryId category which we add this item to
     * @param name an item name
     * @param listAdapter list adapter to update
     * @param itemId an item id, -1 to create a new item
     */
    public static void addItem(Long currentPackId, Long categoryId, String name,
            ExtendedExpandableListAdapter listAdapter, long itemId, Context context) {
        Item item = new Item(categoryId.longValue(), 0, name, name);
        DatabaseManager dm = DatabaseManager.getInstance(null);
        if (itemId == -1) {
            item.id = dm.create(item);
        } else {
            item = (Item) dm.getObjectByID(itemId, Item.class);
        }
        
        for (int i = 0; i < groupList.size(); i++) {
            Map<String, Object> group = groupList.get(i);
            // Group ids are stored as strings, so the category is matched by its decimal text.
            if (((String) group.get("groupId")).equals(categoryId
                    .toString())) {
                Map<String, Object> newItem = new HashMap<String, Object>();
                newItem.put(LIST_KEY_CHILD_ID, String.valueOf(item.id));
                newItem.put(LIST_KEY_CHILD_NAME, name);
                newItem.put(LIST_KEY_CHILD_CAT_ID, categoryId.toString());
                // "-1" marks a child with no list item in the current pack. deleteItem checks for
                // this value before looking one up.
                newItem.put(LIST_KEY_CHILD_ITEMLISTID, "-1");// no list item yet
                SharedPreferences saved_values = PreferenceManager.getDefaultSharedPreferences(context);
                String sortVal = saved_values.getString("sort", "");
                if (sortVal.equals("sort_az")) {
                    // insert before the first item with a greater name, or append
                    boolean added = false;
                    for (Map<String, Object> child : childList.get(i)) {
                        // String.compareTo is case-sensitive and orders by character code, so
                        // "Zip" goes before "apple". The new row goes in front of the first name
                        // that sorts after it, which keeps an already sorted group sorted.
                        if (name.compareTo((String)child.get(LIST_KEY_CHILD_NAME)) < 0) {
                            // Inserting here and then breaking out is required: after the list is
                            // changed, continuing this for-each loop would throw
                            // ConcurrentModificationException.
                            childList.get(i).add(childList.get(i).indexOf(child), newItem);
                            added = true;
                            break;
                        }
                    }
                    if (!added) {
                        childList.get(i).add(newItem);
                    }
                } else {
                    childList.get(i).add(newItem);
                }
                // groupSize is held as a string and has to be parsed, incremented and stored back
                // as text.
                Integer itemsCount = Integer.valueOf((String) group
                        .get("groupSize"));
                itemsCount += 1;
                group.put("groupSize", itemsCount.toString());
                // Only an existing item being re-added, as in a category move, raises the stored
                // childCount here. When itemId is -1, no category is updated by this method.
                if (itemId != -1) {
                    Category cat = (Category) dm.getObjectByID(item.categoryID, Category.class);
                    cat.childCount++;
                    // update category in database
                    dm.update(cat);
                }

                Integer selCount = CategoryItemsListActivity.checkedCount.get(i).intValue();
                ArrayList<ListItems> lis = dm.getListItemsByIds(currentPackId, itemId);
                if (lis.size() != 0) {
                    ListItems li = lis.get(0);
                    if (li.isChecked) {
                        selCount++;
                        CategoryItemsListActivity.checkedCount.set(i, Integer.valueOf(selCount));
                    }
                    // Stores the real list item id, so a later delete can find it and lower the
                    // checked count.
                    newItem.put(LIST_KEY_CHILD_ITEMLISTID, String.valueOf(li.id));
                }
                // The group label is "checked / total", for example "3 / 10". It is written to
                // both the filtered and the initial group data so they agree.
                StringBuffer buffer = new StringBuffer();
                buffer.append(selCount).append(" / ").append(itemsCount);
                listAdapter.getGroupData().get(i).put(
                        "groupVal1", buffer.toString());
                listAdapter.getGroupData().get(i).put(
                        "groupSize", itemsCount.toString());
                listAdapter.getInitGroupData().get(i).put(
                        "groupVal1", buffer.toString());
                listAdapter.getInitGroupData().get(i).put(
                        "groupSize", itemsCount.toString());
            }
        }
        listAdapter.notifyDataSetChanged();
        listAdapter.getListView().invalidateViews();
        // notifyDataSetChanged alone may leave visible rows stale. The invalidate calls force them
        // to redraw.
        listAdapter.getListView().invalidate();
    }
    
    public static void updateItem(Item item, String name, Long categoryID, 
			ExtendedExpandableListAdapter listAdapter,
			long currentPackId, Context context) {
		if (null == item || item.id == -1 || categoryID.longValue() == -1)
	    	return;
		// Saved before the loop overwrites item.categoryID, so the old and new categories can be
		// compared.
		Long oldCategoryID = item.categoryID;
		// update the item
		DatabaseManager dm = DatabaseManager.getInstance(null);
		for (int i = 0; i < childList.size(); i++) {
			List<Map<String, Object>> childs = childList.get(i);
			for (int j = 0; j < childs.size(); j++) {
				Map<String, Object> child = childs.get(j);
				String id = (String) child.get(LIST_KEY_CHILD_ID);
				if (id.equals(String.valueOf(item.id))) {
					item.categoryID = categoryID;
					item.setName(name);
					dm.update(item);
					// With the same category, only the visible name changes in place, and the
					// child is not moved.
					if (oldCategoryID.longValue() == item.categoryID) {
						child.put(LIST_KEY_CHILD_NAME, name);
					} else {
						// Moving to another category keeps the database row (delete is false) and
						// lowers the old category's childCount. addItem, called with the existing
						// id, then raises the new category's count, so both stored counts stay in
						// step.
						deleteItem(item.id, currentPackId, i, j, listAdapter, false);
						addItem(currentPackId, categoryID, name, listAdapter, item.id,
								context);
					}
					return;
				}
			}
		}
	}
    
    /**
     * Delete an item from group
     * @param itemId an id of item we delete
     * @param currentPackId current pack
     * @param groupPosition position in UI of item we work with
     * @param childPosition position in UI of item we work with
     * @param listAdapter list adapter to update
     * @param delete true to delete the item from database, false to only decrease the category size
     */
    public static void deleteItem(long itemId, long currentPackId, int groupPosition,
            int childPosition, ExtendedExpandableListAdapter listAdapter, boolean delete) {
        DatabaseManager dm = DatabaseManager.getInstance(null);
        Map<String, Object> groupData = listAdapter.getInitGroupData().get(
                groupPosition);
        Map<String, Object> groupDataReal = listAdapter.getGroupData().get(
                groupPosition);
        Integer selCount = Integer.valueOf(CategoryItemsListActivity.checkedCount.get(groupPosition)
                .intValue());
        // The total is read from the initial group data and is one less after this removal. For
        // example, "5" becomes 4.
        Integer itemsCount = Integer.valueOf((String) groupData
                .get("groupSize"));
        itemsCount -= 1;

        Map<String, Object> childData = getListOfItems().get(groupPosition)
                .get(childPosition);
        String itemListId = (String) childData.get(LIST_KEY_CHILD_ITEMLISTID);
        // Only a child linked to a list item can be checked, so only then is the checked count
        // lowered.
        if (!itemListId.equals("-1")) {
            ListItems li = (ListItems) dm.getObjectByID(Long.valueOf(itemListId), ListItems.class);
            if (li.isChecked) {
                selCount--;
                CategoryItemsListActivity.checkedCount.set(groupPosition, selCount.intValue());
            }
        }
        // Only when delete is true does the Item row go away. Otherwise the row stays and only the
        // category's stored size drops.
        if (delete) {
            DBObject i = dm.getObjectByID(itemId, Item.class);
            dm.delete(i);
        } else {
            Category cat = (Category) dm.getObjectByID(CategoryItemsListActivity.categoriesId.get(
                    groupPosition).longValue(), Category.class);
            cat.childCount--;
            // update category in database
            dm.update(cat);
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(selCount).append(" / ").append(itemsCount);
        // update view
        groupData.put("groupVal1", buffer.toString());
        groupData.put("groupSize", itemsCount.toString());
        groupDataReal.put("groupVal1", buffer.toString());
        groupDataReal.put("groupSize", itemsCount.toString());
        listAdapter.getData().get(groupPosition)
                .remove(childPosition);
        listAdapter.notifyDataSetChanged();
        listAdapter.getListView().invalidateViews();
        listAdapter.getListView().invalidate();
    }

    /**
     * Delete an category from group
     * @param groupPosition position of the category we want to delete
     * @param listAdapter group adapter to update
     */
    public static void deleteCategory(int groupPosition, ExtendedExpandableListAdapter listAdapter) {
        // Group positions index categoriesId and all four adapter lists in parallel. Each must
        // lose the same position, or later groups would point at the wrong category.
        long categoryId = CategoryItemsListActivity.categoriesId.get(groupPosition).longValue();
        DatabaseManager dm = DatabaseManager.getInstance(null);
        // delete category from database
        DBObject cat = dm.getObjectByID(categoryId, Category.class);
        dm.delete(cat);
        // update the view
        listAdapter.getInitGroupData().remove(groupPosition);
        listAdapter.getGroupData().remove(groupPosition);
        listAdapter.getData().remove(groupPosition);
        listAdapter.getInitData().remove(groupPosition);
        CategoryItemsListActivity.categoriesId.remove(groupPosition);
        CategoryItemsListActivity.checkedCount.remove(groupPosition);
        listAdapter.notifyDataSetChanged();
        listAdapter.getListView().invalidateViews();
        listAdapter.getListView().invalidate();
    }

    /**
     * Build and run an email intent. The text lists the given items grouped by category.
     * @param context a calling activity
     * @param packList a target packlist
     * @param listItems a list of items to send
     */
    public static void sendEmail(Context context, PackList packList, Collection<ListItems> listItems) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        // No receiver
        StringBuffer buff = new StringBuffer();
        DatabaseManager dm = DatabaseManager.getInstance(null);
        Collection<Category> categories = dm.getCategoriesLists();
        // These casts assume the database manager returns ArrayList instances.
        for (Category cat : (ArrayList<Category>) categories) {
            Collection<Item> items = dm.getItemsForCategory(cat.id);
            boolean isFirst = true;
            for (Item i : (ArrayList<Item>) items) {
                // Each item is written at most once, because the break stops at the first matching
                // list item. Output follows category and item order from the database, not the
                // order of listItems.
                for (ListItems li : listItems) {
                    if (li.itemID == i.id) {
                        // The category header is written only before its first matching item, so
                        // categories with no listed items are left out.
                        if (isFirst) {
                            buff.append(cat.getName()).append(":\n");
                            isFirst = false;
                        }
                        buff.append("\t");
                        if (li.isPacked()) {
                            buff.append("[X] ");
                        } else {
                            buff.append(" *  ");// not packed
                        }
                        buff.append(i.getName());
                        // The quantity appears only when it is above 1, for example " (x3)".
                        if (li.count > 1) {
                            buff.append(" (x").append(li.count).append(")");
                        }
                        buff.append("\n");
                        break;
                    }
                }
            }
        }
        StringBuffer subject = new StringBuffer("uPackingList - "); //don't localize, do not change
        subject.append(context.getString(R.string.aditional_list)).append("(")
                .append(packList.name).append(")");
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject.toString());
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, buff.toString());
        // The chooser lets the user pick which app sends the message.
        context.startActivity(Intent.createChooser(emailIntent, "Send mail...)"));
    }

    /**
     * Check if value contains bit
     * @param value source value
     * @param bit bit to check
     * @return true if value contains bit
     */
    public static boolean containBit(int value, int bit) {
        // This is true only if every bit of the mask is set. For example, value 5 (101) with bit 4
        // gives true, and with bit 6 gives false. A mask of 0 always gives true.
        return (value & bit) == bit;
    }

    /**
     * Erase a bit in the value
     * @param value target value
     * @param bit bit which we want to erase
     */
    public static int clearBit(int value, int bit) {
        // Every bit in the mask is cleared. For example, clearBit(7, 2) returns 5, and bits that
        // were already clear stay clear.
        return ~bit & value;
    }

    /**
     * Set a bit in the value
     * @param value target value
     * @param bit bit which we want to set
     */
    public static int setBit(int value, int bit) {
        // Setting is idempotent. For example, setBit(5, 2) returns 7, and setBit(7, 2) is still 7.
        return value | bit;
    }

    /**
     * @return default onCancel listener
     */
    public static DialogInterface.OnClickListener getDefaultOnCancelListener() {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
            }
        };
    }

    /**
     * Get a name of a current theme from settings
     * @param context context to get settings
     * @return name of a current theme
     */
    public static String getCurrentThemeName(Context context) {
        // Uses the same key and default as setThemeBackground, so both agree on the current theme.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("theme", "theme1");
    }
}

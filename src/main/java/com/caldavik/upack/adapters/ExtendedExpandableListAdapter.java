/*
 * Fills an expandable list of category groups and their item rows, binding each row's views by
 * hand from maps keyed by the from/to arrays. The activity must be a CategoryItemsListActivity,
 * because group and child views both cast it to read its isEditing flag on every bind. Group rows
 * show an expand/collapse indicator and, in edit mode, a button that opens the category change
 * dialog. Child rows look up the item's checked state for the current pack in the database, and
 * their info button opens ItemInfoActivity for a result. Both the live lists and copies taken at
 * construction are exposed through IPackListAdapter.
 */
package com.caldavik.upack.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.caldavik.upack.CategoryItemsListActivity;
import com.caldavik.upack.Constants;
import com.caldavik.upack.IPackListAdapter;
import com.caldavik.upack.ItemInfoActivity;
import com.caldavik.upack.R;
import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.bean.ListItems;
import com.caldavik.upack.utility.BooleanWrapper;
import com.caldavik.upack.utility.DialogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ExtendedExpandableListAdapter extends SimpleExpandableListAdapter implements IPackListAdapter {
    private List<List<Map<String, Object>>> childData;
    /**
     * Copy of the outer child list taken at construction; addAll copies references, so the
     * per-group inner lists are shared with childData, while setData's clear/addAll on childData
     * leaves this copy's contents in place.
     */
    private List<List<Map<String, Object>>> initChildData;
    private String[] childFrom;
    private int[] childTo;
    private Activity activity;
    private ExpandableListView listView;
    /**
     * Pack id used for database lookups and intents when the list view carries no tag.
     */
    private long defaultTag;
    private List<Map<String, Object>> groupData;
    private String[] groupFrom;
    private int[] groupTo;
    private List<Map<String, Object>> initGroupData;

    public ExtendedExpandableListAdapter(Activity context, List<Map<String, Object>> groupData,
                                         int groupLayout, String[] groupFrom,
                                         int[] groupTo, List<List<Map<String, Object>>> childData,
                                         int childLayout, String[] childFrom,
                                         int[] childTo, ExpandableListView listView,
                                         long defaultTag) {
        // The base class gets the same list objects and inflates the layouts; setData and
        // setGroupData change these objects in place rather than reassigning the fields.
        super(context, groupData, groupLayout, groupFrom, groupTo,
              childData, childLayout, childFrom, childTo);

        this.childData = childData;
        this.childFrom = childFrom;
        this.childTo = childTo;
        this.initChildData = new ArrayList<>();
        this.initChildData.addAll(childData);
        this.activity = context;
        this.listView = listView;
        this.defaultTag = defaultTag;
        this.groupData = groupData;
        this.groupFrom = groupFrom;
        this.groupTo = groupTo;
        this.initGroupData = new ArrayList<>();
        this.initGroupData.addAll(groupData); 
    }
    
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View v;
        // A recycled view is reused as is and fully rebound below, so every branch must set its
        // view state explicitly.
        if (convertView == null) {
            v = super.newGroupView(isExpanded, parent);
        } else {
            v = convertView;
        }
        ImageView indicator = (ImageView)v.findViewById(R.id.group_collapse);
        // The indicator view is optional in the group layout; layouts without it just skip the
        // image swap.
        if (indicator != null) {
            if (isExpanded) {
                indicator.setImageResource(R.drawable.expanded);
            } else {
                indicator.setImageResource(R.drawable.collapsed);
            }
        }        
        // Each groupTo view is filled from the group map value under the matching groupFrom key;
        // ImageView values must be Integer drawable ids (a missing one fails on unboxing),
        // TextView values Strings.
        for (int i = 0; i < groupTo.length; i++) {
            View bindTo = v.findViewById(groupTo[i]);
            Map<String, ?> dataSet = groupData.get(groupPosition);
            if (bindTo instanceof ImageView) {
                ((ImageView)bindTo).setImageResource((Integer)dataSet.get(groupFrom[i]));
            } else if (bindTo instanceof TextView) {
                ((TextView)bindTo).setText((String)dataSet.get(groupFrom[i]));
            }
        }           
        Button buttonEditGroup = (Button) v.findViewById(R.id.button_edit_group);
        if (buttonEditGroup != null) {
            // Edit mode is read from the activity on each bind, so toggling it only shows once the
            // list is redrawn.
            if(((CategoryItemsListActivity)activity).isEditing.value) {
                buttonEditGroup.setVisibility(View.VISIBLE);
                buttonEditGroup.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The category id is taken from the static categoriesId list by group
                        // position, so that list must be in the same order as groupData; position
                        // is final so the listener sees the bind-time value.
                        long catId = CategoryItemsListActivity.categoriesId.get(groupPosition);
                        DialogUtility.getInstance(null).getChangeCategoryDialog(activity, 
                                catId, getListView()).show();
                         
                    }
                });
            } else {
                buttonEditGroup.setVisibility(View.GONE);
            }
        }
        return v; 
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) { 
        // Child rows follow the same reuse rule as group rows: recycled views are rebound in full.
        View v;
        if (convertView == null) {
            v = super.newChildView(isLastChild, parent);
        } else {
            v = convertView;
        }
        for (int i = 0; i < childTo.length; i++) {
            View bindTo = v.findViewById(childTo[i]);
            // Row values come from the child map at [groupPosition][childPosition], with the same
            // Integer/String rule as the group binding.
            Map<String, ?> dataSet = childData.get(groupPosition).get(childPosition);
            if (bindTo instanceof ImageView) {
                ((ImageView)bindTo).setImageResource((Integer)dataSet.get(childFrom[i]));
            } else if (bindTo instanceof TextView) {
                ((TextView)bindTo).setText((String)dataSet.get(childFrom[i]));
            }
        }
        // A mutable holder lets the click listener below read the checked state found by the
        // database lookup; a plain local boolean could not be assigned after being captured.
        final BooleanWrapper isSelected = new BooleanWrapper(false);
        // Both ids are read back from the text views just bound, so the child layout must bind
        // child_item_id and child_itemlist_id; the item id must parse as a long.
        final String sItemId = ((TextView)v.findViewById(R.id.child_item_id)).getText().toString();
        final String sItemListId = ((TextView) v.findViewById(R.id.child_itemlist_id)).getText().toString();
        final long packId;
        // A tag on the list view overrides defaultTag and must be a Long for the cast to succeed.
        if (listView.getTag() != null) {
            packId = (Long)listView.getTag();
        } else {
            packId = defaultTag;
        }
        Button delete = (Button)v.findViewById(R.id.button_delete);  
        Button editButton = (Button)v.findViewById(R.id.child_item_info);
        ImageView checked = (ImageView)v.findViewById(R.id.child_checked);
        if (checked != null) {
            DatabaseManager db = DatabaseManager.getInstance(activity);
            // Only the first matching list entry counts; with no entry for this pack and item the
            // row shows unchecked and isSelected stays false.
            Collection<ListItems> listItems = db.getListItemsByIds(packId,
                    Long.valueOf(sItemId));
            if (0 != listItems.size()) {
                ListItems item = (listItems.toArray(new ListItems[0]))[0];
                if (item.isChecked) {
                    checked.setImageResource(R.drawable.item_checked);
                    isSelected.value = true;
                } else {
                    checked.setImageResource(R.drawable.item_unchecked);
                    
                }
            } else {
                checked.setImageResource(R.drawable.item_unchecked);
            }
        }
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ItemInfoActivity.class);
                // "-1" marks an item that is not yet stored in the pack list
                if (!sItemListId.equals("-1")) {
                    intent.putExtra("id",  Long.valueOf(sItemListId));
                } else {
                    intent.putExtra("itemId", Long.valueOf(sItemId));
                    intent.putExtra("packId", packId);
                }
                // The row positions and checked state go along with the request.
                intent.putExtra("grpPos", groupPosition);
                intent.putExtra("cldPos", childPosition);
                intent.putExtra("lstChecked", isSelected.value);
                // Positions and the checked flag are captured when the row is bound, so a click
                // sends the bind-time values.
                activity.startActivityForResult(intent, Constants.RESULT_CODE_REQUESTED_FROM_ITEMINFO);
            }
        });
        
        TextView count = (TextView) v.findViewById(R.id.child_count);
        if (count != null) {
            // The count label is shown for any text except "x1", e.g. "x3" is visible and "x1"
            // hidden; both branches set visibility because views are recycled.
            if (!count.getText().toString().equals("x1")) {
                count.setVisibility(View.VISIBLE);
            } else {
                count.setVisibility(View.GONE);
            }
        }
        TextView comment = (TextView) v.findViewById(R.id.child_comment);
        if (comment != null) {
            // Whitespace-only comments count as empty and hide the label.
            if (!comment.getText().toString().trim().equals("")) {
                comment.setVisibility(View.VISIBLE);
            } else {
                comment.setVisibility(View.GONE);
            }
        }
        
        // Edit mode hides the info button and makes the tick INVISIBLE rather than GONE, so the
        // tick keeps its space in the row.
        if(((CategoryItemsListActivity)activity).isEditing.value) {
            editButton.setVisibility(View.GONE);
            checked.setVisibility(View.INVISIBLE);
        } else {
                editButton.setVisibility(View.VISIBLE);
                checked.setVisibility(View.VISIBLE);
        }
        
        return v;    
    }

    /**
     * Returns the live group list, not a copy; changes to it show in the list.
     */
    public List<Map<String, Object>> getGroupData() {
        return groupData;
    }
    
    
    @Override
    public List<List<Map<String, Object>>> getInitData() {
        return initChildData;
    }
    
    @Override
    public List<List<Map<String, Object>>> getData() {
        return childData;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void setData(@SuppressWarnings("rawtypes") List newData) {
        childData.clear();
        childData.addAll(newData);
    }
    
    @SuppressWarnings("unchecked")
    public void setGroupData(@SuppressWarnings("rawtypes") List newData) {
        // Same in-place replacement as setData, for the group list.
        groupData.clear();
        groupData.addAll(newData);
    }
    
    public List<Map<String, Object>> getInitGroupData() {
        return initGroupData;
    }

    public ExpandableListView getListView() {
        return listView;
    }
 }

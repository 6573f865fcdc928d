/*
 * Shows the items of one pack while packing, binding each row by hand from maps keyed by the
 * from/to arrays. The pack is fixed by packageId at construction and used for each packed-state
 * lookup. Each row reads its ids back from its bound text views, shows count and comment labels
 * only when they hold something, and marks the tick from the item's packed state in the database.
 * The info button opens ItemInfoActivity for a result with the list-item id and row position.
 */
package com.caldavik.upack.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.caldavik.upack.Constants;
import com.caldavik.upack.IPackListAdapter;
import com.caldavik.upack.ItemInfoActivity;
import com.caldavik.upack.R;
import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.bean.ListItems;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class PackingTheListAdapter extends SimpleAdapter implements IPackListAdapter {
    private List<Map<String, Object>> data;
    private List<Map<String, Object>> initData;
    private String[] from;
    private int[] to;
    private Activity context;
    private int layout;
    /**
     * Pack whose list entries are looked up for the packed state; it does not change after
     * construction.
     */
    private long packageId;
    
    public PackingTheListAdapter(Activity context, List<Map<String, Object>> data, int layout, 
                                 String[] from, int[] to, long packageId) {
        super(context, data, layout, from, to);
        this.context = context;
        this.data = data;
        this.initData = new ArrayList<>();
        this.initData.addAll(data);
        this.from = from;
        this.to = to;
        this.layout = layout;
        this.packageId = packageId;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = mInflater.inflate(layout, parent, false);
        } else {
            v = convertView;
        }
        // Row values come from data at the given position, with Integer drawable ids for
        // ImageViews and Strings for TextViews.
        for (int i = 0; i < to.length; i++) {
            View bindTo = v.findViewById(to[i]);
            Map<String, ?> dataSet = data.get(position);
            if (bindTo instanceof ImageView) {
                ((ImageView)bindTo).setImageResource((Integer)dataSet.get(from[i]));
            } else if (bindTo instanceof TextView) {
                ((TextView)bindTo).setText((String)dataSet.get(from[i]));
            }
        }
        // The list-item id is parsed from the bound packlist_itemlist_id text, so it must be a
        // valid long or Long.valueOf throws.
        final String listItemStr = ((TextView)v.findViewById(R.id.packlist_itemlist_id)).getText()
                .toString();
        final long listitemid = Long.valueOf(listItemStr);
        Button editButton = (Button)v.findViewById(R.id.packlist_item_info);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ItemInfoActivity.class);
                // The entry is opened by list-item id, with the row position.
                intent.putExtra("id", listitemid);
                intent.putExtra("lstPos", position);
                // Results return to this activity with the ItemInfo request code; the position is
                // the one captured when the row was bound.
                context.startActivityForResult(intent, Constants.RESULT_CODE_REQUESTED_FROM_ITEMINFO);
            }
        });
        
        TextView count = (TextView)v.findViewById(R.id.packlist_count);
        if (count != null) {
            // The count label is hidden only for the exact text "x1"; both branches set visibility
            // because views are recycled.
            if (!count.getText().toString().equals("x1")) {
                count.setVisibility(View.VISIBLE);
            } else {
                count.setVisibility(View.GONE);
            }
        }
        TextView comment = (TextView)v.findViewById(R.id.packlist_comment);
        if (comment != null) {
            // Whitespace-only comments hide the label.
            if (!comment.getText().toString().trim().equals("")) {
                comment.setVisibility(View.VISIBLE);
            } else {
                comment.setVisibility(View.GONE);
            }
        }
        ImageView checked = (ImageView)v.findViewById(R.id.packlist_checked);
        if (checked != null) {
            DatabaseManager db = DatabaseManager.getInstance(context);
            // The item id comes from the bound packlist_item_id text, separate from the list-item
            // id used by the info button.
            long id = Long.valueOf(((TextView)v.findViewById(R.id.packlist_item_id))
                    .getText().toString());
            // Only the first matching entry is used; with no entry for this pack and item the tick
            // shows unchecked.
            Collection<ListItems> listItems = db.getListItemsByIds(packageId, id);
            if (0 != listItems.size()) {
                ListItems item = (listItems.toArray(new ListItems[0]))[0];
                // The tick shows the packed state, not the checked state the category list uses.
                if (item.isPacked()) {
                    checked.setImageResource(R.drawable.item_checked);
                } else {
                    checked.setImageResource(R.drawable.item_unchecked);
                    
                }
            } else {
                checked.setImageResource(R.drawable.item_unchecked);
            }
        }
        
        return v;
    }
    
    @Override
    public List<Map<String, Object>> getInitData() {
        return initData;
    }
    
    
    @Override
    public List<Map<String, Object>> getData() {
        return data;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void setData(@SuppressWarnings("rawtypes") List newData) {
        // Contents are replaced in place, so the base class keeps using the same list; call
        // notifyDataSetChanged afterwards to redraw.
        data.clear();
        data.addAll(newData);
    }
}

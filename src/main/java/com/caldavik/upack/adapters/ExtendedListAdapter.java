/*
 * Shows the stored pack lists, binding each row by hand from maps keyed by the from/to arrays. The
 * context must be an ExistingPackListsActivity, whose isEditing flag decides whether each row's
 * delete button is shown. Confirming a delete removes the pack from the database and the row from
 * both the live and initial lists, refreshes the list, then stores the first remaining pack's id,
 * or -1, as the active pack preference. Rows with a button_textboxes view get a background chosen
 * from the "theme" preference.
 */
package com.caldavik.upack.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.caldavik.upack.Constants;
import com.caldavik.upack.ExistingPackListsActivity;
import com.caldavik.upack.IPackListAdapter;
import com.caldavik.upack.PrefManager;
import com.caldavik.upack.R;
import com.caldavik.upack.db.DatabaseManager;
import com.caldavik.upack.db.bean.DBObject;
import com.caldavik.upack.db.bean.PackList;
import com.caldavik.upack.utility.DialogUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExtendedListAdapter extends SimpleAdapter implements IPackListAdapter {
    private List<Map<String, Object>> data;
    /**
     * Copy of the row list taken at construction, exposed as the initial data; deletes remove rows
     * from it as well as from data.
     */
    private List<Map<String, Object>> initData;
    private String[] from;
    private int[] to;
    private Context context;
    private int layout;

    public ExtendedListAdapter(Context context, List<Map<String, Object>> data, int layout, String[] from, int[] to) {
        super(context, data, layout, from, to);
        this.context = context;
        this.data = data;
        this.initData = new ArrayList<>();
        this.initData.addAll(data);
        this.from = from;
        this.to = to;
        this.layout = layout;
   }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (convertView == null) {
            // Rows are inflated here from the stored layout id, without the base class's view
            // creation.
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = mInflater.inflate(layout, parent, false);
        } else {
            v = convertView;
        }
        // Positions past the end of data are not rebound and keep whatever a recycled view held.
        if (position < data.size()) {
            for (int i = 0; i < to.length; i++) {
                View bindTo = v.findViewById(to[i]);
                Map<String, ?> dataSet = data.get(position);
                if (bindTo instanceof ImageView) {
                    ((ImageView) bindTo).setImageResource((Integer) dataSet.get(from[i]));
                } else if (bindTo instanceof TextView) {
                    ((TextView) bindTo).setText((String) dataSet.get(from[i]));
                }
            }
        }
        Button buttonDelete = (Button) v.findViewById(R.id.button_delete);
        if (buttonDelete != null) {
            if (((ExistingPackListsActivity) context).isEditing.value) {
                buttonDelete.setVisibility(View.VISIBLE);
                buttonDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The pack id is read only when deletion is confirmed, from the
                                // button_id text view under the clicked button's parent, so both
                                // views must share that parent.
                                DialogInterface.OnClickListener onOkListener = new 
                                                                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Long packId = Long.valueOf(((TextView) ((View) v.getParent())
                                                .findViewById(R.id.button_id)).getText().toString());
                                        DatabaseManager dm = DatabaseManager.getInstance(null);
                                        DBObject dbo = dm.getObjectByID(packId, PackList.class);
                                        dm.delete(dbo);
                                        // The row is found by comparing each map's "id" value with
                                        // the id as a string, e.g. pack 7 matches "7", so "id"
                                        // values must be Strings; the same index is removed from
                                        // initData, which relies on both lists being in the same
                                        // order.
                                        int remPosition = getDataPositionByItemId(packId);
                                        initData.remove(remPosition);
                                        data.remove(remPosition);                                       
                                        // The list is refreshed before the active pack is
                                        // reassigned, so the removed row disappears even if the
                                        // preference update fails.
                                        notifyDataSetChanged();
                                        // the first remaining pack becomes active, or none (-1)
                                        long newPackId = -1;
                                        // The cast assumes getPackLists returns a List; the first
                                        // pack in its order becomes the active one.
                                        List<PackList> packs = (List<PackList>) dm.getPackLists();
                                        if (packs.size() != 0) {
                                            newPackId = packs.get(0).id;
                                        }
                                        PrefManager.getInstance(
                                                ExtendedListAdapter.this.context).setLong(
                                                "activePackageID", newPackId);
                                        
                                        
                                    }
                                };
                                // The delete only runs from the dialog's OK listener; dismissing
                                // the dialog changes nothing.
                                DialogUtility.getInstance(context).getYesNoDialog(context, 
                                        R.string.dialog_delete_title, onOkListener).show();
                            }
                        });
                
            } else {
                buttonDelete.setVisibility(View.GONE);
            }
        }        
        if (v.findViewById(R.id.button_textboxes) != null) {
        	// The theme name defaults to "theme1" and must be a key in buttonThemeMap, since its
        	// drawable id is unboxed.
        	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String themeName = prefs.getString("theme", "theme1");
        	v.findViewById(R.id.button_textboxes).setBackgroundResource(Constants.buttonThemeMap.get(themeName));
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
        data.clear();
        data.addAll(newData);
    }
    
    /**
     * Linear search over the live rows, returning the first match or -1 when no row has that id.
     */
    private int getDataPositionByItemId(Long id) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).get("id").equals(id.toString())) {
                return i;
            }
        }
        return -1;
    }
}

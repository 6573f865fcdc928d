/*
 * Supplies the rows of a dialog list of a pack list's own categories, each a UserCategoryModel. It
 * uses the same row layout and filling steps as the base-category adapter. Positions in the dialog
 * are indexes into the list given to the constructor.
 */
package com.caldavik.upack.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.BindingUtils;

import java.util.List;

/**
 * Rows of a pack list's "select category" dialog: the category's icon and name. getItem(which)
 * hands the chosen UserCategoryModel to SelectCategoryDialog.
 */
public class SelectUserCategoryAdapter extends ArrayAdapter<UserCategoryModel> {

    public SelectUserCategoryAdapter(Context context, List<UserCategoryModel> userCategoryModels) {
        super(context, R.layout.select_category_item, userCategoryModels);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a given convertView was made from select_category_item, so only its
        // text and icon are reset. A new row is inflated unattached because the list view adds it.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.select_category_item, parent, false);
        UserCategoryModel userCategoryModel = getItem(position);
        ((TextView) view.findViewById(R.id.tvNameCategory)).setText(userCategoryModel.getName());
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        // A category without an image shows no icon.
        if (userCategoryModel.getImage() != null) {
            BindingUtils.setImage(getContext(), imageView, userCategoryModel.getImage());
        } else {
            // Without this, a recycled row would keep the icon of the category it showed before.
            imageView.setImageDrawable(null);
        }
        return view;
    }
}

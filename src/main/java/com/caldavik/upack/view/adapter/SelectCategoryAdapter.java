/*
 * Builds the rows of a dialog list of base categories. getView reuses the recycled row when there
 * is one, else inflates select_category_item, then fills in the name and icon from the
 * CategoryModel at that position. The list passed to the constructor is the adapter's data, so
 * positions in the dialog are indexes into it.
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
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.view.BindingUtils;

import java.util.List;

/**
 * Rows of the base list's "select category" dialog: the category's icon and name. getItem(which)
 * hands the chosen CategoryModel to SelectCategoryDialog.
 */
public class SelectCategoryAdapter extends ArrayAdapter<CategoryModel> {

    public SelectCategoryAdapter(Context context, List<CategoryModel> categoryModels) {
        super(context, R.layout.select_category_item, categoryModels);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView already has this layout, so it is refilled rather than inflated
        // again. Inflating with attachToRoot false lets the list view add the row itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.select_category_item, parent, false);
        CategoryModel categoryModel = getItem(position);
        ((TextView) view.findViewById(R.id.tvNameCategory)).setText(categoryModel.getName());
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        // A category without an image shows no icon.
        if (categoryModel.getImage() != null) {
            BindingUtils.setImage(getContext(), imageView, categoryModel.getImage());
        } else {
            // Clearing matters because a reused row may still show the icon of the category it
            // held before.
            imageView.setImageDrawable(null);
        }
        return view;
    }
}

/*
 * View holder for the base list that also shows drag state: onItemSelected paints the row light
 * gray and onItemClear undoes it. Group rows are reset to color 0, while child rows get back the
 * background saved before their first highlight.
 */
package com.caldavik.upack.view.adapter.baselist;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.databinding.BaseItemChildBinding;
import com.caldavik.upack.databinding.BaseItemGroupBinding;
import com.caldavik.upack.view.adapter.touchhelper.ItemTouchHelperViewHolder;

public class BaseHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    /**
     * Set only by the binding constructor. It is null for holders built from a plain View, so the
     * highlight methods then do nothing.
     */
    private ViewDataBinding binding;
    /**
     * Set only by the View constructor, so getItemView returns null for holders built from a
     * binding.
     */
    private View itemView;
    /**
     * Flags kept for callers; nothing in this class reads them.
     */
    private boolean isCustomSortCategory, isCustomSortItem;
    private Drawable itemBackground;

    public BaseHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


    public BaseHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }


    public ViewDataBinding getBinding() {
        return binding;
    }

    public View getItemView() {
        return itemView;
    }

    @Override
    public void onItemSelected() {
        if (binding instanceof BaseItemGroupBinding)
            ((BaseItemGroupBinding) binding).linLayCategory.setBackgroundColor(Color.LTGRAY);
        if (binding instanceof BaseItemChildBinding) {
            // Saved once per holder, so a repeated selection does not overwrite the original
            // background with the gray one.
            if (itemBackground == null)
                itemBackground = (((BaseItemChildBinding) binding).linLayItem2.getBackground());
            ((BaseItemChildBinding) binding).linLayItem2.setBackgroundColor(Color.LTGRAY);
        }
    }

    @Override
    public void onItemClear() {
        if (binding instanceof BaseItemGroupBinding)
            ((BaseItemGroupBinding) binding).linLayCategory.setBackgroundColor(0);
        if (binding instanceof BaseItemChildBinding)
            ((BaseItemChildBinding) binding).linLayItem2.setBackground(itemBackground);

    }


    public boolean isCustomSortCategory() {
        return isCustomSortCategory;
    }

    public void setCustomSortCategory(boolean customSort) {
        isCustomSortCategory = customSort;
    }

    public boolean isCustomSortItem() {
        return isCustomSortItem;
    }

    public void setCustomSortItem(boolean customSort) {
        isCustomSortItem = customSort;
    }

}

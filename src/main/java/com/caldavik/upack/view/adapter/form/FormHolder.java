/*
 * A RecyclerView view holder for form rows. It wraps either a data-binding object for a group or
 * item row, or a plain view. During drag and swipe it highlights the bound row and afterwards
 * restores the row's normal background. For an item row, the restored color depends on the model's
 * packed value and the theme preference. The holder also carries two custom-sort flags with plain
 * accessors.
 */
package com.caldavik.upack.view.adapter.form;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.databinding.FormItemChildBinding;
import com.caldavik.upack.databinding.FormItemGroupBinding;
import com.caldavik.upack.service.Lookup;
import com.caldavik.upack.view.adapter.touchhelper.ItemTouchHelperViewHolder;

public class FormHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
    private final Context context;
    /**
     * Only one of binding and itemView is set, depending on which constructor ran; the other stays
     * null.
     */
    private ViewDataBinding binding;
    private View itemView;
    private boolean isCustomSortCategory;
    private boolean isCustomSortItem;

    public FormHolder(Context context, ViewDataBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }

    /**
     * Holders built this way have a null binding, so the highlight and clear methods leave them
     * untouched.
     */
    public FormHolder(Context context, View view) {
        super(view);
        this.context = context;
        this.itemView = view;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Only a group or an item binding is painted light gray. Other bindings and plain views are
     * left unchanged.
     */
    @Override
    public void onItemSelected() {
        if (binding instanceof FormItemGroupBinding) {
            ((FormItemGroupBinding) binding).linLayCategory.setBackgroundColor(Color.LTGRAY);
        } if (binding instanceof FormItemChildBinding) {
            ((FormItemChildBinding) binding).linLayItem2.setBackgroundColor(Color.LTGRAY);
        }
    }

    /**
     * Group rows go back to color 0, which is transparent. Item rows get the color their packed
     * value calls for.
     */
    @Override
    public void onItemClear() {
        if (binding instanceof FormItemGroupBinding) {
            ((FormItemGroupBinding) binding).linLayCategory.setBackgroundColor(0);
        } if (binding instanceof FormItemChildBinding) {
            int packed = ((FormItemChildBinding) binding).getModel().getPacked();
            ((FormItemChildBinding) binding).linLayItem2.setBackgroundColor(getItemColor(packed));
        }
    }

    /**
     * A packed value of 1 gives the check color, pink or green depending on the theme preference.
     * Any other value gives the normal item background.
     */
    private int getItemColor(int packed) {
        if (packed == 1) {
            return ContextCompat.getColor(context, Lookup.getPrefSetting().isPinkTheme() ?
                    R.color.colorItemCheckFormPink : R.color.colorItemCheckFormGreen);
        } else {
            return ContextCompat.getColor(context, R.color.colorItemBackground);
        }
    }

    public boolean isCustomSortCategory() {
        return isCustomSortCategory;
    }

    public void setCustomSortCategory(boolean customSortCategory) {
        isCustomSortCategory = customSortCategory;
    }

    public boolean isCustomSortItem() {
        return isCustomSortItem;
    }

    public void setCustomSortItem(boolean sortItem) {
        isCustomSortItem = sortItem;
    }
}

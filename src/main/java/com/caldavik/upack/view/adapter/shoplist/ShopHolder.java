/*
 * Row holder for the shop-list RecyclerView that keeps either a data binding or a plain view,
 * depending on which constructor built it.
 */
package com.caldavik.upack.view.adapter.shoplist;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ShopHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;
    private View itemView;

    /**
     * Keeps only the binding; the private itemView field stays null, so getItemView returns null
     * for holders built this way.
     */
    public ShopHolder(final ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ShopHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public View getItemView() {
        return itemView;
    }
}

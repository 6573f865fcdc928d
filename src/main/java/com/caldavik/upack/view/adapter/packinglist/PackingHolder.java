/*
 * Holds a packing list row built from a data binding or from a plain View; each constructor sets
 * only its own field, so the other getter returns null.
 */
package com.caldavik.upack.view.adapter.packinglist;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PackingHolder extends RecyclerView.ViewHolder {


    private ViewDataBinding binding;
    private View itemView;

    public PackingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public PackingHolder(View itemView) {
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

/*
 * Holds a row's data binding so the adapter can reach the row's views when binding. getBinding
 * returns it as the general binding type, which the adapter casts back.
 */
package com.caldavik.upack.view.adapter.packlist;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.databinding.PackListItemBinding;

class PackListHolder extends RecyclerView.ViewHolder {

    private final PackListItemBinding binding;

    PackListHolder(PackListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}

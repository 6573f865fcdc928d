/*
 * Pairs a row view with the lang_item binding it was inflated from, so the adapter reaches the
 * row's widgets through getBinding instead of id lookups.
 */
package com.caldavik.upack.view.adapter.langlist;

import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.databinding.LangItemBinding;

/**
 * Row of the language list, holding the binding of lang_item.
 */
public class LangHolder extends RecyclerView.ViewHolder {

    private final LangItemBinding binding;

    public LangHolder(LangItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public LangItemBinding getBinding() {
        return binding;
    }
}

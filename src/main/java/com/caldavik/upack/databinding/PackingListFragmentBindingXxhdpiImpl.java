/*
 * Passes the component and root straight to PackingListFragmentBindingImpl, so the xxhdpi layout
 * gets the same view slots, casts and rebind flags as the default one.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the layout-xxhdpi/ copy of packing_list_fragment, which is identical to the layout/ copy: only the name
 * differs.
 */
public class PackingListFragmentBindingXxhdpiImpl extends PackingListFragmentBindingImpl {

    public PackingListFragmentBindingXxhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

/*
 * Passes the component and root straight to PackingListFragmentBindingImpl, so the xxxhdpi layout
 * gets the same view slots, casts and rebind flags as the default one.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the layout-xxxhdpi/ copy of packing_list_fragment, which is identical to the layout/ copy: only the name
 * differs.
 */
public class PackingListFragmentBindingXxxhdpiImpl extends PackingListFragmentBindingImpl {

    public PackingListFragmentBindingXxxhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

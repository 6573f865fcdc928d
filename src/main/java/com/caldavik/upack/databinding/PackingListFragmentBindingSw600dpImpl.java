/*
 * Binds views inflated from the sw600dp copy of packing_list_fragment, used when the smallest
 * screen width is at least 600dp, by passing the component and root unchanged to
 * PackingListFragmentBindingImpl.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the layout-sw600dp/ copy of packing_list_fragment, which is identical to the layout/ copy: only the name
 * differs.
 */
public class PackingListFragmentBindingSw600dpImpl extends PackingListFragmentBindingImpl {

    public PackingListFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

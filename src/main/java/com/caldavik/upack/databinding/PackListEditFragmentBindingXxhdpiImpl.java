/*
 * Binds views inflated from the xxhdpi copy of pack_list_edit_fragment, chosen on screens near
 * 480dpi, by passing the component and root unchanged to PackListEditFragmentBindingImpl.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the layout-xxhdpi/ copy of pack_list_edit_fragment, which is identical to the layout/ copy: only the name
 * differs.
 */
public class PackListEditFragmentBindingXxhdpiImpl extends PackListEditFragmentBindingImpl {

    public PackListEditFragmentBindingXxhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

/*
 * Binding for the layout/ copy of base_category_fragment; it forwards to the sw600dp binding's
 * constructor and adds nothing, so both copies bind views and variables the same way.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the layout/ copy of base_category_fragment, which is identical to the layout-sw600dp/ copy: only the name
 * differs.
 */
public class BaseCategoryFragmentBindingImpl extends BaseCategoryFragmentBindingSw600dpImpl {

    public BaseCategoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

/*
 * Passes its arguments straight to SettingFragmentBindingSw600dpImpl, so the default layout's
 * binding inherits its view mapping and rebind flags from the sw600dp class.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the layout/ copy of setting_fragment, which is identical to the layout-sw600dp/ copy: only the name
 * differs.
 */
public class SettingFragmentBindingImpl extends SettingFragmentBindingSw600dpImpl {

    public SettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

/*
 * Gives the sw600dp variant its own binding type; the constructor hands the component and root
 * unchanged to WizardFragment2BindingImpl, which supplies all behaviour.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the layout-sw600dp/ copy of wizard_fragment_2, which is identical to the layout/ copy: only the name
 * differs.
 */
public class WizardFragment2BindingSw600dpImpl extends WizardFragment2BindingImpl {

    public WizardFragment2BindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

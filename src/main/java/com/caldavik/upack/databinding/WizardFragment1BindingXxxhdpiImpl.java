/*
 * Gives the xxxhdpi variant its own binding type; the constructor hands the component and root
 * unchanged to WizardFragment1BindingImpl, which supplies all behaviour.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the layout-xxxhdpi/ copy of wizard_fragment_1, which is identical to the layout/ copy: only the name
 * differs.
 */
public class WizardFragment1BindingXxxhdpiImpl extends WizardFragment1BindingImpl {

    public WizardFragment1BindingXxxhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

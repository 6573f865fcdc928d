/*
 * Adds no behaviour: the constructor passes the component and root straight on to
 * DialogPollBindingImpl, so slot mapping, dirty flags and rebinding all come from there.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the layout-sw600dp/ copy of dialog_poll, which is identical to the layout/ copy: only the name
 * differs.
 */
public class DialogPollBindingSw600dpImpl extends DialogPollBindingImpl {

    public DialogPollBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

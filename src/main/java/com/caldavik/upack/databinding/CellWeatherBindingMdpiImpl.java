/*
 * Adds nothing of its own: the constructor hands the component and root unchanged to
 * CellWeatherBindingImpl, which does all mapping, dirty tracking and rebinding.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the layout-mdpi/ copy of cell_weather, which is identical to the layout/ copy: only the name
 * differs.
 */
public class CellWeatherBindingMdpiImpl extends CellWeatherBindingImpl {

    public CellWeatherBindingMdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

/*
 * Adds no behaviour: the constructor passes the component and root straight on to
 * CellWeatherBindingImpl, so slot mapping, dirty flags and rebinding all come from there.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the layout-xhdpi/ copy of cell_weather, which is identical to the layout/ copy: only the name
 * differs.
 */
public class CellWeatherBindingXhdpiImpl extends CellWeatherBindingImpl {

    public CellWeatherBindingXhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

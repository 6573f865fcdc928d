/*
 * Binds a view tree inflated from the sw600dp gallery_item layout, used when the screen's
 * narrowest side is at least 600dp, by passing everything unchanged to GalleryItemBindingImpl.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the layout-sw600dp/ copy of gallery_item, which is identical to the layout/ copy: only the name
 * differs.
 */
public class GalleryItemBindingSw600dpImpl extends GalleryItemBindingImpl {

    public GalleryItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

/*
 * Holds references to the four views of the base_search_item_plus layout and the click listener
 * bound to it, and offers static inflate and bind factories that return instances typed as this
 * class. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.base_search_item_plus, which yields the concrete subclass; that subclass implements
 * setClicker and applies the listener to the views.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class BaseSearchItemPlusBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linLayItem;

    @NonNull
    public final LinearLayout linLayItem2;

    @NonNull
    public final TextViewRegular tvTitle;

    /**
     * Set by the subclass's setClicker; getClicker returns the last value given there, or null
     * before any call.
     */
    @Bindable
    protected View.OnClickListener mClicker;

    /**
     * The view parameters are filled positionally from the subclass's bindings array, so their
     * order must match the casts there.
     */
    protected BaseSearchItemPlusBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout linLayItem, LinearLayout linLayItem2, TextViewRegular tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.linLayItem = linLayItem;
        this.linLayItem2 = linLayItem2;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public View.OnClickListener getClicker() {
        return mClicker;
    }

    @NonNull
    public static BaseSearchItemPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form called with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseSearchItemPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BaseSearchItemPlusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_search_item_plus, root, attachToRoot, component);
    }

    @NonNull
    public static BaseSearchItemPlusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseSearchItemPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated views are left unattached.
        return (BaseSearchItemPlusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_search_item_plus, null, false, component);
    }

    public static BaseSearchItemPlusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseSearchItemPlusBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated base_search_item_plus layout.
        return (BaseSearchItemPlusBinding) bind(component, view, R.layout.base_search_item_plus);
    }

    public abstract void setClicker(@Nullable View.OnClickListener clicker);

}

/*
 * Holds references to the seven views of the base_search_title layout and the click listener bound
 * to it, and offers static inflate and bind factories that return instances typed as this class.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with R.layout.base_search_title,
 * which yields the concrete subclass that implements setClicker. Callers reach the views through
 * the public fields and change the listener only through setClicker.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class BaseSearchTitleBinding extends ViewDataBinding {

    @NonNull
    public final View border;

    @NonNull
    public final FrameLayout frLayShadow;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linLayItem;

    @NonNull
    public final LinearLayout linLayRoot;

    @NonNull
    public final RelativeLayout linLaySearchTitle;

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
    protected BaseSearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, View border, FrameLayout frLayShadow, ImageView imageView, LinearLayout linLayItem, LinearLayout linLayRoot, RelativeLayout linLaySearchTitle, TextViewRegular tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.frLayShadow = frLayShadow;
        this.imageView = imageView;
        this.linLayItem = linLayItem;
        this.linLayRoot = linLayRoot;
        this.linLaySearchTitle = linLaySearchTitle;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public View.OnClickListener getClicker() {
        return mClicker;
    }

    @NonNull
    public static BaseSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form called with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BaseSearchTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_search_title, root, attachToRoot, component);
    }

    @NonNull
    public static BaseSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated views are left unattached.
        return (BaseSearchTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_search_title, null, false, component);
    }

    public static BaseSearchTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseSearchTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated base_search_title layout.
        return (BaseSearchTitleBinding) bind(component, view, R.layout.base_search_title);
    }

    public abstract void setClicker(@Nullable View.OnClickListener clicker);

}

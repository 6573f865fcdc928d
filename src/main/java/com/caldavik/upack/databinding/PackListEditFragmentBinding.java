/*
 * Declares the view handles for the pack-list edit screen layout, its two bindable variables (a
 * PackListModel and a Context), and static helpers to inflate or bind it. The protected
 * constructor stores twenty-two views in final public fields. The variables live in the protected
 * mModel and mContext fields: the getters read these fields directly, while setting goes through
 * abstract setters a subclass supplies. A subclass must therefore assign these fields for the
 * getters to see new values. The inflate and bind overloads without a component use
 * DataBindingUtil's default component before reaching inflateInternal or bind.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public abstract class PackListEditFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout ForecastEmpty;
    @NonNull
    public final android.widget.LinearLayout LinLayDay;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final com.caldavik.upack.view.fonts.AutoCompleteRegular autoCompleteTextView;
    @NonNull
    public final com.caldavik.upack.view.fonts.EditTextRegular etNameList;
    @NonNull
    public final android.widget.LinearLayout linLayCalendar;
    @NonNull
    public final android.widget.LinearLayout linLayDates;
    @NonNull
    public final android.widget.LinearLayout linLayForecast;
    @NonNull
    public final android.widget.LinearLayout linLayList;
    @NonNull
    public final android.widget.LinearLayout linLayListEdit;
    @NonNull
    public final android.widget.LinearLayout linLayMonth;
    @NonNull
    public final android.widget.LinearLayout linLayNameCity;
    @NonNull
    public final android.widget.LinearLayout linLayToolBarTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.ScrollView scrollView2;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;
    @NonNull
    public final com.caldavik.upack.view.TextInputLayoutCustom tilNameList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.caldavik.upack.view.fonts.TextViewRegular toolbarTitle;
    @NonNull
    public final com.caldavik.upack.view.fonts.TextViewRegular tvDay;
    @NonNull
    public final com.caldavik.upack.view.fonts.TextViewRegular tvMessage;
    @NonNull
    public final com.caldavik.upack.view.fonts.TextViewRegular tvMonth;
    @Bindable
    protected com.caldavik.upack.domain.model.PackListModel mModel;
    /**
     * Context handed to the binding through setContext; it is a separate value from the root
     * view's own context unless the caller passes that one.
     */
    @Bindable
    protected android.content.Context mContext;

    /**
     * Parameters are ordered by field name, with uppercase-initial names first; a subclass must
     * pass its views in this order, or views land in the wrong fields.
     */
    protected PackListEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          android.widget.LinearLayout ForecastEmpty, android.widget.LinearLayout LinLayDay, com.google.android.material.appbar.AppBarLayout appbar,
                                          com.caldavik.upack.view.fonts.AutoCompleteRegular autoCompleteTextView, com.caldavik.upack.view.fonts.EditTextRegular etNameList,
                                          android.widget.LinearLayout linLayCalendar, android.widget.LinearLayout linLayDates,
                                          android.widget.LinearLayout linLayForecast, android.widget.LinearLayout linLayList, android.widget.LinearLayout linLayListEdit,
                                          android.widget.LinearLayout linLayMonth, android.widget.LinearLayout linLayNameCity,
                                          android.widget.LinearLayout linLayToolBarTitle, androidx.recyclerview.widget.RecyclerView list, android.widget.ScrollView scrollView2,
                                          androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe, com.caldavik.upack.view.TextInputLayoutCustom tilNameList,
                                          androidx.appcompat.widget.Toolbar toolbar, com.caldavik.upack.view.fonts.TextViewRegular toolbarTitle,
                                          com.caldavik.upack.view.fonts.TextViewRegular tvDay, com.caldavik.upack.view.fonts.TextViewRegular tvMessage,
                                          com.caldavik.upack.view.fonts.TextViewRegular tvMonth) {
        // _localFieldCount tells ViewDataBinding how many observable field slots to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ForecastEmpty = ForecastEmpty;
        this.LinLayDay = LinLayDay;
        this.appbar = appbar;
        this.autoCompleteTextView = autoCompleteTextView;
        this.etNameList = etNameList;
        this.linLayCalendar = linLayCalendar;
        this.linLayDates = linLayDates;
        this.linLayForecast = linLayForecast;
        this.linLayList = linLayList;
        this.linLayListEdit = linLayListEdit;
        this.linLayMonth = linLayMonth;
        this.linLayNameCity = linLayNameCity;
        this.linLayToolBarTitle = linLayToolBarTitle;
        this.list = list;
        this.scrollView2 = scrollView2;
        this.swipe = swipe;
        this.tilNameList = tilNameList;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvDay = tvDay;
        this.tvMessage = tvMessage;
        this.tvMonth = tvMonth;
    }

    /**
     * Abstract: the concrete binding decides how storing a new model leads to a rebind; getModel
     * only reads mModel back.
     */
    public abstract void setModel(@Nullable com.caldavik.upack.domain.model.PackListModel Model);

    /**
     * Returns the field directly without running a binding pass; it is null until a value is
     * stored.
     */
    @Nullable
    public com.caldavik.upack.domain.model.PackListModel getModel() {
        return mModel;
    }

    /**
     * Same arrangement as setModel: getContext returns mContext as stored.
     */
    public abstract void setContext(@Nullable android.content.Context Context);

    @Nullable
    public android.content.Context getContext() {
        return mContext;
    }

    @NonNull
    public static PackListEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload. root supplies layout params, and attachToRoot decides
        // whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PackListEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.pack_list_edit_fragment and returns the binding typed
        // as this class.
        return ViewDataBinding.<PackListEditFragmentBinding>inflateInternal(inflater, R.layout.pack_list_edit_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PackListEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root view is not attached, so the caller must add it, for
        // example by returning getRoot() from a fragment's onCreateView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PackListEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PackListEditFragmentBinding>inflateInternal(inflater, R.layout.pack_list_edit_fragment, null, false, component);
    }

    public static PackListEditFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from pack_list_edit_fragment, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PackListEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (PackListEditFragmentBinding) bind(component, view, R.layout.pack_list_edit_fragment);
    }
}

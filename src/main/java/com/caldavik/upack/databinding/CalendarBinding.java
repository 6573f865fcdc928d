/*
 * Holds references to the six views of the calendar layout, with no bindable variables, so it
 * serves only as typed view lookup. Static inflate and bind factories return instances typed as
 * this class; each ends in ViewDataBinding.inflateInternal or bind with R.layout.calendar, which
 * yields the concrete subclass. Callers use the public fields, such as ok, reset and
 * calendarHolderView, to attach their own behaviour.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class CalendarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout calendarHolderView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout linLayButton;

    @NonNull
    public final TextViewRegular ok;

    @NonNull
    public final TextViewRegular reset;

    @NonNull
    public final TextViewRegular tvMessage;

    /**
     * The view parameters are filled positionally from the subclass's bindings array, so their
     * order must match the casts there.
     */
    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout calendarHolderView, CardView cardView, LinearLayout linLayButton, TextViewRegular ok, TextViewRegular reset, TextViewRegular tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarHolderView = calendarHolderView;
        this.cardView = cardView;
        this.linLayButton = linLayButton;
        this.ok = ok;
        this.reset = reset;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form called with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.calendar, root, attachToRoot, component);
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated views are left unattached.
        return (CalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.calendar, null, false, component);
    }

    public static CalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalendarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated calendar layout.
        return (CalendarBinding) bind(component, view, R.layout.calendar);
    }

}

/*
 * Declares the views and bindable variables shared by the visit-item layout bindings, leaving the
 * setters abstract so each concrete binding decides how a change reaches the views. The public
 * view fields hold the circle, the cell row and the name text, and are assigned once in the
 * constructor. The static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * the base bind, using R.layout.wizard_item_visit. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.view.CircularWizard;
import com.caldavik.upack.view.adapter.wizard.VisitModel;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class WizardItemVisitBinding extends ViewDataBinding {
    @NonNull
    public final CircularWizard circleItem;
    @NonNull
    public final LinearLayout linLayWizardCell;
    @NonNull
    public final TextViewRegular tvNameTarget;
    /**
     * These bindable variables are written by subclass setters, and the getters return them as
     * stored.
     */
    @Bindable
    protected Context mContext;
    @Bindable
    protected VisitModel mModel;
    @Bindable
    protected View.OnClickListener mClicker;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * binding tracks.
     */
    protected WizardItemVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CircularWizard circleItem, LinearLayout linLayWizardCell, TextViewRegular tvNameTarget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleItem = circleItem;
        this.linLayWizardCell = linLayWizardCell;
        this.tvNameTarget = tvNameTarget;
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters and the inflated view is
     * not added to it.
     */
    public static WizardItemVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WizardItemVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WizardItemVisitBinding>inflateInternal(inflater, R.layout.wizard_item_visit, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    public static WizardItemVisitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WizardItemVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WizardItemVisitBinding>inflateInternal(inflater, R.layout.wizard_item_visit, null, false, component);
    }

    /**
     * Binds a view already inflated from wizard_item_visit instead of inflating a new one.
     */
    public static WizardItemVisitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WizardItemVisitBinding bind(@NonNull View view, @Nullable Object component) {
        return (WizardItemVisitBinding) bind(component, view, R.layout.wizard_item_visit);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The setters are abstract so each concrete binding chooses whether a change marks views for
     * rebinding.
     */
    public abstract void setContext(Context context);

    public VisitModel getModel() {
        return mModel;
    }

    public abstract void setModel(VisitModel model);

    public View.OnClickListener getClicker() {
        return mClicker;
    }

    public abstract void setClicker(View.OnClickListener clicker);
}

/*
 * Defines the binding type for the form_item_child_add layout. It exposes five of that layout's
 * views as final fields and holds two bindable variables, a NewItemModel and a Context, whose
 * setters a subclass implements. The static inflate and bind methods build a binding from a new or
 * an existing view hierarchy and cast the result to this type.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.NewItemModel;
import com.caldavik.upack.view.fonts.EditTextRegular;

@SuppressWarnings("unchecked")
public abstract class FormItemChildAddBinding extends ViewDataBinding {

    @NonNull
    public final EditTextRegular etAddItem;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout linLayItem;
    @NonNull
    public final LinearLayout linLayItem2;
    @NonNull
    public final View shadowUp;
    /**
     * Only the subclass setters write these two fields. The getters return them as stored, so each
     * stays null until its setter runs.
     */
    @Bindable
    protected NewItemModel mModel;
    @Bindable
    protected Context mContext;

    /**
     * The subclass looks up the views before this call. The local field count tells the base class
     * how many observable slots to keep.
     */
    protected FormItemChildAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditTextRegular etAddItem, ImageView imageView, FrameLayout linLayItem, LinearLayout linLayItem2,
            View shadowUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddItem = etAddItem;
        this.imageView = imageView;
        this.linLayItem = linLayItem;
        this.linLayItem2 = linLayItem2;
        this.shadowUp = shadowUp;
    }

    public abstract void setModel(@Nullable NewItemModel model);

    @Nullable
    public NewItemModel getModel() {
        return mModel;
    }

    public abstract void setContext(@Nullable Context context);

    @Nullable
    public Context getContext() {
        return mContext;
    }

    @NonNull
    public static FormItemChildAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so binding adapters come from whatever
        // component was set as the app-wide default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FormItemChildAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FormItemChildAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.form_item_child_add, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FormItemChildAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FormItemChildAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FormItemChildAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.form_item_child_add, null,
                false, bindingComponent);
    }

    @NonNull
    public static FormItemChildAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FormItemChildAddBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated instead of inflating a new one. The view must come
        // from form_item_child_add for the cast to make sense.
        return (FormItemChildAddBinding) bind(bindingComponent, view, R.layout.form_item_child_add);
    }
}

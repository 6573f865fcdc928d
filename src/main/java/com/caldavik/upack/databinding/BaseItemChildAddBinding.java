/*
 * Declares the view fields and the Context variable of the base_item_child_add layout, together
 * with static factories that inflate or bind it. Each factory gets its object from ViewDataBinding
 * with this layout id and casts it to this type. Overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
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
import com.caldavik.upack.view.fonts.EditTextRegular;

public abstract class BaseItemChildAddBinding extends ViewDataBinding {

    /**
     * Backing field written by the subclass's setContext; getContext only returns it, and it is
     * null until set.
     */
    @Bindable
     protected Context mContext;

    /**
     * View references handed in once by the subclass constructor from its mapped slots; they are
     * final, so they cannot be replaced after binding.
     */
    public final EditTextRegular etAddItem;
    public final ImageView imageView;
    public final LinearLayout linLayItem;
    public final LinearLayout linLayItem2;
    protected BaseItemChildAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditTextRegular etAddItem
        , ImageView imageView
        , LinearLayout linLayItem
        , LinearLayout linLayItem2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddItem = etAddItem;
        this.imageView = imageView;
        this.linLayItem = linLayItem;
        this.linLayItem2 = linLayItem2;
    }
    public abstract void setContext(@Nullable Context context);

    public Context getContext() {
        return mContext;
    }

    @NonNull
    public static BaseItemChildAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BaseItemChildAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BaseItemChildAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_item_child_add, root, attachToRoot, component);
    }
    @NonNull
    public static BaseItemChildAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BaseItemChildAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BaseItemChildAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_item_child_add, null, false, component);
    }
    /**
     * Wraps a view that already shows this layout; the layout id tells ViewDataBinding which
     * binding to create for it.
     */
    public static BaseItemChildAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseItemChildAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (BaseItemChildAddBinding)bind(component, view, R.layout.base_item_child_add);
    }

}

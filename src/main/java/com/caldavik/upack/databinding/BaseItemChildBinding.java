/*
 * Declares the seventeen view fields and four bindable variables of the base_item_child layout:
 * the model, a click listener, a long-click listener and a context. It also provides static
 * factories that inflate or bind the layout. The setters are abstract, so the concrete binding
 * decides how each change is tracked, while the getters only read the protected fields. Factories
 * without a component argument pass DataBindingUtil's default component on to the overloads that
 * take one, which call ViewDataBinding with the layout id and cast the result.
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
import com.caldavik.upack.domain.model.CategoryItemModel;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class BaseItemChildBinding extends ViewDataBinding {

    /**
     * Row data; the concrete binding reads its name and its delete state from it.
     */
    @Bindable
     protected CategoryItemModel mModel;

    /**
     * The concrete binding attaches this listener to an inner FrameLayout, not to the root view.
     */
    @Bindable
     protected android.view.View.OnClickListener mClicker;

    @Bindable
     protected android.view.View.OnLongClickListener mLongClicker;

    /**
     * Stored for the layout but read by no bound expression.
     */
    @Bindable
     protected Context mContext;

    /**
     * Final references handed in once by the subclass constructor from its mapped slots.
     */
    public final View border1;
    public final View border2;
    public final View border3;
    public final View border4;
    public final LinearLayout delete;
    public final LinearLayout details;
    public final ImageView imageDelete;
    public final ImageView imageDetails;
    public final ImageView imageOrder;
    public final ImageView imageViewCheckItem;
    public final LinearLayout linLayItem;
    public final LinearLayout linLayItem2;
    public final LinearLayout linLayItemName;
    public final LinearLayout linLaySwipe;
    public final SwipeLayoutSimple swipe;
    public final TextViewRegular tvNameItem;
    public final LinearLayout wrapper2;
    protected BaseItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View border1
        , View border2
        , View border3
        , View border4
        , LinearLayout delete
        , LinearLayout details
        , ImageView imageDelete
        , ImageView imageDetails
        , ImageView imageOrder
        , ImageView imageViewCheckItem
        , LinearLayout linLayItem
        , LinearLayout linLayItem2
        , LinearLayout linLayItemName
        , LinearLayout linLaySwipe
        , SwipeLayoutSimple swipe
        , TextViewRegular tvNameItem
        , LinearLayout wrapper2
        ) {
        // Passes through the observable slot count that the subclass chooses.
        super(_bindingComponent, _root, _localFieldCount);
        this.border1 = border1;
        this.border2 = border2;
        this.border3 = border3;
        this.border4 = border4;
        this.delete = delete;
        this.details = details;
        this.imageDelete = imageDelete;
        this.imageDetails = imageDetails;
        this.imageOrder = imageOrder;
        this.imageViewCheckItem = imageViewCheckItem;
        this.linLayItem = linLayItem;
        this.linLayItem2 = linLayItem2;
        this.linLayItemName = linLayItemName;
        this.linLaySwipe = linLaySwipe;
        this.swipe = swipe;
        this.tvNameItem = tvNameItem;
        this.wrapper2 = wrapper2;
    }
    public abstract void setModel(@Nullable CategoryItemModel Model);

    /**
     * Returns the last model set, or null before any setter has run; the other getters behave the
     * same way.
     */
    public CategoryItemModel getModel() {
        return mModel;
    }
    public abstract void setClicker(@Nullable android.view.View.OnClickListener Clicker);

    public android.view.View.OnClickListener getClicker() {
        return mClicker;
    }
    public abstract void setLongClicker(@Nullable android.view.View.OnLongClickListener LongClicker);

    public android.view.View.OnLongClickListener getLongClicker() {
        return mLongClicker;
    }
    public abstract void setContext(@Nullable Context context);

    public Context getContext() {
        return mContext;
    }

    @NonNull
    public static BaseItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BaseItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BaseItemChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_item_child, root, attachToRoot, component);
    }
    @NonNull
    public static BaseItemChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BaseItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BaseItemChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.base_item_child, null, false, component);
    }
    /**
     * Wraps an already inflated view of this layout, using the layout id to pick the binding.
     */
    public static BaseItemChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseItemChildBinding bind(@NonNull View view, @Nullable Object component) {
        return (BaseItemChildBinding)bind(component, view, R.layout.base_item_child);
    }

}

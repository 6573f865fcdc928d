/*
 * Holds typed references to the views of the packing_item_child layout and the five values bound
 * into it: a context, a UserCategoryItemModel, two click listeners and a long-click listener. The
 * setters are abstract, so a concrete subclass stores each value, marks it changed and later
 * pushes it into the views. The getters here only read back what a setter last stored. The static
 * inflate and bind methods either build the view tree or wrap one that already exists, and return
 * a binding of this type through the data binding library, keyed by layout id.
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
import com.caldavik.upack.domain.model.UserCategoryItemModel;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.fonts.TextViewOpenSans;
import com.caldavik.upack.view.fonts.TextViewRegular;

/**
 * Each view field is assigned once in the constructor and never reassigned, so callers may keep
 * references to them for the life of the binding.
 */
public abstract class PackingItemChildBinding extends ViewDataBinding {
    @NonNull
    public final View border3;
    @NonNull
    public final View border4;
    @NonNull
    public final LinearLayout delete;
    @NonNull
    public final LinearLayout details;
    @NonNull
    public final FrameLayout frameLayoutItem;
    @NonNull
    public final FrameLayout frameOnboardingCount;
    @NonNull
    public final FrameLayout frameOnboardingItem;
    @NonNull
    public final ImageView imageDelete;
    @NonNull
    public final ImageView imageDetails;
    @NonNull
    public final ImageView imageViewCheckItem;
    @NonNull
    public final ImageView imageViewItem;
    @NonNull
    public final ImageView imageViewShop;
    @NonNull
    public final LinearLayout linLayItem;
    @NonNull
    public final LinearLayout linLayItem2;
    @NonNull
    public final LinearLayout linLayItemName;
    @NonNull
    public final View shadowDown;
    @NonNull
    public final View shadowUp;
    @NonNull
    public final SwipeLayoutSimple swipe;
    @NonNull
    public final TextViewOpenSans tvCountItem;
    @NonNull
    public final TextViewOpenSans tvCountShop;
    @NonNull
    public final TextViewRegular tvNameItem;
    @NonNull
    public final LinearLayout wrapper2;
    /**
     * The bindable backing fields start as null and change only through the abstract setters.
     */
    @Bindable
    protected Context mContext;
    @Bindable
    protected UserCategoryItemModel mModel;
    @Bindable
    protected View.OnClickListener mClicker;
    @Bindable
    protected View.OnLongClickListener mLongClicker;
    @Bindable
    protected View.OnClickListener mClickerPicker;

    /**
     * The view arguments arrive already located in the inflated tree, and the constructor only
     * stores them. _localFieldCount is passed to the base class to size its slots for observed
     * values.
     */
    protected PackingItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      View border3, View border4, LinearLayout delete, LinearLayout details, FrameLayout frameLayoutItem, FrameLayout frameOnboardingCount, FrameLayout frameOnboardingItem, ImageView imageDelete, ImageView imageDetails, ImageView imageViewCheckItem, ImageView imageViewItem, ImageView imageViewShop, LinearLayout linLayItem, LinearLayout linLayItem2, LinearLayout linLayItemName, View shadowDown, View shadowUp, SwipeLayoutSimple swipe, TextViewOpenSans tvCountItem, TextViewOpenSans tvCountShop, TextViewRegular tvNameItem, LinearLayout wrapper2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border3 = border3;
        this.border4 = border4;
        this.delete = delete;
        this.details = details;
        this.frameLayoutItem = frameLayoutItem;
        this.frameOnboardingCount = frameOnboardingCount;
        this.frameOnboardingItem = frameOnboardingItem;
        this.imageDelete = imageDelete;
        this.imageDetails = imageDetails;
        this.imageViewCheckItem = imageViewCheckItem;
        this.imageViewItem = imageViewItem;
        this.imageViewShop = imageViewShop;
        this.linLayItem = linLayItem;
        this.linLayItem2 = linLayItem2;
        this.linLayItemName = linLayItemName;
        this.shadowDown = shadowDown;
        this.shadowUp = shadowUp;
        this.swipe = swipe;
        this.tvCountItem = tvCountItem;
        this.tvCountShop = tvCountShop;
        this.tvNameItem = tvNameItem;
        this.wrapper2 = wrapper2;
    }

    /**
     * Setters store a value and schedule a rebind rather than updating views at once, so reading a
     * view straight after a set may still show the old state.
     */
    public abstract void setContext(Context context);

    public abstract void setModel(UserCategoryItemModel model);

    public abstract void setClicker(View.OnClickListener clicker);

    public abstract void setLongClicker(View.OnLongClickListener longClicker);

    public abstract void setClickerPicker(View.OnClickListener clickerPicker);

    public Context getContext() {
        return mContext;
    }

    public UserCategoryItemModel getModel() {
        return mModel;
    }

    public View.OnClickListener getClicker() {
        return mClicker;
    }

    public View.OnLongClickListener getLongClicker() {
        return mLongClicker;
    }

    public View.OnClickListener getClickerPicker() {
        return mClickerPicker;
    }

    /**
     * With attachToRoot true the inflated row is added to root; with false, root only supplies
     * layout parameters. The default binding component is used.
     */
    @NonNull
    public static PackingItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.packing_item_child and returns it typed as this class; component may be
     * null.
     */
    @NonNull
    @Deprecated
    public static PackingItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.packing_item_child, root, attachToRoot, component);
    }

    @NonNull
    public static PackingItemChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    @Deprecated
    public static PackingItemChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.packing_item_child, null, false, component);
    }

    /**
     * Wraps a view already inflated from packing_item_child instead of inflating a new one.
     */
    public static PackingItemChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PackingItemChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view against the packing_item_child layout id and casts the
        // result to this type.
        return (PackingItemChildBinding) bind(component, view, R.layout.packing_item_child);
    }
}

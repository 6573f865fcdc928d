/*
 * Holds typed references to the views of the packing_item_group layout, including a
 * CircularProgressBar. It also holds six bound values: a context, a UserCategoryModel, a Drawable,
 * two click listeners and a long-click listener. The setters are abstract, so a subclass must
 * store each value and apply it to the views; the getters read back the stored fields. The static
 * inflate and bind methods produce a binding of this type for a new or an existing view tree
 * through the data binding library, keyed by the group layout id.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.UserCategoryModel;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.fonts.TextViewOpenSans;
import com.caldavik.upack.view.fonts.TextViewRegular;

/**
 * All view fields are final and filled once in the constructor, so they stay valid for the
 * lifetime of the binding.
 */
public abstract class PackingItemGroupBinding extends ViewDataBinding {
    @NonNull
    public final View border1;
    @NonNull
    public final View border2;
    @NonNull
    public final View border3;
    @NonNull
    public final View border4;
    @NonNull
    public final CircularProgressBar circleView;
    @NonNull
    public final LinearLayout delete;
    @NonNull
    public final LinearLayout details;
    @NonNull
    public final FrameLayout frLayShadow;
    @NonNull
    public final FrameLayout frameOnboarding;
    @NonNull
    public final ImageView imageDelete;
    @NonNull
    public final ImageView imageDetails;
    @NonNull
    public final LinearLayout linLayCategory;
    @NonNull
    public final LinearLayout linLayCategoryName;
    @NonNull
    public final LinearLayout linLayImage;
    @NonNull
    public final RelativeLayout linLayPackingCategory;
    @NonNull
    public final SwipeLayoutSimple swipe;
    @NonNull
    public final TextViewRegular textViewCategoryName;
    @NonNull
    public final TextViewOpenSans textViewCountItem;
    @NonNull
    public final LinearLayout wrapper2;
    /**
     * The bindable fields start as null and are written only through the subclass setters; each
     * getter returns its field unchanged.
     */
    @Bindable
    protected Context mContext;
    @Bindable
    protected UserCategoryModel mModel;
    @Bindable
    protected Drawable mImageCollapse;
    @Bindable
    protected View.OnClickListener mClicker;
    @Bindable
    protected View.OnLongClickListener mLongClicker;
    @Bindable
    protected View.OnClickListener mClickerSelectAll;

    /**
     * Receives views already located in the inflated tree and only stores them. _localFieldCount
     * is passed to the base class to size its slots for observed values.
     */
    protected PackingItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      View border1, View border2, View border3, View border4, CircularProgressBar circleView, LinearLayout delete, LinearLayout details, FrameLayout frLayShadow, FrameLayout frameOnboarding, ImageView imageDelete, ImageView imageDetails, LinearLayout linLayCategory, LinearLayout linLayCategoryName, LinearLayout linLayImage, RelativeLayout linLayPackingCategory, SwipeLayoutSimple swipe, TextViewRegular textViewCategoryName, TextViewOpenSans textViewCountItem, LinearLayout wrapper2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border1 = border1;
        this.border2 = border2;
        this.border3 = border3;
        this.border4 = border4;
        this.circleView = circleView;
        this.delete = delete;
        this.details = details;
        this.frLayShadow = frLayShadow;
        this.frameOnboarding = frameOnboarding;
        this.imageDelete = imageDelete;
        this.imageDetails = imageDetails;
        this.linLayCategory = linLayCategory;
        this.linLayCategoryName = linLayCategoryName;
        this.linLayImage = linLayImage;
        this.linLayPackingCategory = linLayPackingCategory;
        this.swipe = swipe;
        this.textViewCategoryName = textViewCategoryName;
        this.textViewCountItem = textViewCountItem;
        this.wrapper2 = wrapper2;
    }

    /**
     * No view is touched here. How and when a value set through these methods reaches the views is
     * decided by the implementing subclass.
     */
    public abstract void setContext(Context context);

    public abstract void setModel(UserCategoryModel model);

    public abstract void setImageCollapse(Drawable imageCollapse);

    public abstract void setClicker(View.OnClickListener clicker);

    public abstract void setLongClicker(View.OnLongClickListener longClicker);

    public abstract void setClickerSelectAll(View.OnClickListener clickerSelectAll);

    public Context getContext() {
        return mContext;
    }

    public UserCategoryModel getModel() {
        return mModel;
    }

    public Drawable getImageCollapse() {
        return mImageCollapse;
    }

    public View.OnClickListener getClicker() {
        return mClicker;
    }

    public View.OnLongClickListener getLongClicker() {
        return mLongClicker;
    }

    public View.OnClickListener getClickerSelectAll() {
        return mClickerSelectAll;
    }

    /**
     * With attachToRoot true the new group row is added to root; with false, root only supplies
     * layout parameters. The default binding component is used.
     */
    @NonNull
    public static PackingItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.packing_item_group and returns it typed as this class; component may be
     * null.
     */
    @NonNull
    @Deprecated
    public static PackingItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.packing_item_group, root, attachToRoot, component);
    }

    @NonNull
    public static PackingItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no container layout parameters are applied and the caller must
     * attach getRoot() itself.
     */
    @NonNull
    @Deprecated
    public static PackingItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.packing_item_group, null, false, component);
    }

    /**
     * Wraps a view already inflated from packing_item_group instead of inflating a new one, using
     * the default component.
     */
    public static PackingItemGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PackingItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view against the packing_item_group layout id and casts the
        // result to this type.
        return (PackingItemGroupBinding) bind(component, view, R.layout.packing_item_group);
    }
}

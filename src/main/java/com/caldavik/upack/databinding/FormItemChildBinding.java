/*
 * Defines the binding type for the form_item_child layout. It exposes all twenty-seven of that
 * layout's bound views as final fields and holds five bindable variables: a UserCategoryItemModel,
 * a Context and three listeners. A subclass implements the setters. Callers inflate or bind a
 * form_item_child view through the static factories, then set the variables. Each getter returns
 * whatever the last setter stored, or null if none has run.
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

@SuppressWarnings("unchecked")
public abstract class FormItemChildBinding extends ViewDataBinding {

    @NonNull
    public final View border1;
    @NonNull
    public final View border2;
    @NonNull
    public final View border3;
    @NonNull
    public final View border4;
    @NonNull
    public final LinearLayout delete;
    @NonNull
    public final LinearLayout details;
    /**
     * The subclass attaches both the click and the long-click listener here. It gives this view a
     * string tag instead of clearing it.
     */
    @NonNull
    public final FrameLayout frameLayoutItem;
    @NonNull
    public final FrameLayout frameOnboardingCount;
    @NonNull
    public final FrameLayout frameOnboardingItem;
    @NonNull
    public final FrameLayout frameOnboardingSwipe;
    @NonNull
    public final ImageView imageDelete;
    @NonNull
    public final ImageView imageDetails;
    @NonNull
    public final ImageView imageOrder;
    @NonNull
    public final ImageView imageViewCheckItem;
    @NonNull
    public final ImageView imageViewItem;
    @NonNull
    public final ImageView imageViewShop;
    /**
     * The subclass attaches the clickerPicker listener here.
     */
    @NonNull
    public final LinearLayout linLayCount;
    @NonNull
    public final LinearLayout linLayItem;
    @NonNull
    public final LinearLayout linLayItem2;
    /**
     * Like the other views, this field is assigned once in the constructor and never changes
     * afterwards.
     */
    @NonNull
    public final LinearLayout linLayItemName;
    @NonNull
    public final View shadowDown;
    @NonNull
    public final View shadowUp;
    /**
     * In the subclass this is slot 0 of the bindings, the root of the row.
     */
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
     * Only the subclass setters write these variables. Changing a listener or the context takes
     * effect only when the next binding pass runs.
     */
    @Bindable
    protected UserCategoryItemModel mModel;
    /**
     * The long-click listener that the subclass sets on frameLayoutItem.
     */
    @Bindable
    protected android.view.View.OnLongClickListener mLongClicker;
    /**
     * The click listener that the subclass sets on linLayCount, not on the whole row.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickerPicker;
    /**
     * The subclass passes this to BindingUtils together with the row's three images and two
     * shadows.
     */
    @Bindable
    protected Context mContext;
    /**
     * The click listener that the subclass sets on frameLayoutItem.
     */
    @Bindable
    protected android.view.View.OnClickListener mClicker;

    /**
     * The local field count sets how many observable slots the base class keeps. The subclass
     * passes 1, used for the model.
     */
    protected FormItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View border1, View border2, View border3, View border4, LinearLayout delete, LinearLayout details,
            FrameLayout frameLayoutItem, FrameLayout frameOnboardingCount, FrameLayout frameOnboardingItem,
            FrameLayout frameOnboardingSwipe, ImageView imageDelete, ImageView imageDetails, ImageView imageOrder,
            ImageView imageViewCheckItem, ImageView imageViewItem, ImageView imageViewShop, LinearLayout linLayCount,
            LinearLayout linLayItem, LinearLayout linLayItem2, LinearLayout linLayItemName, View shadowDown,
            View shadowUp,
            SwipeLayoutSimple swipe, TextViewOpenSans tvCountItem, TextViewOpenSans tvCountShop,
            TextViewRegular tvNameItem, LinearLayout wrapper2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border1 = border1;
        this.border2 = border2;
        this.border3 = border3;
        this.border4 = border4;
        this.delete = delete;
        this.details = details;
        this.frameLayoutItem = frameLayoutItem;
        this.frameOnboardingCount = frameOnboardingCount;
        this.frameOnboardingItem = frameOnboardingItem;
        this.frameOnboardingSwipe = frameOnboardingSwipe;
        this.imageDelete = imageDelete;
        this.imageDetails = imageDetails;
        this.imageOrder = imageOrder;
        this.imageViewCheckItem = imageViewCheckItem;
        this.imageViewItem = imageViewItem;
        this.imageViewShop = imageViewShop;
        this.linLayCount = linLayCount;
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
     * The subclass also observes the model it receives, so later property changes on it refresh
     * the affected views.
     */
    public abstract void setModel(@Nullable UserCategoryItemModel model);

    @Nullable
    public UserCategoryItemModel getModel() {
        return mModel;
    }

    public abstract void setLongClicker(@Nullable android.view.View.OnLongClickListener longClicker);

    @Nullable
    public android.view.View.OnLongClickListener getLongClicker() {
        return mLongClicker;
    }

    public abstract void setClickerPicker(@Nullable android.view.View.OnClickListener clickerPicker);

    @Nullable
    public android.view.View.OnClickListener getClickerPicker() {
        return mClickerPicker;
    }

    public abstract void setContext(@Nullable Context context);

    @Nullable
    public Context getContext() {
        return mContext;
    }

    public abstract void setClicker(@Nullable android.view.View.OnClickListener clicker);

    @Nullable
    public android.view.View.OnClickListener getClicker() {
        return mClicker;
    }

    @NonNull
    public static FormItemChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so binding adapters come from the app-wide
        // default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FormItemChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FormItemChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.form_item_child, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FormItemChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the row without a parent, so it is not attached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FormItemChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FormItemChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.form_item_child, null, false,
                bindingComponent);
    }

    @NonNull
    public static FormItemChildBinding bind(@NonNull View view) {
        // Wraps an already inflated form_item_child view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FormItemChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FormItemChildBinding) bind(bindingComponent, view, R.layout.form_item_child);
    }
}

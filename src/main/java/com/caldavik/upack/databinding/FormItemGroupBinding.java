/*
 * Gives typed access to the views of the form_item_group layout and to six variables that drive
 * them. Instances come from the static inflate and bind methods, which pass the layout id to
 * ViewDataBinding. A subclass fills the final view fields through the constructor and implements
 * the abstract setters. The getters here return the protected fields that those setters write.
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
 * Each view field is marked non-null and is assigned exactly once, in the constructor. It can be
 * read directly by code that holds the binding.
 */
public abstract class FormItemGroupBinding extends ViewDataBinding {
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
  public final ImageView imageOrder;

  @NonNull
  public final LinearLayout linLayCategory;

  @NonNull
  public final RelativeLayout linLayGroup;

  @NonNull
  public final SwipeLayoutSimple swipe;

  @NonNull
  public final TextViewRegular textViewCategoryName;

  @NonNull
  public final TextViewOpenSans textViewCountItem;

  @NonNull
  public final LinearLayout wrapper2;

  /**
   * The six bindable fields below start out null. They are written by the subclass setters and
   * read back through the getters.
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
   * _localFieldCount tells ViewDataBinding how many observable objects this binding can listen to.
   * The view arguments arrive in the same order as the fields they fill.
   */
  protected FormItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border1, View border2, View border3, View border4, CircularProgressBar circleView,
      LinearLayout delete, LinearLayout details, FrameLayout frLayShadow,
      FrameLayout frameOnboarding, ImageView imageDelete, ImageView imageDetails,
      ImageView imageOrder, LinearLayout linLayCategory, RelativeLayout linLayGroup,
      SwipeLayoutSimple swipe, TextViewRegular textViewCategoryName,
      TextViewOpenSans textViewCountItem, LinearLayout wrapper2) {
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
    this.imageOrder = imageOrder;
    this.linLayCategory = linLayCategory;
    this.linLayGroup = linLayGroup;
    this.swipe = swipe;
    this.textViewCategoryName = textViewCategoryName;
    this.textViewCountItem = textViewCountItem;
    this.wrapper2 = wrapper2;
  }

  /**
   * The setter is abstract, so the implementation decides whether storing a variable also
   * schedules a view update.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setModel(@Nullable UserCategoryModel model);

  @Nullable
  public UserCategoryModel getModel() {
    return mModel;
  }

  public abstract void setImageCollapse(@Nullable Drawable imageCollapse);

  @Nullable
  public Drawable getImageCollapse() {
    return mImageCollapse;
  }

  public abstract void setClicker(@Nullable View.OnClickListener clicker);

  @Nullable
  public View.OnClickListener getClicker() {
    return mClicker;
  }

  public abstract void setLongClicker(@Nullable View.OnLongClickListener longClicker);

  @Nullable
  public View.OnLongClickListener getLongClicker() {
    return mLongClicker;
  }

  public abstract void setClickerSelectAll(@Nullable View.OnClickListener clickerSelectAll);

  @Nullable
  public View.OnClickListener getClickerSelectAll() {
    return mClickerSelectAll;
  }

  /**
   * Uses the default binding component. With attachToParent false, the parent only supplies layout
   * parameters, and the returned root is not yet added to it.
   */
  @NonNull
  public static FormItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing R.layout.form_item_group here is what makes the returned binding match this class.
    return ViewDataBinding.<FormItemGroupBinding>inflateInternal(inflater, R.layout.form_item_group, parent, attachToParent, component);
  }

  @NonNull
  public static FormItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the delegate passes a null parent and a false attach flag, so the layout is
    // inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FormItemGroupBinding>inflateInternal(inflater, R.layout.form_item_group, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from form_item_group instead of inflating a new one.
   */
  @NonNull
  public static FormItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from form_item_group. The layout id selects
    // the binding created for it.
    return (FormItemGroupBinding)bind(component, view, R.layout.form_item_group);
  }
}

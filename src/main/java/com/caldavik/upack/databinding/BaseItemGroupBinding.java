/*
 * Exposes the views of R.layout.base_item_group as final public fields and declares four bindable
 * variables: context, category model, click listener and long-click listener. Their setters are
 * abstract and left to a subclass, and the getters return the protected fields those setters
 * write. The static inflate and bind methods either inflate the layout or attach to a view already
 * inflated from it. The forms without a component pass DataBindingUtil's default component on to
 * the deprecated forms that take one.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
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
import com.caldavik.upack.domain.model.CategoryModel;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class BaseItemGroupBinding extends ViewDataBinding {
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
  public final LinearLayout linLaySwipeButton;

  @NonNull
  public final SwipeLayoutSimple swipe;

  @NonNull
  public final TextViewRegular textViewCategoryName;

  /**
   * The subclass setters write these protected fields. Each getter returns the value last set, or
   * null before any set.
   */
  @Bindable
  protected Context mContext;

  @Bindable
  protected CategoryModel mModel;

  @Bindable
  protected View.OnClickListener mClicker;

  @Bindable
  protected View.OnLongClickListener mLongClicker;

  /**
   * The views must arrive in this parameter order, because the subclass passes its bindings slots
   * by position. Swapping two arguments of the same type would bind the wrong view without any
   * error.
   */
  protected BaseItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border1, View border2, View border3, View border4, CircularProgressBar circleView,
      LinearLayout delete, LinearLayout details, FrameLayout frLayShadow, ImageView imageDelete,
      ImageView imageDetails, ImageView imageOrder, LinearLayout linLayCategory,
      RelativeLayout linLayGroup, LinearLayout linLaySwipeButton, SwipeLayoutSimple swipe,
      TextViewRegular textViewCategoryName) {
    // _localFieldCount tells ViewDataBinding how many observable objects it may register for
    // change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.border4 = border4;
    this.circleView = circleView;
    this.delete = delete;
    this.details = details;
    this.frLayShadow = frLayShadow;
    this.imageDelete = imageDelete;
    this.imageDetails = imageDetails;
    this.imageOrder = imageOrder;
    this.linLayCategory = linLayCategory;
    this.linLayGroup = linLayGroup;
    this.linLaySwipeButton = linLaySwipeButton;
    this.swipe = swipe;
    this.textViewCategoryName = textViewCategoryName;
  }

  /**
   * In BaseItemGroupBindingImpl this setter only stores the value; unlike the other setters, it
   * sets no dirty bit and requests no rebind.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setModel(@Nullable CategoryModel model);

  @Nullable
  public CategoryModel getModel() {
    return mModel;
  }

  /**
   * The parameter name starts with a capital letter, and the implementing subclass keeps that
   * name.
   */
  public abstract void setClicker(@Nullable View.OnClickListener Clicker);

  @Nullable
  public View.OnClickListener getClicker() {
    return mClicker;
  }

  public abstract void setLongClicker(@Nullable View.OnLongClickListener LongClicker);

  @Nullable
  public View.OnLongClickListener getLongClicker() {
    return mLongClicker;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static BaseItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component lets binding adapters that need an instance resolve through
    // DataBindingUtil's global setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<BaseItemGroupBinding>inflateInternal(inflater, R.layout.base_item_group, root, attachToRoot, component);
  }

  @NonNull
  public static BaseItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so no parent layout parameters apply
    // to its root.
    return ViewDataBinding.<BaseItemGroupBinding>inflateInternal(inflater, R.layout.base_item_group, null, false, component);
  }

  @NonNull
  public static BaseItemGroupBinding bind(@NonNull View view) {
    // This delegates with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from base_item_group; a view from another layout
    // yields another binding type.
    return (BaseItemGroupBinding)bind(component, view, R.layout.base_item_group);
  }
}

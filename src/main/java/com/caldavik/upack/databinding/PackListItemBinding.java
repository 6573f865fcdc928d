/*
 * Holds typed references to the views of the pack_list_item layout and four bindable inputs: a
 * context, a PackListModel, and a click and a long-click listener. It also provides the static
 * entry points that inflate or attach that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.pack_list_item, and both bind overloads look up
 * the binding for a view that is already inflated. The concrete subclass returned by those calls
 * implements the abstract setters, which assign the protected fields that the getters here return.
 * The view fields are final and fixed once the constructor has run.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.view.adapter.SwipeLayoutSimple;
import com.caldavik.upack.view.fonts.TextViewOpenSans;
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class PackListItemBinding extends ViewDataBinding {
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
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageDetails;

  @NonNull
  public final TextViewRegular packListName;

  @NonNull
  public final SwipeLayoutSimple swipe;

  @NonNull
  public final TextViewOpenSans tvPercent;

  @NonNull
  public final TextViewOpenSans tvTextProgress;

  @NonNull
  public final LinearLayout wrapper2;

  /**
   * Assigned only by the subclass setters; stays null until a value is bound, and getContext
   * returns it unchanged.
   */
  @Bindable
  protected Context mContext;

  /**
   * Current row model; the subclass registers it for change callbacks when it is set.
   */
  @Bindable
  protected PackListModel mModel;

  @Bindable
  protected View.OnClickListener mClicker;

  @Bindable
  protected View.OnLongClickListener mLongClicker;

  /**
   * Receives each view already located by the subclass in this fixed parameter order;
   * _localFieldCount tells the base class how many observable objects the subclass may register
   * for change callbacks.
   */
  protected PackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border1,View border2,View border3,View border4,CircularProgressBar circleView,
      LinearLayout delete,LinearLayout details,ImageView imageDelete,
      ImageView imageDetails,TextViewRegular packListName,SwipeLayoutSimple swipe,
      TextViewOpenSans tvPercent,TextViewOpenSans tvTextProgress,LinearLayout wrapper2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.border4 = border4;
    this.circleView = circleView;
    this.delete = delete;
    this.details = details;
    this.imageDelete = imageDelete;
    this.imageDetails = imageDetails;
    this.packListName = packListName;
    this.swipe = swipe;
    this.tvPercent = tvPercent;
    this.tvTextProgress = tvTextProgress;
    this.wrapper2 = wrapper2;
  }

  /**
   * The concrete binding implements each abstract setter and decides whether a new value marks
   * views dirty and schedules a rebind.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setModel(@Nullable PackListModel model);

  @Nullable
  public PackListModel getModel() {
    return mModel;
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

  /**
   * Uses the default binding component; passing attachToRoot true also adds the inflated row to
   * root.
   */
  @NonNull
  public static PackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.pack_list_item through the base class and returns the binding built for
    // that layout, using the given component.
    return ViewDataBinding.<PackListItemBinding>inflateInternal(inflater, R.layout.pack_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so layout params from a parent are not
    // applied and the caller must add the view to a container.
    return ViewDataBinding.<PackListItemBinding>inflateInternal(inflater, R.layout.pack_list_item, null, false, component);
  }

  /**
   * Returns the binding for a view that was already inflated from pack_list_item.
   */
  public static PackListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PackListItemBinding)bind(component, view, R.layout.pack_list_item);
  }
}

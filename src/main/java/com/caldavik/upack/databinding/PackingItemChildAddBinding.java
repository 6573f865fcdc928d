/*
 * Holds typed references to the views of the packing_item_child_add layout and two bindable
 * inputs, a NewItemModel and a Context. The views are an add-item edit field, an image, a shadow
 * view and their two containers. The concrete subclass implements the setters, stores the values
 * in the protected fields that the getters return, and updates the shadow view from them. The
 * static inflate and bind methods load or attach R.layout.packing_item_child_add and return that
 * subclass.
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

public abstract class PackingItemChildAddBinding extends ViewDataBinding {
  @NonNull
  public final EditTextRegular etAddItem;

  @NonNull
  public final ImageView imageView;

  /**
   * The root FrameLayout of the layout (bindings slot 0 in the subclass).
   */
  @NonNull
  public final FrameLayout linLayItem;

  @NonNull
  public final LinearLayout linLayItem2;

  @NonNull
  public final View shadowUp;

  /**
   * Null until setContext runs; the subclass passes it to the shadow styling step.
   */
  @Bindable
  protected Context mContext;

  /**
   * Observed by the subclass, so a change notification from the model can update the shadow view.
   */
  @Bindable
  protected NewItemModel mModel;

  /**
   * Receives the views already located by the subclass, in this parameter order.
   */
  protected PackingItemChildAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextRegular etAddItem,ImageView imageView,FrameLayout linLayItem,
      LinearLayout linLayItem2,View shadowUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddItem = etAddItem;
    this.imageView = imageView;
    this.linLayItem = linLayItem;
    this.linLayItem2 = linLayItem2;
    this.shadowUp = shadowUp;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setModel(@Nullable NewItemModel model);

  @Nullable
  public NewItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static PackingItemChildAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackingItemChildAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.packing_item_child_add through the base class with the given component and
    // returns the binding built for that layout.
    return ViewDataBinding.<PackingItemChildAddBinding>inflateInternal(inflater, R.layout.packing_item_child_add, root, attachToRoot, component);
  }

  @NonNull
  public static PackingItemChildAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackingItemChildAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so parent layout params are not applied and
    // the caller must attach the view.
    return ViewDataBinding.<PackingItemChildAddBinding>inflateInternal(inflater, R.layout.packing_item_child_add, null, false, component);
  }

  public static PackingItemChildAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackingItemChildAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from packing_item_child_add.
    return (PackingItemChildAddBinding)bind(component, view, R.layout.packing_item_child_add);
  }
}

/*
 * Gives typed access to the switch_shablon layout through a CheckBoxRegular, cbShablon, and a
 * LinearLayout, linLayCbShablon. Instances come from inflating that layout or from binding a view
 * already inflated from it. In both cases ViewDataBinding builds the concrete subclass, which
 * passes the two views to the protected constructor. Overloads without a component argument take
 * DataBindingUtil.getDefaultComponent().
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.CheckBoxRegular;

public abstract class SwitchShablonBinding extends ViewDataBinding {
  @NonNull
  public final CheckBoxRegular cbShablon;

  @NonNull
  public final LinearLayout linLayCbShablon;

  /**
   * The superclass receives the component, root view and local field count; this constructor only
   * keeps the two view references.
   */
  protected SwitchShablonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBoxRegular cbShablon, LinearLayout linLayCbShablon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShablon = cbShablon;
    this.linLayCbShablon = linLayCbShablon;
  }

  @NonNull
  public static SwitchShablonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchShablonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return this type directly, so no cast is needed here,
    // unlike in bind.
    return ViewDataBinding.<SwitchShablonBinding>inflateInternal(inflater, R.layout.switch_shablon, root, attachToRoot, component);
  }

  @NonNull
  public static SwitchShablonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchShablonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SwitchShablonBinding>inflateInternal(inflater, R.layout.switch_shablon, null, false, component);
  }

  public static SwitchShablonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchShablonBinding bind(@NonNull View view, @Nullable Object component) {
    return (SwitchShablonBinding)bind(component, view, R.layout.switch_shablon);
  }
}

/*
 * Exposes the five views of dialog_poll that have ids as public final fields, filled once by the
 * protected constructor, which subclasses call with views taken from the mapped slots. The static
 * inflate and bind overloads are how an instance is obtained; each overload without a component
 * fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload, which
 * calls into ViewDataBinding with R.layout.dialog_poll.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;

/**
 * Holds the id-bearing views of R.layout.dialog_poll: the close image, the three answer buttons
 * and the details link.
 */
public abstract class DialogPollBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextViewRegular tvButton1;

  @NonNull
  public final TextViewRegular tvButton2;

  @NonNull
  public final TextViewRegular tvButton3;

  @NonNull
  public final TextViewRegular tvDetailUrl;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; DialogPollBindingImpl
   * passes 0 since it observes nothing.
   */
  protected DialogPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageClose, TextViewRegular tvButton1, TextViewRegular tvButton2,
      TextViewRegular tvButton3, TextViewRegular tvDetailUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvButton3 = tvButton3;
    this.tvDetailUrl = tvDetailUrl;
  }

  @NonNull
  public static DialogPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPollBinding>inflateInternal(inflater, R.layout.dialog_poll, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must add the returned root view itself,
    // for example as a dialog's content.
    return ViewDataBinding.<DialogPollBinding>inflateInternal(inflater, R.layout.dialog_poll, null, false, component);
  }

  public static DialogPollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPollBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPollBinding)bind(component, view, R.layout.dialog_poll);
  }
}

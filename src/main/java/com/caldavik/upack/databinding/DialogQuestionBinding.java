/*
 * Gives fixed, typed references to the five views of the dialog_question layout, plus static
 * factories that build a binding for it. Each inflate or bind overload without a component
 * argument passes DataBindingUtil's default component to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal, or bind, with R.layout.dialog_question. The object returned
 * there fills the view fields through the protected constructor, so they are set once and never
 * reassigned.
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
import com.caldavik.upack.view.fonts.TextViewRegular;

public abstract class DialogQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextViewRegular cancel;

  @NonNull
  public final LinearLayout linLayButton;

  @NonNull
  public final LinearLayout linLaySwitch;

  @NonNull
  public final TextViewRegular ok;

  @NonNull
  public final TextViewRegular tvText;

  /**
   * _localFieldCount is how many observable fields the concrete binding watches; the views arrive
   * in this fixed order and are stored unchanged.
   */
  protected DialogQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewRegular cancel, LinearLayout linLayButton, LinearLayout linLaySwitch,
      TextViewRegular ok, TextViewRegular tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.linLayButton = linLayButton;
    this.linLaySwitch = linLaySwitch;
    this.ok = ok;
    this.tvText = tvText;
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view only takes root's layout params and is not added to it;
    // root may be null.
    return ViewDataBinding.<DialogQuestionBinding>inflateInternal(inflater, R.layout.dialog_question, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached view that has no parent layout params.
    return ViewDataBinding.<DialogQuestionBinding>inflateInternal(inflater, R.layout.dialog_question, null, false, component);
  }

  public static DialogQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_question layout for the lookup by layout id to
    // produce this type.
    return (DialogQuestionBinding)bind(component, view, R.layout.dialog_question);
  }
}

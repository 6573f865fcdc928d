/*
 * Declares typed handles to the views of wizard_fragment_2, plus static factories that either
 * inflate that layout or wrap a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.wizard_fragment_2. The concrete subclass
 * then fills the final fields through the protected constructor. Forms without a component
 * argument pass DataBindingUtil's default component.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavik.upack.R;
import com.caldavik.upack.view.CircularWizard;
import com.caldavik.upack.view.fonts.TextViewRegular;

/**
 * Holds the id-bearing views of R.layout.wizard_fragment_2, the wizard step that asks who goes and
 * the purpose of the trip.
 */
public abstract class WizardFragment2Binding extends ViewDataBinding {
  @NonNull
  public final CircularWizard circleKids;

  @NonNull
  public final CircularWizard circleMan;

  @NonNull
  public final CircularWizard circleWoman;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextViewRegular tvPurposeVisit;

  @NonNull
  public final TextViewRegular tvWhoGoes;

  /**
   * Only subclasses call this, passing views they have already found by id; _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  protected WizardFragment2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularWizard circleKids, CircularWizard circleMan, CircularWizard circleWoman,
      RecyclerView list, TextViewRegular tvPurposeVisit, TextViewRegular tvWhoGoes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleKids = circleKids;
    this.circleMan = circleMan;
    this.circleWoman = circleWoman;
    this.list = list;
    this.tvPurposeVisit = tvPurposeVisit;
    this.tvWhoGoes = tvWhoGoes;
  }

  /**
   * attachToRoot is passed on, so with true the inflated root is added to the given parent.
   */
  @NonNull
  public static WizardFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardFragment2Binding>inflateInternal(inflater, R.layout.wizard_fragment_2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root
   * itself.
   */
  @NonNull
  public static WizardFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WizardFragment2Binding>inflateInternal(inflater, R.layout.wizard_fragment_2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static WizardFragment2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardFragment2Binding bind(@NonNull View view, @Nullable Object component) {
    return (WizardFragment2Binding)bind(component, view, R.layout.wizard_fragment_2);
  }
}

/*
 * Binds the pack_list_activity layout and exposes its DrawerLayout and NavigationView as final
 * fields. The four inflate overloads reduce to two calls of ViewDataBinding.inflateInternal: one
 * honours a caller-supplied parent and attach flag, and one always inflates detached. bind instead
 * wraps a view that already holds this layout. The overloads without a component argument fill it
 * in from DataBindingUtil.getDefaultComponent(), so the default component is read at call time,
 * not stored.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.caldavik.upack.R;

public abstract class PackListActivityBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigation;

  protected PackListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, NavigationView navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navigation = navigation;
  }

  @NonNull
  public static PackListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters and
    // the inflated view is not added to it; with attachToRoot true the view is added to root.
    return ViewDataBinding.<PackListActivityBinding>inflateInternal(inflater, R.layout.pack_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PackListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PackListActivityBinding>inflateInternal(inflater, R.layout.pack_list_activity, null, false, component);
  }

  public static PackListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PackListActivityBinding)bind(component, view, R.layout.pack_list_activity);
  }
}

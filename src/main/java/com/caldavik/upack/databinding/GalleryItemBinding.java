/*
 * Defines the binding of gallery_item: two views with ids, the CircularProgressBar itemGallery and
 * the root LinearLayout linLayGallery, plus one bindable click-listener variable. The getter reads
 * the protected mOnItemClickListener directly, while setting it is left to subclasses so they can
 * mark it dirty and rebind. Instances come from the inflate and bind overloads, which default the
 * component and delegate to ViewDataBinding with R.layout.gallery_item.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Holds the views of R.layout.gallery_item, one image of the category image gallery.
 */
public abstract class GalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar itemGallery;

  @NonNull
  public final LinearLayout linLayGallery;

  /**
   * Written by setOnItemClickListener in GalleryItemBindingImpl; null means no listener, and the
   * getter returns that null as it is.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * itemGallery and linLayGallery arrive as slots 1 and 0 of the mapped array, in that order.
   */
  protected GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar itemGallery, LinearLayout linLayGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGallery = itemGallery;
    this.linLayGallery = linLayGallery;
  }

  /**
   * Implementations set it as the click listener of the item.
   */
  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryItemBinding>inflateInternal(inflater, R.layout.gallery_item, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Unattached root: no parent and attachToRoot false, so the caller adds the view to its
    // container.
    return ViewDataBinding.<GalleryItemBinding>inflateInternal(inflater, R.layout.gallery_item, null, false, component);
  }

  public static GalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GalleryItemBinding)bind(component, view, R.layout.gallery_item);
  }
}

/*
 * Declares the typed view handles of the pack-list dialog layout, plus static entry points that
 * inflate or bind that layout. A subclass passes the resolved views into the protected
 * constructor, which stores each in a final public field so callers reach views without lookups.
 * Each inflate overload without a component argument passes DataBindingUtil's default component to
 * the matching deprecated overload. That overload calls inflateInternal with
 * R.layout.pack_list_dialog. bind follows the same pattern for a view that is already inflated.
 */
package com.caldavik.upack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public abstract class PackListDialogBinding extends ViewDataBinding {
    @NonNull
    public final View border;
    /**
     * Each LinearLayout field is one row of the dialog and is paired with a TextViewRegular label.
     * tvCount is the only TextViewOpenSans view.
     */
    @NonNull
    public final android.widget.LinearLayout linLayDelete;
    @NonNull
    public final android.widget.LinearLayout linLayDetail;
    @NonNull
    public final android.widget.LinearLayout linLayExport;
    @NonNull
    public final android.widget.LinearLayout linLayReminder;
    @NonNull
    public final android.widget.LinearLayout linLaySend;
    @NonNull
    public final android.widget.LinearLayout linLaySortAlpha;
    @NonNull
    public final android.widget.LinearLayout linLayTitle;
    @NonNull
    public final com.caldavik.upack.view.fonts.TextViewOpenSans tvCount;
    @NonNull
    public final com.caldavik.upack.view.fonts.TextViewRegular tvDelete;
    @NonNull
    public final com.caldavik.upack.view.fonts.TextViewRegular tvEdit;
    @NonNull
    public final com.caldavik.upack.view.fonts.TextViewRegular tvExport;
    @NonNull
    public final com.caldavik.upack.view.fonts.TextViewRegular tvReminder;
    @NonNull
    public final com.caldavik.upack.view.fonts.TextViewRegular tvSortAlpha;
    @NonNull
    public final com.caldavik.upack.view.fonts.TextViewRegular tvText;
    @NonNull
    public final com.caldavik.upack.view.fonts.TextViewRegular tvTitle;

    /**
     * Parameter order is the contract with subclasses. PackListDialogBindingImpl casts its
     * bindings array entries in exactly this order, so reordering the parameters alone would
     * assign views to the wrong fields.
     */
    protected PackListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    View border, android.widget.LinearLayout linLayDelete, android.widget.LinearLayout linLayDetail,
                                    android.widget.LinearLayout linLayExport, android.widget.LinearLayout linLayReminder, android.widget.LinearLayout linLaySend,
                                    android.widget.LinearLayout linLaySortAlpha, android.widget.LinearLayout linLayTitle,
                                    com.caldavik.upack.view.fonts.TextViewOpenSans tvCount, com.caldavik.upack.view.fonts.TextViewRegular tvDelete,
                                    com.caldavik.upack.view.fonts.TextViewRegular tvEdit, com.caldavik.upack.view.fonts.TextViewRegular tvExport,
                                    com.caldavik.upack.view.fonts.TextViewRegular tvReminder, com.caldavik.upack.view.fonts.TextViewRegular tvSortAlpha,
                                    com.caldavik.upack.view.fonts.TextViewRegular tvText, com.caldavik.upack.view.fonts.TextViewRegular tvTitle) {
        // _localFieldCount is the number of observable fields to track; PackListDialogBindingImpl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.linLayDelete = linLayDelete;
        this.linLayDetail = linLayDetail;
        this.linLayExport = linLayExport;
        this.linLayReminder = linLayReminder;
        this.linLaySend = linLaySend;
        this.linLaySortAlpha = linLaySortAlpha;
        this.linLayTitle = linLayTitle;
        this.tvCount = tvCount;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvExport = tvExport;
        this.tvReminder = tvReminder;
        this.tvSortAlpha = tvSortAlpha;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PackListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; when it is false, root
        // still supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PackListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PackListDialogBinding>inflateInternal(inflater, R.layout.pack_list_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static PackListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PackListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PackListDialogBinding>inflateInternal(inflater, R.layout.pack_list_dialog, null, false, component);
    }

    public static PackListDialogBinding bind(@NonNull View view) {
        // For a view already inflated from pack_list_dialog, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PackListDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding's bind for this layout id is cast to
        // PackListDialogBinding.
        return (PackListDialogBinding) bind(component, view, R.layout.pack_list_dialog);
    }
}

/*
 * Fills the name and location fields of the pack-list edit layout from a PackListModel.
 * mapBindings builds a 23-entry view array that the constructor passes up, then invalidateAll
 * schedules a first full pass. Changes arrive through setModel or through the observer registered
 * on the model. Both record bits in mDirtyFlags and request a rebind, and executeBindings reads
 * only the parts those bits select.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.caldavik.upack.R;
import com.caldavik.upack.domain.model.PackListModel;
import com.caldavik.upack.view.TextInputLayoutCustom;
import com.caldavik.upack.view.fonts.AutoCompleteRegular;
import com.caldavik.upack.view.fonts.EditTextRegular;
import com.caldavik.upack.view.fonts.TextViewRegular;

public class PackListEditFragmentBindingMdpiImpl extends PackListEditFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.linLayToolBarTitle, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.linLayListEdit, 7);
        sViewsWithIds.put(R.id.scrollView2, 8);
        sViewsWithIds.put(R.id.swipe, 9);
        sViewsWithIds.put(R.id.tilNameList, 10);
        sViewsWithIds.put(R.id.linLayNameCity, 11);
        sViewsWithIds.put(R.id.linLayDates, 12);
        sViewsWithIds.put(R.id.LinLayDay, 13);
        sViewsWithIds.put(R.id.tvDay, 14);
        sViewsWithIds.put(R.id.linLayCalendar, 15);
        sViewsWithIds.put(R.id.linLayForecast, 16);
        sViewsWithIds.put(R.id.linLayMonth, 17);
        sViewsWithIds.put(R.id.tvMonth, 18);
        sViewsWithIds.put(R.id.linLayList, 19);
        sViewsWithIds.put(R.id.list, 20);
        sViewsWithIds.put(R.id.ForecastEmpty, 21);
        sViewsWithIds.put(R.id.tvMessage, 22);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;

    public PackListEditFragmentBindingMdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 sizes the bindings array: indexes 0 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private PackListEditFragmentBindingMdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and only the model at index 0 is observed.
        // The cast order must match the base constructor's parameters.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[13]
                , (AppBarLayout) bindings[3]
                , (AutoCompleteRegular) bindings[2]
                , (EditTextRegular) bindings[1]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[20]
                , (ScrollView) bindings[8]
                , (SwipeRefreshLayout) bindings[9]
                , (TextInputLayoutCustom) bindings[10]
                , (Toolbar) bindings[4]
                , (TextViewRegular) bindings[6]
                , (TextViewRegular) bindings[14]
                , (TextViewRegular) bindings[22]
                , (TextViewRegular) bindings[18]
        );
        this.autoCompleteTextView.setTag(null);
        this.etNameList.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x8, so the first executeBindings sets
        // both texts, with null if no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 belongs to both masks 0x9 and 0xd, so a full invalidation rewrites every bound
            // view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unrecognised ids give false and change nothing; a mismatched object type for id 24 or 11
        // throws on the cast.
        if (24 == variableId) {
            setModel((PackListModel) variable);
        } else if (11 == variableId) {
            setContext((Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PackListModel Model) {
        // Detaches the listener from the old model and attaches it to this one at local field 0;
        // null just detaches it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable Context Context) {
        // Stored without a dirty bit or rebind because executeBindings does not use it.
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((PackListModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(PackListModel Model, int fieldId) {
        // 0x1 rereads both fields, while field id 25 sets 0x4, which only the 0xd test sees, so
        // only etNameList changes. Other ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock means later changes set fresh bits for
            // another pass instead of being cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PackListModel model = mModel;
        java.lang.String modelName = null;
        java.lang.String modelLocation = null;

        // Example: dirtyFlags 0x4 gives 0x4 & 0xd = 4, so the name is read, but 0x4 & 0x9 = 0, so
        // the location is skipped. A null model leaves both strings null.
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                // read model.name
                modelName = model.getName();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (model != null) {
                // read model.location
                modelLocation = model.getLocation();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.autoCompleteTextView, modelLocation);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etNameList, modelName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a Context and two int states onto a layout's views, choosing for each of two rows whether
 * its image is shown and what background its container gets. Each setter stores its value, sets a
 * dirty bit under the object's lock and requests a rebind. executeBindings later snapshots and
 * clears those bits and updates only the views whose inputs changed. The constructor maps 17
 * views, hands them to WizardFragment3Binding, then calls invalidateAll so the first pass applies
 * every binding.
 */
package com.caldavik.upack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavik.upack.R;

public class WizardFragment3BindingSw600dpImpl extends WizardFragment3Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 16 of the bindings array; slots 0 to 4 are not listed here,
        // and those are the five views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linLayTitle, 5);
        sViewsWithIds.put(R.id.imageNameLists, 6);
        sViewsWithIds.put(R.id.tvReady_1, 7);
        sViewsWithIds.put(R.id.tilNameList, 8);
        sViewsWithIds.put(R.id.etNameList, 9);
        sViewsWithIds.put(R.id.tvReady_3, 10);
        sViewsWithIds.put(R.id.linLayTitlePrep, 11);
        sViewsWithIds.put(R.id.imageAddLists, 12);
        sViewsWithIds.put(R.id.tvReady_2, 13);
        sViewsWithIds.put(R.id.linLayPrep, 14);
        sViewsWithIds.put(R.id.tvAddPreparations, 15);
        sViewsWithIds.put(R.id.tvAddBeforeLeaving, 16);
    }

    // Dirty bits: 0x1 context, 0x2 clickPreparations, 0x4 clickBeforeLeaving, 0x8 rebind everything
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public WizardFragment3BindingSw600dpImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 17 slots, indices 0 to 16, which the private constructor casts to fixed view
        // types; a view of another type at a slot would fail its cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private WizardFragment3BindingSw600dpImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the count of observed fields, consistent with onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
                , (com.caldavik.upack.view.fonts.EditTextRegular) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                , (com.caldavik.upack.view.TextInputLayoutCustom) bindings[8]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[16]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[15]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[7]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[13]
                , (com.caldavik.upack.view.fonts.TextViewRegular) bindings[10]
        );
        // Clears the tags on the views taken from slots 0 to 4 once mapping has read them.
        this.imageBeforeLeaving.setTag(null);
        this.imagePreparations.setTag(null);
        this.linLayBeforeLeaving.setTag(null);
        this.linLayPreparations.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 0x8 alone is enough: every mask tested in
            // executeBindings (0x9, 0xa, 0xc) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by variable id: 11 to the Context, 6 and 5 to the two int states, and any other
        // id returns false with nothing changed. The int casts unbox an Integer, so a null or
        // non-Integer value throws.
        if (11 == variableId) {
            setContext((android.content.Context) variable);
        } else if (6 == variableId) {
            setClickPreparations((int) variable);
        } else if (5 == variableId) {
            setClickBeforeLeaving((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable android.content.Context Context) {
        // Only the dirty bit is written under the lock; a null Context is stored as is and reaches
        // setItemImageOk on the next pass.
        this.mContext = Context;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setClickPreparations(int ClickPreparations) {
        // Only the value 1 counts as selected; 0, 2 or any other value hides imagePreparations on
        // the next pass.
        this.mClickPreparations = ClickPreparations;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setClickBeforeLeaving(int ClickBeforeLeaving) {
        this.mClickBeforeLeaving = ClickBeforeLeaving;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setter that runs during this
            // pass sets fresh bits that a later pass applies instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        final android.content.Context context = mContext;
        final int clickPreparations = mClickPreparations;
        final int clickBeforeLeaving = mClickBeforeLeaving;
        // temporary variables
        int clickPreparationsViewGONEViewVISIBLE = 0;
        boolean clickBeforeLeavingEq1 = false;
        boolean clickPreparationsEq1 = false;
        int clickPreparationsEq1ViewGONEViewVISIBLE = 0;
        int clickBeforeLeavingEq1Int0Int1ViewGONEViewVISIBLE = 0;

        // Mask 0xa is bit 0x2 (clickPreparations) or bit 0x8 (full rebind). Example: after
        // setClickPreparations(1) the flags are 0x2, 0x2 & 0xa is nonzero, clickPreparationsEq1 is
        // true and the visibility is VISIBLE; with 0 it would be GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            clickPreparationsEq1 = (clickPreparations) == (1);
            if ((dirtyFlags & 0xaL) != 0) {
                if (clickPreparationsEq1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            clickPreparationsEq1ViewGONEViewVISIBLE = ((clickPreparationsEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            clickPreparationsViewGONEViewVISIBLE = clickPreparationsEq1ViewGONEViewVISIBLE;
        }
        // Mask 0xc is bit 0x4 (clickBeforeLeaving) or 0x8; the value is compared with 1 just as
        // clickPreparations is.
        if ((dirtyFlags & 0xcL) != 0) {

            clickBeforeLeavingEq1 = (clickBeforeLeaving) == (1);
            if ((dirtyFlags & 0xcL) != 0) {
                if (clickBeforeLeavingEq1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            clickBeforeLeavingEq1Int0Int1ViewGONEViewVISIBLE = ((clickBeforeLeavingEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            this.imageBeforeLeaving.setVisibility(clickBeforeLeavingEq1Int0Int1ViewGONEViewVISIBLE);
            // The raw int goes to setWhiteBackgroundItem, not the boolean, so values other than 0
            // and 1 reach it unchanged.
            com.caldavik.upack.view.BindingUtils.setWhiteBackgroundItem(this.linLayBeforeLeaving, clickBeforeLeaving);
        }
        // Mask 0x9 is the Context bit 0x1 or 0x8, so both images are updated whenever the Context
        // changes, whatever the two int states are.
        if ((dirtyFlags & 0x9L) != 0) {

            com.caldavik.upack.view.BindingUtils.setItemImageOk(this.imageBeforeLeaving, context);
            com.caldavik.upack.view.BindingUtils.setItemImageOk(this.imagePreparations, context);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // This block and the one that computed the visibility share mask 0xa, so the initial 0
            // is never what gets applied.
            this.imagePreparations.setVisibility(clickPreparationsViewGONEViewVISIBLE);
            com.caldavik.upack.view.BindingUtils.setWhiteBackgroundItem(this.linLayPreparations, clickPreparations);
        }
    }

}

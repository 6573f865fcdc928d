/*
 * Binds the wizard_fragment_3 views and keeps them in step with three variables through a bit mask
 * of pending changes. The constructor gathers seventeen views from the inflated tree, hands
 * sixteen to the base class, keeps the root RelativeLayout, and marks everything dirty. Each
 * setter stores its value, sets one bit under the object lock, notifies listeners and requests a
 * rebind. executeBindings later takes and clears the mask and updates only the views whose inputs
 * changed. clickPreparations and clickBeforeLeaving each drive one image's visibility and one
 * row's background, and context feeds both images.
 */
package com.caldavik.upack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public class WizardFragment3BindingHdpiImpl extends WizardFragment3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 5–16 of the bindings array. Slots 0–4 are missing here because
     * mapBindings fills them from layout tags, which is why those five views get setTag(null)
     * below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
    // views
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    public WizardFragment3BindingHdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: one slot for each index 0–16 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WizardFragment3BindingHdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must agree with sViewsWithIds and the tag indices; for example, slot 9 is
        // etNameList and slot 12 is imageAddLists. A mismatch puts the wrong view in a field or
        // fails a cast.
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
        // Clears the tags on the five tag-located views (slots 0–4) so the app can use View tags
        // on them.
        this.imageBeforeLeaving.setTag(null);
        this.imagePreparations.setTag(null);
        this.linLayBeforeLeaving.setTag(null);
        this.linLayPreparations.setTag(null);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        // Stores this binding on root so that a later bind or DataBindingUtil.getBinding on that
        // view finds it.
        setRootTag(root);
        // Must come last, after every field is assigned, because it schedules executeBindings,
        // which reads these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in each of the masks 0xa, 0xc and 0x9 tested in executeBindings, so the
                // next pass rewrites every bound view. Called from the constructor, it also
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 left by construction, means executeBindings has not
            // run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged (11, 6, 5). An unknown
        // id returns false and changes nothing. For the two int variables the cast unboxes an
        // Integer, so null throws NullPointerException and any other type throws
        // ClassCastException.
        if (11 == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (6 == variableId) {
            setClickPreparations((int) variable);
        }
        else if (5 == variableId) {
            setClickBeforeLeaving((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Setting the bit under the same lock that executeBindings uses to zero the mask means
            // a change made during a pass survives for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 11 changed; setVariable routes the same
        // id to this setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setClickPreparations(int ClickPreparations) {
        this.mClickPreparations = ClickPreparations;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setClickBeforeLeaving(int ClickBeforeLeaving) {
        this.mClickBeforeLeaving = ClickBeforeLeaving;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so no field change ever triggers a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask in one locked step. Bits set by setters after this point wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the lock is released, so a pass uses whatever values are
        // current at that moment.
        android.content.Context Context = mContext;
        int ClickPreparations = mClickPreparations;
        int ClickBeforeLeaving = mClickBeforeLeaving;
        boolean BeforeLeavingClickBeforeLeaving1 = false;
        int VISIBLEGONE1 = 0;
        boolean PreparationsClickPreparations1 = false;
        int VISIBLEGONE = 0;

        // 0xa is clickPreparations (0x2) plus the all-bindings bit (0x8). For example,
        // setClickPreparations(1) leaves mask 0x2 and VISIBLEGONE becomes View.VISIBLE; a value of
        // 0 gives View.GONE.
        if ((dirtyFlags & 0xaL) != 0) {





                if (ClickPreparations == 1) {
                    PreparationsClickPreparations1 = true;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(PreparationsClickPreparations1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read PreparationsclickPreparations == 1 ? VISIBLE : GONE
                VISIBLEGONE = ((PreparationsClickPreparations1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is clickBeforeLeaving (0x4) plus 0x8. Only a value of exactly 1 makes VISIBLEGONE1
        // VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {





                if (ClickBeforeLeaving == 1) {
                    BeforeLeavingClickBeforeLeaving1 = true;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(BeforeLeavingClickBeforeLeaving1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read BeforeLeavingclickBeforeLeaving == 1 ? VISIBLE : GONE
                VISIBLEGONE1 = ((BeforeLeavingClickBeforeLeaving1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the block that computed VISIBLEGONE1, so the value applied is
        // always the one from this pass.
        if ((dirtyFlags & 0xcL) != 0) {

            this.imageBeforeLeaving.setVisibility(VISIBLEGONE1);
            com.caldavik.upack.view.BindingUtils.setWhiteBackgroundItem(this.linLayBeforeLeaving, ClickBeforeLeaving);
        }
        // 0x9 is context (0x1) plus 0x8. Both images receive the current context, which is null if
        // setContext was never called.
        if ((dirtyFlags & 0x9L) != 0) {

            com.caldavik.upack.view.BindingUtils.setItemImageOk(this.imageBeforeLeaving, Context);
            com.caldavik.upack.view.BindingUtils.setItemImageOk(this.imagePreparations, Context);
        }
        // Shares mask 0xa with the block that computed VISIBLEGONE, so the row background and the
        // image visibility change together.
        if ((dirtyFlags & 0xaL) != 0) {

            this.imagePreparations.setVisibility(VISIBLEGONE);
            com.caldavik.upack.view.BindingUtils.setWhiteBackgroundItem(this.linLayPreparations, ClickPreparations);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): clickPreparations
        flag 2 (0x4L): clickBeforeLeaving
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Shows or hides the check images of the preparations and before-leaving rows of a relative-layout
 * wizard step, driven by two integer click states and a context. Each setter stores its value,
 * sets one bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose bits were set. invalidateAll,
 * called last in the constructor, sets the one bit that every mask includes, so the first pass
 * writes all bound views. The views are located once by mapBindings and handed to the superclass
 * constructor.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;

public class WizardFragment3BindingXxxhdpiImpl extends WizardFragment3Binding  {

    /**
     * No other layouts are included, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 4 are not listed here and are
     * filled from the views' layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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
    /**
     * Root view of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WizardFragment3BindingXxxhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover indices 0 to 16, the highest index listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WizardFragment3BindingXxxhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameter order. The 0 after root
        // means no observable fields are tracked.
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
        // Views found through their layout tags have those tags cleared once they are mapped.
        this.imageBeforeLeaving.setTag(null);
        this.imagePreparations.setTag(null);
        this.linLayBeforeLeaving.setTag(null);
        this.linLayPreparations.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full pass; without it no view is written until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them. Bit 0x8 is in all three masks (0x9, 0xa
        // and 0xc), so every branch of executeBindings runs.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, and executeBindings clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes ids to setters: 11 to context, 6 to clickPreparations and 5 to
        // clickBeforeLeaving, and any other id returns false. A value of the wrong type throws
        // ClassCastException. A null for id 6 or 5 throws NullPointerException when it is unboxed
        // to int.
        if (11 == variableId) {
            setContext((Context) variable);
        }
        else if (6 == variableId) {
            setClickPreparations((Integer) variable);
        }
        else if (5 == variableId) {
            setClickBeforeLeaving((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable Context context) {
        this.mContext = context;
        // Bit 0x1 falls only in mask 0x9, so only the two image drawables are refreshed.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setClickPreparations(int clickPreparations) {
        this.mClickPreparations = clickPreparations;
        // Bit 0x2 falls only in mask 0xa, so only the preparations image and row are rewritten.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setClickBeforeLeaving(int clickBeforeLeaving) {
        this.mClickBeforeLeaving = clickBeforeLeaving;
        // Bit 0x4 falls only in mask 0xc, so only the before-leaving image and row are rewritten.
        synchronized(this) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so that every update in this pass uses the same values.
        android.content.Context context = mContext;
        int clickPreparations = mClickPreparations;
        boolean clickPreparationsGreaterLessInteger11 = false;
        int clickPreparationsGreaterLessInteger10 = 0;
        int clickBeforeLeaving = mClickBeforeLeaving;
        int clicBeforeLeaveGreaterLessInteger10 = 0;
        boolean clicBeforeLeaveGreaterLessInteger1 = false;


        if ((dirtyFlags & 0xaL) != 0) {

                // Only the exact value 1 shows the image: clickPreparations 1 gives View.VISIBLE,
                // while 0, 2 or -1 give View.GONE.
                if (clickPreparations == 1) {
                                clickPreparationsGreaterLessInteger11 = true;
                }
                else {
                                clickPreparationsGreaterLessInteger11 = false;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(clickPreparationsGreaterLessInteger11) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read clickPreparations == 1 ? View.VISIBLE : View.GONE
                clickPreparationsGreaterLessInteger10 = ((clickPreparationsGreaterLessInteger11) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The before-leaving row follows the same rule: 1 gives View.VISIBLE and any other
                // value gives View.GONE.
                if (clickBeforeLeaving == 1) {
                                clicBeforeLeaveGreaterLessInteger1 = true;
                }
                else {
                                clicBeforeLeaveGreaterLessInteger1 = false;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(clicBeforeLeaveGreaterLessInteger1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read clickBeforeLeaving == 1 ? View.VISIBLE : View.GONE
                clicBeforeLeaveGreaterLessInteger10 = ((clicBeforeLeaveGreaterLessInteger1) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.imageBeforeLeaving.setVisibility(clicBeforeLeaveGreaterLessInteger10);
            // The row background is set from the raw int, not from the derived visibility.
            com.caldavik.upack.view.BindingUtils.setWhiteBackgroundItem(this.linLayBeforeLeaving, clickBeforeLeaving);
        }
        // This branch runs on a context change or a full invalidation. Both images get their
        // drawable from the current context.
        if ((dirtyFlags & 0x9L) != 0) {

            com.caldavik.upack.view.BindingUtils.setItemImageOk(this.imageBeforeLeaving, context);
            com.caldavik.upack.view.BindingUtils.setItemImageOk(this.imagePreparations, context);
        }
        // Example: after setClickPreparations(1) alone, dirtyFlags is 0x2. Since 0x2 & 0xa is
        // nonzero, imagePreparations becomes VISIBLE and linLayPreparations is updated. Masks 0xc
        // and 0x9 give zero, so those views stay as they were.
        if ((dirtyFlags & 0xaL) != 0) {

            this.imagePreparations.setVisibility(clickPreparationsGreaterLessInteger10);
            com.caldavik.upack.view.BindingUtils.setWhiteBackgroundItem(this.linLayPreparations, clickPreparations);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): clickPreparations
        flag 2 (0x4L): clickBeforeLeaving
        flag 3 (0x8L): null
        flag 4 (0x10L): clickBeforeLeaving == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): clickBeforeLeaving == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): clickPreparations == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): clickPreparations == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}

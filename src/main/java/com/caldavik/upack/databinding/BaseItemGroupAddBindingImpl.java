/*
 * Wires the click listener, this layout's only variable, onto the inner LinearLayout and leaves
 * the other four views untouched. setClicker stores the listener, sets a dirty bit under the
 * object's lock and asks for a rebind. executeBindings reads and clears the bits under that same
 * lock, and it applies the listener only when the clicker bit or the invalidate-all bit is set.
 * The constructor ends with invalidateAll, so the first pass always runs.
 */
package com.caldavik.upack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.TextViewRegular;

public class BaseItemGroupAddBindingImpl extends BaseItemGroupAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids give each view its slot in the bindings array. Slots 0 and 1 are the two
        // tagged LinearLayouts read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shopBorder1, 2);
        sViewsWithIds.put(R.id.circleView, 3);
        sViewsWithIds.put(R.id.textViewCategoryName, 4);
        sViewsWithIds.put(R.id.shopBorder2, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public BaseItemGroupAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 6 slots, one per view
        // listed in sViewsWithIds or tagged in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BaseItemGroupAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable object is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (CircularProgressBar) bindings[3]
            , (View) bindings[2]
            , (View) bindings[5]
            , (TextViewRegular) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Without this first invalidation, a binding that never got setClicker would never apply a
        // listener; with it, a null listener is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the initial all-ones value is replaced by the
                // 0x2 bit alone, and that bit still meets the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the clicker variable. Any other id is refused and returns false, which
        // tells the caller the variable does not belong to this layout.
        if (7 == variableId) {
            setClicker((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClicker(@Nullable View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags,
            // so a pending change is not lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen together, so a setter that runs after this point marks a
            // new pass instead of being swallowed by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clicker = mClicker;
        // 0x3 is the clicker bit 0x1 plus the invalidate bit 0x2. For example, after only
        // setClicker the flags are 0x1, which meets the mask, and the listener is set again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(clicker);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Clicker
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

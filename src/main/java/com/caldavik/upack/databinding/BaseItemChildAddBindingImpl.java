/*
 * Concrete binding for the base_item_child_add layout, which has no bound expressions. It looks up
 * four views, keeps the Context variable, and runs a bind pass that only clears the dirty flags.
 * It registers no observables, so only invalidateAll schedules a pass.
 */
package com.caldavik.upack.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldavik.upack.R;
import com.caldavik.upack.view.fonts.EditTextRegular;

public class BaseItemChildAddBindingImpl extends BaseItemChildAddBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are mapped by id. Slot 0 is the root LinearLayout linLayItem, which is located
     * through its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linLayItem_2, 1);
        sViewsWithIds.put(R.id.etAddItem, 2);
        sViewsWithIds.put(R.id.imageView, 3);
    }


    private long mDirtyFlags = -1L;

    public BaseItemChildAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BaseItemChildAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (EditTextRegular) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.linLayItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 only marks that a pass is due; executeBindings checks no bits.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable Context Context) {
        // Stored without setting a bit or requesting a rebind, because no view reads the context.
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

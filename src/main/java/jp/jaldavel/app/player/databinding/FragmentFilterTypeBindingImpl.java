/*
 * Wires the filter-by-type screen binding to an inflated view tree; with no variables and no
 * includes, its only state is one dirty bit. mapBindings fills a six-slot array with the root at 0
 * and the five id-tagged views at 1 to 5. The private constructor casts those slots into the base
 * class fields. invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings checks that
 * bit, and executeBindings just resets the flags.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentFilterTypeBindingImpl extends FragmentFilterTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no other binding layout is included.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers drive the casts below; for example R.id.text_cancel maps to 3, and
        // bindings[3] becomes textCancel.
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.view_top, 1);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.text_order_description, 2);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.text_cancel, 3);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.divider, 4);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.rv_story_type, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFilterTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFilterTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observed fields, which is why onFieldChange returns false
        // for every input.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

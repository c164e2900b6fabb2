/*
 * Builds the followed-channels list screen binding from an inflated view tree and keeps it in step
 * with the nested toolbar binding. mapBindings fills a three-slot array: the root at 0, the
 * toolbar include at 1 and rv_channel at 2. The private constructor casts those slots into the
 * base fields. Bit 0x2 of mDirtyFlags marks a full invalidation and bit 0x1 a toolbar change.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all cascade to the
 * toolbar.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentFollowPugcAllBindingImpl extends FragmentFollowPugcAllBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the bindings array; slot 0 (the root) includes toolbar_default at slot 1,
        // which leaves slot 2 for rv_channel.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_default"},
            new int[] {1},
            new int[] {jp.jaldavel.app.player.R.layout.toolbar_default});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.rv_channel, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFollowPugcAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFollowPugcAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed field 0 for the toolbar binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (jp.jaldavel.app.player.databinding.ToolbarDefaultBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a contained binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so a full refresh here also refreshes the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar makes this binding report pending as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarDefaultBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other ids change nothing and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags before running the toolbar's bindings, so a change raised during
            // that call leaves a new bit set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

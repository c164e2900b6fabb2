/*
 * Connects the follow screen binding to its inflated view tree and accepts the vm variable.
 * mapBindings fills a five-slot array with the root at 0, then tab_layout, line_tap_layout,
 * view_pager and the container at 1 to 4. The private constructor casts those slots into the base
 * fields. setVariable routes the vm id to setVm and rejects any other id. executeBindings only
 * clears the dirty flags, so the view model is held but applied to no view here.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentFollowBindingImpl extends FragmentFollowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order differs from the constructor argument order; for example tab_layout is slot 1
        // but is passed as the third argument.
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tab_layout, 1);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.line_tap_layout, 2);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.view_pager, 3);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.follow_series_pugc_container, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 59 is the variable id of "vm"
        if (59 == variableId) {
            setVm((jp.jaldavel.app.player.ui.main.follow.FollowViewModel) variable);
        }
        else {
            // Any other id gets false, so callers can tell the value was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(jp.jaldavel.app.player.ui.main.follow.FollowViewModel Vm) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.mVm = Vm;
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
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

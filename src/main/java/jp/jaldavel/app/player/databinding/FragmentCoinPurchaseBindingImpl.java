/*
 * Fills the coin purchase binding from a three-slot array: slot 0 is the root LinearLayout, slot 1
 * the included toolbar's binding, and slot 2 the ComposeView found by id. The included toolbar is
 * the only observed field; a change to it sets bit 0x1, and executeBindings clears the flags and
 * runs the toolbar's bindings with no work of its own. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on the toolbar binding so the two stay in step.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.jaldavel.app.player.R;

public class FragmentCoinPurchaseBindingImpl extends FragmentCoinPurchaseBinding {

    /**
     * The root in slot 0 holds the toolbar_coin_purchase include, which is bound into slot 1; 3 is
     * the total slot count and must equal the size given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_coin_purchase"},
            new int[] {1},
            new int[] {R.layout.toolbar_coin_purchase});
        // The ComposeView has no binding tag and is located by its id into slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_coin_purchase_compose_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCoinPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count, which the toolbar include uses as local field 0.
     */
    private FragmentCoinPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (jp.jaldavel.app.player.databinding.ToolbarCoinPurchaseBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one as its container so the child's rebind requests
        // are routed through this binding.
        setContainedBinding(this.toolbarCoinPurchase);
        setRootTag(root);
        // Marks everything pending so the first frame performs a bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which maps to no field; it only makes hasPendingBindings true
                // until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        toolbarCoinPurchase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCoinPurchase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is stored; the method returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only local field 0, the toolbar, is known; returning true makes the base class schedule a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCoinPurchase((jp.jaldavel.app.player.databinding.ToolbarCoinPurchaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; any other id returns false and triggers nothing.
     */
    private boolean onChangeToolbarCoinPurchase(jp.jaldavel.app.player.databinding.ToolbarCoinPurchaseBinding ToolbarCoinPurchase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock before running the toolbar's bindings, so bits set during
     * that call survive for the next pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarCoinPurchase);
    }

    /**
     * Forwards the owner so the included toolbar observes against the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarCoinPurchase.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarCoinPurchase
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the coin-use dialog. The public constructor pulls the FrameLayout root and
 * the ComposeView out of the inflated tree with mapBindings. The private constructor gives the
 * ComposeView to the parent, keeps the root and requests an initial bind. With no variables or
 * observed fields, each bind only clears the dirty flag.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.jaldavel.app.player.R;

public class DialogCoinUseComposableBindingImpl extends DialogCoinUseComposableBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the ComposeView at slot 1 of the array that mapBindings returns, with the root at
        // slot 0.
        sViewsWithIds.put(R.id.dialog_coin_use_composable_view, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;
    /**
     * Holds 0x1 while a bind is pending and 0 once it has run; access is guarded by the instance
     * lock.
     */
    private long mDirtyFlags;

    public DialogCoinUseComposableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 2 matches the root plus the one id'd view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogCoinUseComposableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to 0x1 under the lock before scheduling, so the scheduled executeBindings
     * finds work pending.
     */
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
            // True for any non-zero flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Hands back true for every id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so the result is false for all input.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; nothing is written to the ComposeView.
            mDirtyFlags = 0;
        }
    }
}

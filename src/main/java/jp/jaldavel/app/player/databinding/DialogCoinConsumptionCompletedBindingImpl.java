/*
 * Concrete binding for the consumption-completed dialog. The public constructor gathers the
 * FrameLayout root and the ComposeView from the inflated tree into a two-slot array with
 * mapBindings. The private constructor hands the ComposeView to the parent, keeps the root and
 * queues a first bind. There are no variables, so that bind only resets the dirty flag and leaves
 * the Compose content alone.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.jaldavel.app.player.R;

public class DialogCoinConsumptionCompletedBindingImpl extends DialogCoinConsumptionCompletedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ComposeView's id maps to slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.dialog_coin_consumption_completed_compose_view, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;
    /**
     * 0x1 means a bind is pending and 0 means none; it is read and written under
     * synchronized(this).
     */
    private long mDirtyFlags;

    public DialogCoinConsumptionCompletedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is the root plus the single view with an id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogCoinConsumptionCompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // Removes the root's tag before setRootTag records this binding there.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the pending bit, then requestRebind schedules executeBindings to clear it.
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
            // Any non-zero flag, including the -1 from the constructor, reports pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields means no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written, so the ComposeView's content is unaffected; only the flags
            // reset.
            mDirtyFlags = 0;
        }
    }
}

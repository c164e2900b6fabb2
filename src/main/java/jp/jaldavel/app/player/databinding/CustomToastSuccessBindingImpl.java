/*
 * Concrete binding for the success toast. The public constructor collects the root and the message
 * view from the inflated tree with mapBindings. The private constructor hands the message view to
 * the parent, keeps the root, and requests a first bind. Because the layout binds no variables,
 * each bind pass only resets the dirty flag.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.jaldavel.app.player.R;

public class CustomToastSuccessBindingImpl extends CustomToastSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The message view's id maps to slot 1 of the bindings array; the root takes slot 0.
        sViewsWithIds.put(R.id.toast_message, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    /**
     * Holds 0x1 while a bind is pending and 0 once executeBindings has run; it is always accessed
     * inside synchronized(this).
     */
    private long mDirtyFlags;

    public CustomToastSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is the root plus toastMessage; a larger id table would need a larger count.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomToastSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then records this binding on that view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the pending bit under the lock first, so a bind scheduled by requestRebind sees it.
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
            // Returns true for any non-zero value, not only for 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Registers no observables (the count is 0), so this is never asked to trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated; clearing the flags only records that the bind has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

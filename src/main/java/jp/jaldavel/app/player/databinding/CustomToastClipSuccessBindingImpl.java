/*
 * Concrete binding for the message toast. The public constructor walks the inflated tree once with
 * mapBindings, collecting the root and the message view into an array. The private constructor
 * passes those views to the parent and marks the binding dirty. There are no variables or observed
 * fields, so executeBindings only clears the dirty flag and never changes a view.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.jaldavel.app.player.R;

public class CustomToastClipSuccessBindingImpl extends CustomToastClipSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the message view's id at slot 1 of the array that mapBindings fills; slot 0 holds
        // the root.
        sViewsWithIds.put(R.id.toast_message, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    /**
     * Non-zero means a rebind is pending and 0 means bound; it is read and written only under the
     * instance lock.
     */
    private long mDirtyFlags;

    public CustomToastClipSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 2 covers the root plus the one view that has an id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomToastClipSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag before setRootTag stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any pending state collapses to the single bit 0x1, and requestRebind schedules
     * executeBindings, which clears it.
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
            // Any non-zero value counts as pending, including the -1 set before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no observable change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views; resetting the flags is enough to make
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}

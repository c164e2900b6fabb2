/*
 * Supplies a binding for item_with_jaldavel that has nothing to bind. Construction maps the
 * LinearLayout root and the image view, clears the root's tag and queues a rebind, and
 * executeBindings only resets the dirty flags.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.jaldavel.app.player.R;

public class ItemWithJaldavelBindingImpl extends ItemWithJaldavelBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is found by its ID in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.img_with_jaldavel, 1);
    }

    private final android.widget.LinearLayout mboundView0;

    public ItemWithJaldavelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemWithJaldavelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1 is the only flag there is.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Clearing the flags makes hasPendingBindings report false once a rebind has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flags: 0x1 = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

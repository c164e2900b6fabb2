/*
 * Concrete binding for the story-list header. It has no variables, so it only locates the root
 * ConstraintLayout, the header TextView and the show-all Button, and keeps a one-bit dirty flag.
 * The static sViewsWithIds table maps the two child view ids to slots 1 and 2 of the bindings
 * array, with slot 0 for the root, and executeBindings only clears the flag.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class ItemHeaderStoryListBindingImpl extends ItemHeaderStoryListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes read in the constructor: bindings[1] is cast
        // to TextView and bindings[2] to Button.
        sViewsWithIds.put(R.id.tv_header_story_list, 1);
        sViewsWithIds.put(R.id.button_show_all_story, 2);
    }

    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public ItemHeaderStoryListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the total slot count: the root plus the two id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHeaderStoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root carries a binding tag to clear; the children were found by id.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag here; hasPendingBindings stays true until executeBindings
            // resets it.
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
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to store, so any id and value is ignored and reported as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        // The local field count is 0, so no observed field can change.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout, only the flags are reset
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

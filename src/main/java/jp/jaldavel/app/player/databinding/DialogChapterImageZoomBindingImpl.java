/*
 * Concrete binding for the image-zoom dialog. The public constructor uses mapBindings to gather
 * the root and the two named views into a three-slot array. The private constructor passes them to
 * the parent in its parameter order, keeps the RelativeLayout root and schedules a first bind. No
 * variables exist, so binding only resets the dirty flag.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.jaldavel.app.player.R;

public class DialogChapterImageZoomBindingImpl extends DialogChapterImageZoomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view takes slot 1 and the close button slot 2; slot 0 is reserved for the
        // root.
        sViewsWithIds.put(R.id.iv_chapter_attach, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    /**
     * Set to 0x1 when a rebind is pending and to 0 after executeBindings; it is only touched under
     * the lock.
     */
    private long mDirtyFlags;

    public DialogChapterImageZoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 covers the root plus the two views with ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogChapterImageZoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are swapped to fit the parent's parameter order: bindings[2] becomes btnClose
        // and bindings[1] becomes ivChapterAttach.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (jp.jaldavel.app.player.ui.widget.TouchImageView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag, then setRootTag stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Collapses the flags to 0x1 and schedules executeBindings through requestRebind.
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
            // Reports pending for any non-zero value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId gets true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so the result is always false and no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Has no view updates to make; zeroing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}

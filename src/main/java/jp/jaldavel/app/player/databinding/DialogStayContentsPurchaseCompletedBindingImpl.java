/*
 * Binds a layout whose root FrameLayout holds one ComposeView and hands that view to the parent
 * class field. The public constructor maps the hierarchy into an array, and the private one casts
 * its slots and marks the binding dirty. There are no variables or observed fields, so
 * executeBindings only clears the dirty flag.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public class DialogStayContentsPurchaseCompletedBindingImpl extends DialogStayContentsPurchaseCompletedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the view with this id into slot 1 of the mapped array; slot 0 holds the root.
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.dialog_stay_contents_purchase_completed_compose_view, 1);
    }
    @SuppressWarnings("UnsafeOptInUsageError")
    @NonNull
    private final FrameLayout mboundView0;

    @SuppressWarnings("UnsafeOptInUsageError")
    public DialogStayContentsPurchaseCompletedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root plus the one id above. The mapping runs inside this(...) because
        // super needs bindings[1] and Java allows no statement before that call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("UnsafeOptInUsageError")
    private DialogStayContentsPurchaseCompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1; later
     * reads and writes happen under the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

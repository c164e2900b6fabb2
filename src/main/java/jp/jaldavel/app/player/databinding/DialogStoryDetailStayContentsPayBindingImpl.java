/*
 * Wraps a FrameLayout-rooted layout whose only mapped child is a ComposeView, giving callers that
 * view and nothing else to bind. The public constructor walks the hierarchy once. The private
 * constructor casts the results, tags the root and marks everything dirty. Variables, field
 * changes and rebinds carry no data, so the binding keeps no state apart from its dirty flag.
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
public class DialogStoryDetailStayContentsPayBindingImpl extends DialogStoryDetailStayContentsPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.dialog_story_detail_stay_contents_pay_compose_view, 1);
    }
    @SuppressWarnings("UnsafeOptInUsageError")
    @NonNull
    private final FrameLayout mboundView0;

    @SuppressWarnings("UnsafeOptInUsageError")
    public DialogStoryDetailStayContentsPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the two-slot view array before the private constructor body runs, since
        // super(...) must receive bindings[1] as an argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("UnsafeOptInUsageError")
    private DialogStoryDetailStayContentsPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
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
            // Any non-zero flag counts as pending. After construction the value is 0x1 until
            // executeBindings sets it to zero.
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
        // Runs under the same lock as invalidateAll, so a concurrent invalidate either lands
        // before this reset or sets the flag again after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}

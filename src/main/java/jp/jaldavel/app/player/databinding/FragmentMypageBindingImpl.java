/*
 * Concrete binding for fragment_mypage with no data variables. It maps the layout's id-tagged
 * views into an array and hands the ComposeView and the wrapped toolbar to the parent. Its only
 * state is one dirty-flag word that drives the rebind cycle. The flag starts with every bit set;
 * invalidateAll narrows it to 0x1 and requests a rebind, and executeBindings just clears it,
 * because no view here reads bound data.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMypageBindingImpl extends FragmentMypageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: toolbar to 1, the ComposeView to 2,
        // with slot 0 kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.toolbar, 1);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.fragment_mypage_compose_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMypageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 counts the root plus the two id-tagged views; mapBindings walks the
        // tree from root and fills the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMypageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the toolbar's root view, so it is wrapped with ToolbarMypageBinding.bind;
        // if mapBindings found no such view, null is passed in its place.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (bindings[1] != null) ? jp.jaldavel.app.player.databinding.ToolbarMypageBinding.bind((android.view.View) bindings[1]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker; setRootTag then stores this binding
        // on the root so it can be fetched back from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here makes the first frame run executeBindings.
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
        // No variable id is matched, and true is returned for every id.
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
            // Clearing the flag is the entire rebind; hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

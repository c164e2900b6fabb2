/*
 * Concrete binding for fragment_notice that treats the included toolbar as a child binding. It
 * keeps the child's dirty state, lifecycle owner and execution in step with its own. The root scan
 * fills a six-slot array, and the included layout is registered so mapBindings builds its binding
 * directly. The toolbar is observed as local field 0, and whole-object changes there set bit 0x1
 * in the dirty flags. invalidateAll sets 0x4 and cascades to the toolbar. executeBindings clears
 * the flags and then runs the toolbar's pending bindings.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentNoticeBindingImpl extends FragmentNoticeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 6 matches the bindings array; setIncludes(0, ...) says the view at slot 0, the
        // root, contains one include tagged "toolbar_default" that goes to slot 1 as a binding of
        // that layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_default"},
            new int[] {1},
            new int[] {jp.jaldavel.app.player.R.layout.toolbar_default});
        sViewsWithIds = new android.util.SparseIntArray();
        // Remaining id-tagged views fill slots 2 to 5; together with the root and the include that
        // makes six.
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tab_content, 2);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tab_layout, 3);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.line_tap_layout, 4);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: root, toolbar include, and four id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, used at index 0 for the toolbar
        // binding; slot 1 already holds a ToolbarDefaultBinding, so it is cast rather than
        // wrapped.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (jp.jaldavel.app.player.databinding.ToolbarDefaultBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a contained binding so its changes reach onFieldChange with
        // local id 0 and its rebinds run through this parent.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, replacing any earlier bits; the toolbar is invalidated
                // separately below.
                mDirtyFlags = 0x4L;
        }
        // Cascading keeps the included layout from showing stale values after a full invalidation.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a clean parent with a dirty toolbar
        // still returns true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only when the id matched and the model was stored; any other id leaves
        // state untouched and returns false.
        boolean variableSet = true;
        // 58 is the binding variable id of viewModel
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.main.notice.NoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.notice.NoticeViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, since no view in
        // this layout reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so its lifecycle-aware observers start and stop together
        // with this binding's.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar registered above; any other id is reported as no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarDefaultBinding) object, fieldId);
    }

    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarDefaultBinding Toolbar, int fieldId) {
        // Field id 0 means the whole toolbar object changed; bit 0x1 is ORed in so other pending
        // bits survive, and true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then executes the child's pending bindings, so one
        // call settles both.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

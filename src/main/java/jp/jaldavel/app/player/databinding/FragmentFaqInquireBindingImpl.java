/*
 * Builds the FAQ and inquiry screen binding from an inflated view tree and keeps its dirty-flag
 * state in step with the nested toolbar binding. The public constructor has mapBindings walk the
 * tree into an eight-slot array: the root at 0, the toolbar include at 1 and the id-tagged views
 * at 2 to 7. The private constructor casts those slots into the base class fields. Bit 0x2 of
 * mDirtyFlags marks a full invalidation and bit 0x1 a toolbar change. executeBindings clears both
 * and forwards to the toolbar, and invalidateAll, hasPendingBindings and setLifecycleOwner also
 * cascade to it.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentFaqInquireBindingImpl extends FragmentFaqInquireBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) holds one include, toolbar_default, whose binding lands in slot 1; the
        // size 8 matches the bindings array length.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_default"},
            new int[] {1},
            new int[] {jp.jaldavel.app.player.R.layout.toolbar_default});
        // Maps view ids to slots; for example R.id.layout_faq goes to slot 3, so bindings[3]
        // becomes layoutFaq below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.title_question_inquire, 2);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.layout_faq, 3);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_faq, 4);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.layout_inquiry, 5);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_inquiry, 6);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.view1, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFaqInquireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFaqInquireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the toolbar binding is observed as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (jp.jaldavel.app.player.databinding.ToolbarDefaultBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears whatever tag the root view carried from the layout.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after the field initializer set every bit, narrowing the flags to 0x2 and
        // scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the toolbar counts as pending here too, even when this binding's own
        // flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarDefaultBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and reports a change; any other id leaves the flags
        // untouched and returns false.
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
            // The flags are reset under the lock before the toolbar's bindings run, so a change
            // that arrives during that call sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

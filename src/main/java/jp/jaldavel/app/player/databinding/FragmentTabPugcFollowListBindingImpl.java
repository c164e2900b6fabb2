/*
 * Binds the follow-list fragment layout to a TabPugcFollowListViewModel. The layout has a refresh
 * layout at its root, a view pager, an empty-state layout and an included sort bar. A new vm, a
 * change in its isEmptyFollow observable or a change in the included sort binding each sets a bit
 * in mDirtyFlags. requestRebind then leads to executeBindings, which reads and clears those bits
 * and updates only the views tied to them. The sort bar's own binding is kept in step:
 * invalidation, pending checks, lifecycle owner and binding execution are all passed on to it.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.jaldavel.app.core.ui.adapter.BindingAdapters;

public class FragmentTabPugcFollowListBindingImpl extends FragmentTabPugcFollowListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include of view_sort sits inside the view at slot 1, and its binding fills slot 4 of
        // the 14-slot array.
        sIncludes.setIncludes(1, 
            new String[] {"view_sort"},
            new int[] {4},
            new int[] {jp.jaldavel.app.player.R.layout.view_sort});
        // Maps the ids of the remaining views to slots 5 to 13. Slots 0 to 3 hold the refresh
        // layout root, mboundView1, the pager and the empty layout, as cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.appbar, 5);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.rv_following_channel, 6);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_all, 7);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tab_layout, 8);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.line_tap_layout, 9);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.iv_empty, 10);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_empty_desc, 11);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_empty_follow, 12);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.container, 13);
    }
    /**
     * ConstraintLayout at slot 1 that is the parent of the included sort bar; only its tag is
     * touched here.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentTabPugcFollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root once and fills a 14-entry array by slot,
        // which the private constructor then hands out to the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTabPugcFollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the sort binding and slot 1 is
        // vm.isEmptyFollow, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[9]
            , (jp.jaldavel.app.player.ui.widget.CustomSwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (jp.jaldavel.app.player.databinding.ViewSortBinding) bindings[4]
            );
        // Tags used to find the bound views are cleared once they are mapped, and setRootTag then
        // tags the root with this binding.
        this.followViewpager.setTag(null);
        this.layoutEmpty.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        // Links the sort binding to this one, so rebind requests from the sort bar go through this
        // binding.
        setContainedBinding(this.viewSort);
        setRootTag(root);
        // Queues the first full bind, so the offscreen limit and the empty-state visibility are
        // applied before the view model ever changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit that runs every branch of executeBindings, including the
                // offscreen limit call that no other bit triggers.
                mDirtyFlags = 0x10L;
        }
        viewSort.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means any dirty bit on this binding or any pending binding in the
            // included sort bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewSort.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 55 or 59 returns false, telling the caller this layout has no such
        // variable.
        if (55 == variableId) {
            setTypePlayOderSelected((jp.jaldavel.app.player.utils.TypePlayOrder) variable);
        }
        else if (59 == variableId) {
            setVm((jp.jaldavel.app.player.ui.main.follow.tabpugc.TabPugcFollowListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypePlayOderSelected(jp.jaldavel.app.player.utils.TypePlayOrder TypePlayOderSelected) {
        this.mTypePlayOderSelected = TypePlayOderSelected;
    }
    @Override
    public void setVm(jp.jaldavel.app.player.ui.main.follow.tabpugc.TabPugcFollowListViewModel Vm) {
        // Setting a new vm marks bit 0x8, which re-runs the isEmptyFollow branch so the observable
        // registration moves to the new model's field.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding itself that variable 59 changed, then schedules the
        // rebind.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included sort bar gets the same owner, so any lifecycle-aware bindings inside it
        // follow the same lifecycle.
        viewSort.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given by the constructor count and by updateRegistration; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewSort((jp.jaldavel.app.player.databinding.ViewSortBinding) object, fieldId);
            case 1 :
                return onChangeVmIsEmptyFollow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewSort(jp.jaldavel.app.player.databinding.ViewSortBinding ViewSort, int fieldId) {
        // fieldId 0 means the whole observed object changed; other field ids return false, so no
        // rebind is queued for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEmptyFollow(androidx.databinding.ObservableField<java.lang.Boolean> VmIsEmptyFollow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jaldavel.app.player.ui.main.follow.tabpugc.TabPugcFollowListViewModel vm = mVm;
        int vmIsEmptyFollowViewVISIBLEViewGONE = 0;
        java.lang.Boolean vmIsEmptyFollowGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsEmptyFollow = null;
        boolean vmIsEmptyFollowGetBoxInt = false;

        // 0x1a is 0x10 (full invalidate), 0x8 (new vm) or 0x2 (isEmptyFollow changed). A change in
        // the sort binding alone (0x1) skips this block.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.isEmptyFollow
                    vmIsEmptyFollow = vm.isEmptyFollow();
                }
                // Registers the current observable as slot 1, replacing any earlier one. With a
                // null vm, null is registered, so the old model's field is no longer watched.
                updateRegistration(1, vmIsEmptyFollow);


                if (vmIsEmptyFollow != null) {
                    // read vm.isEmptyFollow.get()
                    vmIsEmptyFollowGet = vmIsEmptyFollow.get();
                }
                // read safeUnbox(vm.isEmptyFollow.get())
                vmIsEmptyFollowGetBoxInt = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEmptyFollowGet);
            if((dirtyFlags & 0x1aL) != 0) {
                if(vmIsEmptyFollowGetBoxInt) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                vmIsEmptyFollowViewVISIBLEViewGONE = ((vmIsEmptyFollowGetBoxInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Set only on a full invalidate, so the pager gets offscreen limit 2 without it being
        // applied again on each view model change.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.bindViewPager2OffscreenLimit(this.followViewpager, 2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.layoutEmpty.setVisibility(vmIsEmptyFollowViewVISIBLEViewGONE);
        }
        // Runs any pending bindings of the included sort bar after this layout's own views are
        // updated.
        executeBindingsOn(viewSort);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

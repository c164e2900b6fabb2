/*
 * Keeps the pgc follow-list screen's scroll-up button, empty panel and refresh indicator in step
 * with a TabPgcFollowListViewModel. setVm, or a change in one of three observed boolean fields,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits,
 * re-reads only the matching fields, re-registers listeners on them and writes to the views. Bit
 * 0x8 stands for the view model and bit 0x10 for a full refresh, so either one forces all three
 * fields to be read again.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.follow.tabpgc.TabPgcFollowListViewModel;

public class FragmentTabPgcFollowListBindingImpl extends FragmentTabPgcFollowListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id into slots 3 to 6. Slots 0 to 2 are filled from the
        // layout's tagged views, so only those three have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.rv_series, 3);
        sViewsWithIds.put(R.id.iv_empty, 4);
        sViewsWithIds.put(R.id.tv_empty_desc, 5);
        sViewsWithIds.put(R.id.btn_empty_follow, 6);
    }
    /**
     * Bits 0x1, 0x2 and 0x4 track slots 0 to 2 (isPullRefresh, isEmptyFollow, scrollUpVisible),
     * 0x8 tracks the view model and 0x10 a full refresh; the field starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public FragmentTabPgcFollowListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTabPgcFollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots; refreshLayout comes from slot 0 and the id-mapped views from
        // slots 3 to 6.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.btnScrollUp.setTag(null);
        this.layoutEmpty.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x10 set, so every view gets a value even before setVm is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask in executeBindings, so this single bit is enough for a
                // full pass.
                mDirtyFlags = 0x10L;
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
        // 59 is the only id this binding accepts, and setVm reports it through
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (59 == variableId) {
            setVm((jp.jaldavel.app.player.ui.main.follow.tabpgc.TabPgcFollowListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.jaldavel.app.player.ui.main.follow.tabpgc.TabPgcFollowListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: setting a new vm sets 0x8. In executeBindings 0x8 matches 0x19, 0x1a and
            // 0x1c, so all three fields are read from the new vm and their listeners are moved to
            // it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsPullRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsEmptyFollow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmScrollUpVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsPullRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmIsPullRefresh, int fieldId) {
        // A field id other than 0 is ignored and does not mark anything dirty.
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
    private boolean onChangeVmScrollUpVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmScrollUpVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during this pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabPgcFollowListViewModel vm = mVm;
        boolean vmIsPullRefreshSafeUnbox = false;
        int vmIsEmptyFollowViewVISIBLEViewGONE = 0;
        int vmScrollUpVisibleViewVISIBLEViewGONE = 0;

        // Example: a pull-to-refresh change alone sets 0x1, so only the 0x19 branch runs and only
        // refreshLayout is touched. The empty panel and the scroll button keep their current
        // state.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<Boolean> vmIsPullRefresh = null;
                if (vm != null) {
                    // read vm.isPullRefresh
                    vmIsPullRefresh = vm.isPullRefresh();
                }
                // A null field drops the slot 0 listener, and safeUnbox then yields false for a
                // missing vm or a null value.
                updateRegistration(0, vmIsPullRefresh);
                // read vm.isPullRefresh.get()
                vmIsPullRefreshSafeUnbox = ViewDataBinding.safeUnbox(vmIsPullRefresh != null ? vmIsPullRefresh.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Boolean> vmIsEmptyFollow = null;
                if (vm != null) {
                    // read vm.isEmptyFollow
                    vmIsEmptyFollow = vm.isEmptyFollow();
                }
                updateRegistration(1, vmIsEmptyFollow);
                // read vm.isEmptyFollow.get()
                boolean emptyFollow = ViewDataBinding.safeUnbox(vmIsEmptyFollow != null ? vmIsEmptyFollow.get() : null);
                dirtyFlags |= emptyFollow ? 0x100L : 0x80L;
                // The empty panel shows when the list is empty; otherwise it is GONE and takes no
                // layout space.
                vmIsEmptyFollowViewVISIBLEViewGONE = emptyFollow ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<Boolean> vmScrollUpVisible = null;
                if (vm != null) {
                    // read vm.scrollUpVisible
                    vmScrollUpVisible = vm.getScrollUpVisible();
                }
                updateRegistration(2, vmScrollUpVisible);
                // read vm.scrollUpVisible.get()
                boolean scrollUpVisible = ViewDataBinding.safeUnbox(vmScrollUpVisible != null ? vmScrollUpVisible.get() : null);
                dirtyFlags |= scrollUpVisible ? 0x40L : 0x20L;
                vmScrollUpVisibleViewVISIBLEViewGONE = scrollUpVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Writes use the same masks as the reads, so a view is set only when its field was just
        // read.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.btnScrollUp.setVisibility(vmScrollUpVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.layoutEmpty.setVisibility(vmIsEmptyFollowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The refresh layout gets the plain boolean, which is false when vm is null.
            jp.jaldavel.app.player.utils.ExtensionUtilsKt.refreshing(this.refreshLayout, vmIsPullRefreshSafeUnbox);
        }
    }
}

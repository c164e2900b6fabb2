/*
 * Binds the library screen to a LibraryViewModel and shows or hides the included sort view from
 * the view model's isVisibleOrderPlay field. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes those bits under the lock,
 * recomputes only what they cover, and runs the included sort binding's own pass. That included
 * ViewSortBinding also receives invalidation, pending-binding checks and the lifecycle owner.
 */
package jp.jaldavel.app.player.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. Slot 0 is the root refresh layout, slot 1 is the RelativeLayout
        // that hosts the include, slot 2 is the included view_sort binding, and slots 3 to 7 are
        // the views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view in slot 1, and its binding object is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_sort"},
            new int[] {2},
            new int[] {jp.jaldavel.app.player.R.layout.view_sort});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.appbar, 3);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.title_header_clipped, 4);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tab_layout, 5);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.line_tap_layout, 6);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.view_pager, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * single full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree once and fills the eight-slot array, which the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is the included sort binding and id 1
        // is the view model's isVisibleOrderPlay field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (jp.jaldavel.app.player.databinding.ViewSortBinding) bindings[2]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // mapBindings found these views through their tags; the tags are reset to null once the
        // views are held in fields.
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        // Registers the include as local field 0, so a change it reports reaches onChangeViewSort
        // and sets bit 0x1.
        setContainedBinding(this.viewSort);
        setRootTag(root);
        // Schedules a first binding pass, so the sort view's visibility is applied even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone is enough: the only recompute mask
                // in executeBindings, 0x1a, includes it.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        viewSort.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 55 and 58 are handled; any other id returns false, telling the caller the
        // variable was not accepted.
        if (55 == variableId) {
            setTypePlayOderSelected((jp.jaldavel.app.player.utils.TypePlayOrder) variable);
        }
        else if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.main.library.LibraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypePlayOderSelected(@Nullable jp.jaldavel.app.player.utils.TypePlayOrder TypePlayOderSelected) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so calling this
        // alone does not start a binding pass.
        this.mTypePlayOderSelected = TypePlayOderSelected;
    }
    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.library.LibraryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a replaced view model. executeBindings then re-reads
            // isVisibleOrderPlay from it and moves registration 1 to the new field object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewSort((jp.jaldavel.app.player.databinding.ViewSortBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisibleOrderPlay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewSort(jp.jaldavel.app.player.databinding.ViewSortBinding ViewSort, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleOrderPlay(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVisibleOrderPlay, int fieldId) {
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
            // Snapshot and clear happen under one lock. A change that arrives during the pass sets
            // fresh bits and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleOrderPlay = null;
        jp.jaldavel.app.player.ui.main.library.LibraryViewModel viewModel = mViewModel;
        int viewModelIsVisibleOrderPlayViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsVisibleOrderPlayGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleOrderPlayGet = false;

        // 0x1a is 0x10 | 0x8 | 0x2, meaning a full refresh, a new view model, or a change to
        // isVisibleOrderPlay. A change reported by the include alone (0x1) skips this block.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isVisibleOrderPlay
                    viewModelIsVisibleOrderPlay = viewModel.isVisibleOrderPlay();
                }
                // Re-pointing registration 1 at the current field drops the observer on any
                // earlier view model's field. With a null view model, the field is simply
                // unregistered.
                updateRegistration(1, viewModelIsVisibleOrderPlay);


                if (viewModelIsVisibleOrderPlay != null) {
                    // read viewModel.isVisibleOrderPlay.get()
                    viewModelIsVisibleOrderPlayGet = viewModelIsVisibleOrderPlay.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleOrderPlay.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleOrderPlayGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleOrderPlayGet);
            // Bits 0x40 and 0x20 record, in the local copy only, which branch of the visibility
            // condition was taken.
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleOrderPlayGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleOrderPlay.get()) ? View.VISIBLE : View.GONE
                viewModelIsVisibleOrderPlayViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleOrderPlayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null view model, or a field holding null or false, unboxes to false and gives
            // GONE. Only a field holding true gives VISIBLE.
            this.viewSort.getRoot().setVisibility(viewModelIsVisibleOrderPlayViewVISIBLEViewGONE);
        }
        // The include's pending bindings run after this binding's own updates, within the same
        // pass.
        executeBindingsOn(viewSort);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included sort binding observe with the same lifecycle.
        viewSort.setLifecycleOwner(lifecycleOwner);
    }
}

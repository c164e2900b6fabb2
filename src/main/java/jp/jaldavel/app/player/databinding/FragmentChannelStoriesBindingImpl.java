/*
 * Binds the default channel stories layout, whose only data-driven view is the scroll-up button,
 * shown or hidden from the view model's scrollUpVisible flag. The static tables tell mapBindings
 * where each view lands in a 15-slot array, which the private constructor passes to the base class
 * before calling invalidateAll. The dirty bits in mDirtyFlags link the methods: setViewModel sets
 * 0x8, a scrollUpVisible change sets 0x2, a sort-view change sets 0x1 and invalidateAll sets 0x10.
 * executeBindings clears these bits under the lock, updates the button only when a bit in 0x1a is
 * set, and then runs the included binding.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.stories.ChannelStoriesViewModel;
import jp.jaldavel.app.player.utils.TypePlayOrder;

public class FragmentChannelStoriesBindingImpl extends FragmentChannelStoriesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the filter container, holds an include of view_sort_channel, and that include's
        // binding is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"view_sort_channel"},
            new int[] {3},
            new int[] {R.layout.view_sort_channel});
        // These views are found by resource id rather than by binding tag and are placed in slots
        // 4 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(R.id.tv_channel_name, 8);
        sViewsWithIds.put(R.id.tv_speaker_name, 9);
        sViewsWithIds.put(R.id.tabbarbackground, 10);
        sViewsWithIds.put(R.id.text_story_type, 11);
        sViewsWithIds.put(R.id.text_story_month, 12);
        sViewsWithIds.put(R.id.chk_story_filter, 13);
        sViewsWithIds.put(R.id.recycler, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChannelStoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-element array indexed by the slots
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChannelStoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed slots: 0 for the included sort binding and 1 for the view model's
        // scrollUpVisible field. Views this layout lacks, such as btnScrollDown and layoutEmpty,
        // are passed as null.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) null
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) null
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) null
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (jp.jaldavel.app.player.databinding.ViewSortChannelBinding) bindings[3]
            );
        // Clears the tags that were used to locate slots 0, 1 and 2, now that those views are held
        // in fields.
        this.btnScrollUp.setTag(null);
        this.clFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included sort binding to this one as its container.
        setContainedBinding(this.viewSortOrder);
        setRootTag(root);
        // Starts with everything dirty so the first executeBindings sets the button's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x10 falls inside the 0x1a mask, so on its own it
                // makes executeBindings recompute everything.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, because executeBindings runs it at the end.
        viewSortOrder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set from another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included sort binding also counts.
        if (viewSortOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 55 and 58 go to the two setters; any other id returns false, which tells the caller
        // this binding has no such variable.
        if (55 == variableId) {
            setTypePlayOderSelected((TypePlayOrder) variable);
        }
        else if (58 == variableId) {
            setViewModel((ChannelStoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTypePlayOderSelected(@Nullable TypePlayOrder TypePlayOderSelected) {
        // Only stores the value; no dirty bit is set, so no view is refreshed for it.
        this.mTypePlayOderSelected = TypePlayOderSelected;
    }
    @Override
    public void setViewModel(@Nullable ChannelStoriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next executeBindings read scrollUpVisible from the new view model
            // and move the slot 1 listener to it.
            mDirtyFlags |= 0x8L;
        }
        // Notifies this binding's property listeners, using the same id that setVariable accepts
        // for the view model.
        notifyPropertyChanged(58);
        // Schedules executeBindings rather than running it at once, so several changes fold into
        // one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under; a slot not handled here
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewSortOrder((jp.jaldavel.app.player.databinding.ViewSortChannelBinding) object, fieldId);
            case 1 :
                return onChangeViewModelScrollUpVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewSortOrder(jp.jaldavel.app.player.databinding.ViewSortChannelBinding ViewSortOrder, int fieldId) {
        // fieldId 0 means the whole object changed. Bit 0x1 lies outside the 0x1a mask, so the
        // button is left alone and only the included binding runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollUpVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollUpVisible, int fieldId) {
        // Any change to the Boolean field sets 0x2, which is inside the mask, so the new value
        // reaches the button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its lifecycle-aware observation follows
        // this one.
        this.viewSortOrder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means bits set while the views update stay in
        // mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelScrollUpVisibleGet = false;
        jp.jaldavel.app.player.ui.channel.stories.ChannelStoriesViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScrollUpVisible = null;
        int viewModelScrollUpVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelScrollUpVisibleGet = null;

        // Example: after setViewModel alone the flags are 0x8, and 0x8 & 0x1a is 0x8, so this
        // branch runs; after a sort-view change alone, 0x1 & 0x1a is 0 and it is skipped.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.scrollUpVisible
                    viewModelScrollUpVisible = viewModel.getScrollUpVisible();
                }
                // Registers slot 1 on the current observable and drops any earlier one; a null
                // observable leaves the slot unregistered.
                updateRegistration(1, viewModelScrollUpVisible);


                // A missing view model, a missing field or a null value each leave the Boolean
                // null, which safeUnbox turns into false, so the button becomes GONE.
                if (viewModelScrollUpVisible != null) {
                    // read viewModel.scrollUpVisible.get()
                    viewModelScrollUpVisibleGet = viewModelScrollUpVisible.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollUpVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelScrollUpVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollUpVisibleGet);
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelScrollUpVisibleGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollUpVisible.get()) ? View.VISIBLE : View.GONE
                viewModelScrollUpVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelScrollUpVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // GONE removes the button from the layout rather than only hiding it.
            this.btnScrollUp.setVisibility(viewModelScrollUpVisibleViewVISIBLEViewGONE);
        }
        // Runs the included sort binding's pending work after this binding's own.
        executeBindingsOn(viewSortOrder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

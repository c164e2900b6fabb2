/*
 * Binds the unlistened follow list layout to a PugcTabUnListenFollowListViewModel. Three Boolean
 * observables drive three visibilities: scrollDownVisible for the scroll-down button,
 * scrollUpVisible for the scroll-up button and isCompleteListener for the RelativeLayout at slot
 * 1. A change in any of them, a new view model or a full invalidate sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots the bits and re-reads and updates only the
 * views whose mask overlaps them, so one observable changing touches just its own view.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentTabUnlistenFollowListBindingImpl extends FragmentTabUnlistenFollowListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // Ids map the recycler view and done image to slots 4 and 5. Slots 0 to 3 hold the root
        // ConstraintLayout, the RelativeLayout and the two scroll buttons, as cast in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.rv_follow_un_listen, 4);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.iv_done, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown or hidden by isCompleteListener in executeBindings.
     */
    private final android.widget.RelativeLayout mboundView1;

    public FragmentTabUnlistenFollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTabUnlistenFollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 is scrollDownVisible, slot 1 is isCompleteListener and slot 2
        // is scrollUpVisible, matching onFieldChange and the updateRegistration calls. Note that
        // slot 3 is the scroll-down button and slot 2 the scroll-up button.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.btnScrollDown.setTag(null);
        this.btnScrollUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so all three visibilities are set from the view model before
        // it ever changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings, so a full invalidate re-reads
                // all three observables.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 58 is taken; any other id returns false.
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.main.follow.pugctabunlisten.PugcTabUnListenFollowListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(jp.jaldavel.app.player.ui.main.follow.pugctabunlisten.PugcTabUnListenFollowListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is also in all three masks, so a new view model re-registers and re-reads
            // every observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScrollDownVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCompleteListener((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelScrollUpVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScrollDownVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollDownVisible, int fieldId) {
        // Only fieldId 0, a whole-value change of the ObservableField, marks the slot dirty. The
        // three handlers set 0x1, 0x2 and 0x4 in slot order.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCompleteListener(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCompleteListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollUpVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollUpVisible, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive mid-pass set bits again
            // and get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelScrollDownVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScrollDownVisible = null;
        java.lang.Boolean viewModelScrollDownVisibleGet = false;
        jp.jaldavel.app.player.ui.main.follow.pugctabunlisten.PugcTabUnListenFollowListViewModel viewModel = mViewModel;
        int viewModelScrollUpVisibleViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsCompleteListenerGet = false;
        java.lang.Boolean viewModelScrollUpVisibleGet = false;
        int viewModelIsCompleteListenerViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCompleteListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScrollUpVisible = null;
        boolean viewModelIsCompleteListenerGetBoxInt = false;
        boolean viewModelScrollUpVisibleGetBoxInt = false;
        boolean viewModelScrollDownVisibleGetBoxInt = false;

        // 0x1f covers all five input bits; with none set, the whole read phase is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is full invalidate, new view model or slot 0. For example, a dirty value of 0x4
            // (only scrollUpVisible changed) fails this test and the 0x1a test but passes 0x1c, so
            // only btnScrollUp is updated.
            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.scrollDownVisible
                        viewModelScrollDownVisible = viewModel.getScrollDownVisible();
                    }
                    // Watches the current model's field in slot 0 and drops any earlier one; a
                    // null view model registers null.
                    updateRegistration(0, viewModelScrollDownVisible);


                    if (viewModelScrollDownVisible != null) {
                        // read viewModel.scrollDownVisible.get()
                        viewModelScrollDownVisibleGet = viewModelScrollDownVisible.get();
                    }
                    // read safeUnbox(viewModel.scrollDownVisible.get())
                    viewModelScrollDownVisibleGetBoxInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollDownVisibleGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelScrollDownVisibleGetBoxInt) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    viewModelScrollDownVisibleViewVISIBLEViewGONE = ((viewModelScrollDownVisibleGetBoxInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is full invalidate, new view model or slot 1 changed.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isCompleteListener
                        viewModelIsCompleteListener = viewModel.isCompleteListener();
                    }
                    updateRegistration(1, viewModelIsCompleteListener);


                    if (viewModelIsCompleteListener != null) {
                        // read viewModel.isCompleteListener.get()
                        viewModelIsCompleteListenerGet = viewModelIsCompleteListener.get();
                    }
                    // read safeUnbox(viewModel.isCompleteListener.get())
                    viewModelIsCompleteListenerGetBoxInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCompleteListenerGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsCompleteListenerGetBoxInt) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    viewModelIsCompleteListenerViewVISIBLEViewGONE = ((viewModelIsCompleteListenerGetBoxInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is full invalidate, new view model or slot 2 changed.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.scrollUpVisible
                        viewModelScrollUpVisible = viewModel.getScrollUpVisible();
                    }
                    updateRegistration(2, viewModelScrollUpVisible);


                    if (viewModelScrollUpVisible != null) {
                        // read viewModel.scrollUpVisible.get()
                        viewModelScrollUpVisibleGet = viewModelScrollUpVisible.get();
                    }
                    // read safeUnbox(viewModel.scrollUpVisible.get())
                    viewModelScrollUpVisibleGetBoxInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollUpVisibleGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelScrollUpVisibleGetBoxInt) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // True gives VISIBLE and false gives GONE, the same mapping as the other two
                    // flags.
                    viewModelScrollUpVisibleViewGONEViewVISIBLE = ((viewModelScrollUpVisibleGetBoxInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each setter uses the same mask as its read block, so a view is touched only when its
        // value was recomputed in this pass. Otherwise the default 0, which is View.VISIBLE, would
        // be written.
        if ((dirtyFlags & 0x19L) != 0) {
            this.btnScrollDown.setVisibility(viewModelScrollDownVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.btnScrollUp.setVisibility(viewModelScrollUpVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView1.setVisibility(viewModelIsCompleteListenerViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

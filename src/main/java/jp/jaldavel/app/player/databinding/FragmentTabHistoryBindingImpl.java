/*
 * Drives the history tab's visibility state: btnScrollDown, btnScrollUp and layoutEmpty each show
 * as VISIBLE when the matching ObservableField<Boolean> of the view model is true, and GONE
 * otherwise. A change of scrollDownVisible, isEmptyHistory or scrollUpVisible sets bit 0x1, 0x2 or
 * 0x4 of mDirtyFlags; a new view model sets 0x8 and invalidateAll sets 0x10. Each is followed by a
 * rebind request. executeBindings takes and clears the bits under the object's lock and refreshes
 * only the views whose masks match. The view model's fields are watched through three observer
 * slots, re-registered on each pass that reads them.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.library.tabhistory.TabHistoryViewModel;

public class FragmentTabHistoryBindingImpl extends FragmentTabHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is looked up by id into slot 4; slots 0 to 3 hold the root and the
        // three bound views.
        sViewsWithIds.put(R.id.recycler, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTabHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTabHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 scrollDownVisible, 1 isEmptyHistory, 2 scrollUpVisible, as
        // dispatched by onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Bound views found by tag get their tags reset to null after mapping.
        this.btnScrollDown.setTag(null);
        this.btnScrollUp.setTag(null);
        this.layoutEmpty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first pass sets all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to each of the masks 0x19, 0x1a and 0x1c, so this single bit
                // refreshes every bound view.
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

    /**
     * Any variable id but 58 is rejected with false, and nothing changes.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58: id of the viewModel variable
        if (58 == variableId) {
            setViewModel((TabHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TabHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks: swapping the model re-reads every field and moves the
            // listeners to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScrollDownVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyHistory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelScrollUpVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Slots outside 0 to 2 report no change.
        return false;
    }
    private boolean onChangeViewModelScrollDownVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollDownVisible, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyHistory(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptyHistory, int fieldId) {
        // As with scrollDownVisible, only fieldId 0 counts; bit 0x2 limits the rebind to
        // layoutEmpty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollUpVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollUpVisible, int fieldId) {
        // Bit 0x4 limits the rebind to btnScrollUp.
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step means a field change arriving during this
            // pass sets new bits and triggers another pass, rather than vanishing.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsEmptyHistoryGet = null;
        boolean safeUnboxViewModelIsEmptyHistoryGet = false;
        java.lang.Boolean viewModelScrollDownVisibleGet = null;
        boolean safeUnboxViewModelScrollDownVisibleGet = false;
        int viewModelScrollDownVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsEmptyHistoryViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScrollDownVisible = null;
        jp.jaldavel.app.player.ui.main.library.tabhistory.TabHistoryViewModel viewModel = mViewModel;
        int viewModelScrollUpVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmptyHistory = null;
        java.lang.Boolean viewModelScrollUpVisibleGet = null;
        boolean safeUnboxViewModelScrollUpVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScrollUpVisible = null;

        // 0x1f is every input bit; if none is set, no field is read and the checks below all fail.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1, 0x8 and 0x10. Example: if only isEmptyHistory changed, flags are 0x2,
            // and 0x2 & 0x19 is 0, so scrollDownVisible is neither read nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollDownVisible
                        viewModelScrollDownVisible = viewModel.getScrollDownVisible();
                    }
                    // Registering null when the model or field is absent removes any listener from
                    // the previous field in slot 0.
                    updateRegistration(0, viewModelScrollDownVisible);


                    if (viewModelScrollDownVisible != null) {
                        // read viewModel.scrollDownVisible.get()
                        viewModelScrollDownVisibleGet = viewModelScrollDownVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollDownVisible.get())
                    safeUnboxViewModelScrollDownVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollDownVisibleGet);
                // The branch bits 0x20 to 0x400 fall outside 0x19, 0x1a and 0x1c, so they never
                // widen the view updates below.
                if((dirtyFlags & 0x19L) != 0) {
                    if(safeUnboxViewModelScrollDownVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollDownVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelScrollDownVisibleViewVISIBLEViewGONE = ((safeUnboxViewModelScrollDownVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is 0x2, 0x8 and 0x10. Example: a true isEmptyHistory unboxes to true, so
            // layoutEmpty becomes VISIBLE; a null model or null value unboxes to false and hides
            // it.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyHistory()
                        viewModelIsEmptyHistory = viewModel.isEmptyHistory();
                    }
                    updateRegistration(1, viewModelIsEmptyHistory);


                    if (viewModelIsEmptyHistory != null) {
                        // read viewModel.isEmptyHistory().get()
                        viewModelIsEmptyHistoryGet = viewModelIsEmptyHistory.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyHistory().get())
                    safeUnboxViewModelIsEmptyHistoryGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyHistoryGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(safeUnboxViewModelIsEmptyHistoryGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyHistory().get()) ? View.VISIBLE : View.GONE
                    viewModelIsEmptyHistoryViewVISIBLEViewGONE = ((safeUnboxViewModelIsEmptyHistoryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is 0x4, 0x8 and 0x10; slot 2 follows scrollUpVisible the same way.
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


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollUpVisible.get())
                    safeUnboxViewModelScrollUpVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollUpVisibleGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(safeUnboxViewModelScrollUpVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollUpVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelScrollUpVisibleViewVISIBLEViewGONE = ((safeUnboxViewModelScrollUpVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each setVisibility runs under the same mask as its read, so a view is only touched when
        // one of its inputs changed.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnScrollDown.setVisibility(viewModelScrollDownVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnScrollUp.setVisibility(viewModelScrollUpVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.layoutEmpty.setVisibility(viewModelIsEmptyHistoryViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

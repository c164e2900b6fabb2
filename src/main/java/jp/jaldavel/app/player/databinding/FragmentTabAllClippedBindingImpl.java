/*
 * Keeps the clipped-items tab in step with its TabAllClippedViewModel: three
 * ObservableField<Boolean> reads set the visibility of the two scroll buttons and the empty
 * layout, and pass the empty state to setMessageEmptyClipped. Changes are collected as bits in
 * mDirtyFlags: setViewModel sets 0x10, onFieldChange sets one bit per observable slot, and
 * invalidateAll sets 0x20. setViewModel and invalidateAll request a rebind themselves, and a true
 * return from onFieldChange makes the base class request one. executeBindings then takes and
 * clears the bits and, for each view, recomputes and applies only the value whose mask matches,
 * re-registering listeners as it reads.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class FragmentTabAllClippedBindingImpl extends FragmentTabAllClippedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // recycler, title_empty and iv_empty take slots 5 to 7. Slots 1 to 4 hold the views with
        // bound values, which are found by their binding tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.title_empty, 6);
        sViewsWithIds.put(R.id.iv_empty, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This view is not in sViewsWithIds, so slot 4 and this private field are the only way the
     * binding reaches it before passing it to setMessageEmptyClipped.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentTabAllClippedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, four bound views and three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTabAllClippedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3, used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the markers that mapBindings used to locate the bound views.
        this.btnScrollDown.setTag(null);
        this.btnScrollUp.setTag(null);
        this.layoutEmpty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag word and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside each mask (0x31, 0x32, 0x34 and 0x38), so a full pass
                // recomputes and rewrites every bound view.
                mDirtyFlags = 0x20L;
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
        // 58: id of the viewModel variable
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.main.library.taball.TabAllClippedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.library.taball.TabAllClippedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every per-view mask, so a new model, or null, makes the next pass re-read
            // all three observables and re-register slots 0 to 3.
            mDirtyFlags |= 0x10L;
        }
        // Notifies callbacks registered on this binding that variable 58 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScrollDownVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyClipped((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                // Slots 1 and 2 each hold what isEmptyClipped() returned on a separate read, so
                // the message and the empty layout are tracked by separate bits, 0x2 and 0x4.
                return onChangeViewModelIsEmptyClipped1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelScrollUpVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScrollDownVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollDownVisible, int fieldId) {
        // Field id 0 is what ObservableField.set reports for a whole-value change. Any other id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyClipped(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptyClipped, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyClipped1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptyClipped, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollUpVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollUpVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a change that arrives during this pass sets fresh bits in
        // mDirtyFlags and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScrollDownVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmptyClipped1 = null;
        boolean viewModelIsEmptyClippedGetValue = false;
        // Read once into a local so every branch of this pass sees the same model, even if
        // setViewModel runs meanwhile.
        jp.jaldavel.app.player.ui.main.library.taball.TabAllClippedViewModel viewModel = mViewModel;
        int viewModelScrollUpVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScrollUpVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmptyClipped = null;
        int viewModelIsEmptyClippedGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelScrollUpVisibleGetValue = false;
        boolean viewModelIsEmptyClippedGetValue1 = false;
        boolean viewModelScrollDownVisibleGetValue = false;
        int viewModelScrollDownVisibleGetValueViewVISIBLEViewGONE = 0;

        // 0x3f covers all six bits. With none set, every local keeps its default and no view is
        // touched below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked example: if only scrollUpVisible changed, dirtyFlags is 0x8, so this 0x31
            // block is skipped and only the 0x38 block and btnScrollUp run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollDownVisible
                        viewModelScrollDownVisible = viewModel.getScrollDownVisible();
                    }
                    // Re-registering on each read makes slot 0 follow the current model's field.
                    // With a null model, the null argument drops the old listener.
                    updateRegistration(0, viewModelScrollDownVisible);


                    // safeUnbox turns a null Boolean into false, so a missing model, field or
                    // value each leave the button hidden.
                    if (viewModelScrollDownVisible != null) {
                        // read viewModel.scrollDownVisible.get()
                        viewModelScrollDownVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollDownVisible.get());
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelScrollDownVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.scrollDownVisible.get() ? View.VISIBLE : View.GONE
                    viewModelScrollDownVisibleGetValueViewVISIBLEViewGONE = ((viewModelScrollDownVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyClipped
                        viewModelIsEmptyClipped = viewModel.isEmptyClipped();
                    }
                    // Slot 1 feeds only the message, under bit 0x2.
                    updateRegistration(1, viewModelIsEmptyClipped);


                    if (viewModelIsEmptyClipped != null) {
                        // read viewModel.isEmptyClipped.get()
                        viewModelIsEmptyClippedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyClipped.get());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyClipped
                        viewModelIsEmptyClipped1 = viewModel.isEmptyClipped();
                    }
                    // Slot 2 feeds only layoutEmpty's visibility, under bit 0x4.
                    updateRegistration(2, viewModelIsEmptyClipped1);


                    if (viewModelIsEmptyClipped1 != null) {
                        // read viewModel.isEmptyClipped.get()
                        viewModelIsEmptyClippedGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyClipped1.get());
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsEmptyClippedGetValue1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.isEmptyClipped.get() ? View.VISIBLE : View.GONE
                    viewModelIsEmptyClippedGetValueViewVISIBLEViewGONE = ((viewModelIsEmptyClippedGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollUpVisible
                        viewModelScrollUpVisible = viewModel.getScrollUpVisible();
                    }
                    // Slot 3 and btnScrollUp follow the same pattern: a false or null value gives
                    // View.GONE.
                    updateRegistration(3, viewModelScrollUpVisible);


                    if (viewModelScrollUpVisible != null) {
                        // read viewModel.scrollUpVisible.get()
                        viewModelScrollUpVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollUpVisible.get());
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelScrollUpVisibleGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.scrollUpVisible.get() ? View.VISIBLE : View.GONE
                    viewModelScrollUpVisibleViewGONEViewVISIBLE = ((viewModelScrollUpVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written after all values are computed, each under the same mask that computed
        // its value, so a view is set only when its own inputs or the model changed.
        if ((dirtyFlags & 0x31L) != 0) {

            this.btnScrollDown.setVisibility(viewModelScrollDownVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.btnScrollUp.setVisibility(viewModelScrollUpVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.layoutEmpty.setVisibility(viewModelIsEmptyClippedGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.widget.TextView view_mboundView4 = this.mboundView4;
            // Receives the unboxed isEmptyClipped value, which is false when the model or the
            // field is null.
            jp.jaldavel.app.player.utils.BindingAdapterKt.setMessageEmptyClipped(view_mboundView4, viewModelIsEmptyClippedGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.scrollDownVisible
        0x2L: viewModel.isEmptyClipped (message text)
        0x4L: viewModel.isEmptyClipped (layoutEmpty visibility)
        0x8L: viewModel.scrollUpVisible
        0x10L: viewModel
        0x20L: invalidate all
    flag mapping end*/
}

/*
 * Keeps the two scroll buttons of the story list layout in step with the view model: each is
 * VISIBLE when its ObservableField<Boolean> holds true and GONE otherwise. Setting the view model,
 * a change in either observed field, or invalidateAll each sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits and updates only the buttons whose
 * inputs changed. Bit 0x1 stands for scrollDownVisible, 0x2 for scrollUpVisible, 0x4 for the view
 * model and 0x8 for a full refresh, and mDirtyFlags is read and written under the object's lock.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.stories.taball.TabAllSeriesChannelStoryListViewModel;

public class FragmentTabAllSeriesChannelStoryListBindingImpl extends FragmentTabAllSeriesChannelStoryListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, into slot 3 of the bindings array; slots 0 to 2
        // hold the root and the two buttons.
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTabAllSeriesChannelStoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, one slot for each view index 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTabAllSeriesChannelStoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for scrollDownVisible and 1 for scrollUpVisible, matching the
        // cases of onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Tags used to find the bound views are reset to null once the views are mapped.
        this.btnScrollDown.setTag(null);
        this.btnScrollUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies in both masks 0xd and 0xe, so it alone forces
                // both buttons to refresh.
                mDirtyFlags = 0x8L;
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
     * Returns false for any id other than 58, leaving the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58: id of the viewModel variable
        if (58 == variableId) {
            setViewModel((TabAllSeriesChannelStoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TabAllSeriesChannelStoryListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model recomputes both buttons and moves the
            // observer registrations to its fields.
            mDirtyFlags |= 0x4L;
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
                return onChangeViewModelScrollUpVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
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
    private boolean onChangeViewModelScrollUpVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollUpVisible, int fieldId) {
        // Same rule as for scrollDownVisible; only bit 0x2 is set, so the rebind touches
        // btnScrollUp alone.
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared together under the lock, so a change that arrives while
            // the views are being set marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelScrollDownVisibleGet = null;
        boolean safeUnboxViewModelScrollDownVisibleGet = false;
        int viewModelScrollDownVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScrollDownVisible = null;
        jp.jaldavel.app.player.ui.channel.stories.taball.TabAllSeriesChannelStoryListViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelScrollUpVisibleGet = null;
        boolean safeUnboxViewModelScrollUpVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScrollUpVisible = null;
        int viewModelScrollUpVisibleViewVISIBLEViewGONE = 0;

        // 0xf covers all four input bits; with none set, no field is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. Example: a change of scrollUpVisible alone gives flags 0x2,
            // and 0x2 & 0xd is 0, so this block and btnScrollDown are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollDownVisible
                        viewModelScrollDownVisible = viewModel.getScrollDownVisible();
                    }
                    // Called even when the field is null, so a listener left on the previous
                    // model's field is dropped from slot 0.
                    updateRegistration(0, viewModelScrollDownVisible);


                    // With no view model or a null field value, safeUnbox yields false and the
                    // button ends up GONE.
                    if (viewModelScrollDownVisible != null) {
                        // read viewModel.scrollDownVisible.get()
                        viewModelScrollDownVisibleGet = viewModelScrollDownVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollDownVisible.get())
                    safeUnboxViewModelScrollDownVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollDownVisibleGet);
                // Bits 0x10 to 0x80 lie outside 0xd and 0xe, so recording the branch here does not
                // change which views are updated below.
                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxViewModelScrollDownVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollDownVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelScrollDownVisibleViewVISIBLEViewGONE = ((safeUnboxViewModelScrollDownVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollUpVisible
                        viewModelScrollUpVisible = viewModel.getScrollUpVisible();
                    }
                    // Same reasoning with mask 0xe: slot 1 follows the current model's
                    // scrollUpVisible, or is cleared when there is none.
                    updateRegistration(1, viewModelScrollUpVisible);


                    if (viewModelScrollUpVisible != null) {
                        // read viewModel.scrollUpVisible.get()
                        viewModelScrollUpVisibleGet = viewModelScrollUpVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollUpVisible.get())
                    safeUnboxViewModelScrollUpVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollUpVisibleGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(safeUnboxViewModelScrollUpVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollUpVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelScrollUpVisibleViewVISIBLEViewGONE = ((safeUnboxViewModelScrollUpVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only when an input of this button changed, so a button whose inputs did not change
        // keeps its visibility.
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnScrollDown.setVisibility(viewModelScrollDownVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnScrollUp.setVisibility(viewModelScrollUpVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

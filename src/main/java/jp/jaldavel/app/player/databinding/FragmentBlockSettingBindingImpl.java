/*
 * Fills the parent's view fields from one pass over the inflated tree, keeps the toolbar as a
 * child binding, and turns two Boolean observables on the view model into view visibility.
 * isLoading shows or hides the container in slot 3, and isEmptyData shows or hides tvEmpty.
 * setViewModel and onFieldChange each OR a bit into mDirtyFlags under the instance lock.
 * executeBindings then takes and clears the bits and tests them against two masks, so each
 * visibility is recomputed only when its own observable, the model or a full invalidate calls for
 * it. Last, it runs the toolbar's bindings.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBlockSettingBindingImpl extends FragmentBlockSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots; slot 1, a LinearLayout, includes toolbar_setting_default, whose binding is
        // placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_setting_default"},
            new int[] {4},
            new int[] {jp.jaldavel.app.player.R.layout.toolbar_setting_default});
        sViewsWithIds = new SparseIntArray();
        // Only the recycler list is found by id (slot 5); the views in slots 0 to 3 are found
        // through the tags the constructor then clears.
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.recycler_list_block, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentBlockSettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the six-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBlockSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots: 0 for isLoading, 1 for the toolbar and 2
        // for isEmptyData, matching onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (jp.jaldavel.app.player.databinding.ToolbarSettingDefaultBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // mboundView3 is the container whose visibility follows isLoading in executeBindings.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Makes the toolbar a child of this binding, so a rebind the toolbar requests is routed
        // through this one.
        setContainedBinding(this.toolbar);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside both the 0x19 and the 0x1c masks, so both visibilities are
                // recomputed; assigning drops the all-ones start value.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately.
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
        // Pending work in the toolbar also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is accepted; any other id returns false.
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.setting.block.BlockSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.setting.block.BlockSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both masks, so a new or null model refreshes both the loading container
            // and the empty text.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that its viewModel property changed.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarSettingDefaultBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsEmptyData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only BR._all notifications set bit 0x1; other field ids leave the loading view as it is.
        if (fieldId == jp.jaldavel.app.player.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarSettingDefaultBinding Toolbar, int fieldId) {
        if (fieldId == jp.jaldavel.app.player.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyData(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptyData, int fieldId) {
        // Only BR._all notifications set bit 0x4; other field ids leave the empty text as it is.
        if (fieldId == jp.jaldavel.app.player.BR._all) {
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
            // Copying and clearing under the lock means a change that arrives mid-pass sets bits
            // for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsEmptyDataGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmptyData = null;
        jp.jaldavel.app.player.ui.setting.block.BlockSettingViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingGet = null;
        int viewModelIsEmptyDataViewVISIBLEViewGONE = 0;

        // 0x1d is the union of the two masks below; a change in the toolbar alone (0x2) skips
        // every read.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10: isLoading fired, the model was replaced, or all was
            // invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Registering even a null field drops the listener of a replaced model's field
                    // in slot 0.
                    updateRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get())
                    viewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
                if((dirtyFlags & 0x19L) != 0) {
                    // safeUnbox turns a null Boolean into false, so with no model or an unset
                    // field the loading container becomes GONE; true gives VISIBLE.
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get()) ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is 0x4 | 0x8 | 0x10: isEmptyData fired, the model was replaced, or all was
            // invalidated.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isEmptyData
                        viewModelIsEmptyData = viewModel.isEmptyData();
                    }
                    // Registering even a null field drops the old listener in slot 2.
                    updateRegistration(2, viewModelIsEmptyData);


                    if (viewModelIsEmptyData != null) {
                        // read viewModel.isEmptyData.get()
                        viewModelIsEmptyDataGet = viewModelIsEmptyData.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyData.get())
                    viewModelIsEmptyDataGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyDataGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    // Null unboxes to false here too, so tvEmpty is GONE unless isEmptyData holds
                    // true.
                    if(viewModelIsEmptyDataGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyData.get()) ? View.VISIBLE : View.GONE
                viewModelIsEmptyDataViewVISIBLEViewGONE = ((viewModelIsEmptyDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // GONE also frees the container's layout space, not just hides it.
            this.mboundView3.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Uses the same mask as the read above, so the value written was computed in this
            // pass.
            this.tvEmpty.setVisibility(viewModelIsEmptyDataViewVISIBLEViewGONE);
        }
        // The toolbar's own pending bindings run after this binding's views are written.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.isEmptyData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyData.get()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyData.get()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

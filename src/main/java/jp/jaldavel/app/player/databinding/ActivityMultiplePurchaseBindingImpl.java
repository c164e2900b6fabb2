/*
 * Implements the multiple-purchase binding and shows the loading view only while the view model's
 * isLoadingData LiveData holds true. The LiveData is registered in slot 0 with
 * updateLiveDataRegistration. Its changes, setViewModel and invalidateAll each set a bit in
 * mDirtyFlags before a rebind is requested. executeBindings takes and clears those bits, reads the
 * current value, unboxes it and applies VISIBLE or GONE.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jaldavel.app.player.BR;
import jp.jaldavel.app.player.R;

public class ActivityMultiplePurchaseBindingImpl extends ActivityMultiplePurchaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The compose view has only an id, so it is stored at index 2; the root and the loading
        // view are tagged and sit at 0 and 1.
        sViewsWithIds.put(R.id.fragment_multiple_purchase_compose_view, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMultiplePurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 matches indices 0 to 2, which the private constructor uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMultiplePurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the LiveData.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (jp.jaldavel.app.player.ui.widget.LoadingView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind, and the 0x7 mask in executeBindings covers it.
                mDirtyFlags = 0x4L;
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
        // Only id 58 is accepted; other ids return false.
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseListViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model, so executeBindings re-reads isLoadingData from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoadingData, int fieldId) {
        switch (fieldId) {
            // A whole-value change sets 0x1; other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroed under the lock so updates that arrive during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseListViewModel viewModel = mViewModel;
        int viewModelViewLoa = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingData = null;
        java.lang.Boolean viewModelIsLoadingDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDataGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoadingData
                    viewModelIsLoadingData = viewModel.isLoadingData();
                }
                // The LiveData is observed only once the binding has a lifecycle owner; passing
                // null drops the previous model's LiveData from slot 0.
                updateLiveDataRegistration(0, viewModelIsLoadingData);

                if (viewModelIsLoadingData != null) {
                    // read viewModel.isLoadingData.getValue()
                    viewModelIsLoadingDataGetValue = viewModelIsLoadingData.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadingData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingDataGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDataGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // A null model, a null LiveData or a null value unboxes to false, which leaves the
            // loading view GONE; for example, before the LiveData is first set, getValue returns
            // null and the view stays hidden.
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDataGetValue) {
                    viewModelViewLoa = android.view.View.VISIBLE;
                } else {
                    viewModelViewLoa = android.view.View.GONE;
                }
        }
        // Every bit in 0x7 reaches this point, so any of the three changes applies the visibility
        // again.
        if ((dirtyFlags & 0x7L) != 0) {
            this.viewLoading.setVisibility(viewModelViewLoa);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

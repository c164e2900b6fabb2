/*
 * Binds the official notices screen to an OfficialNoticesViewModel and shows the loading view only
 * while the model's isLoadingData ObservableBoolean is true. setViewModel, and any change to that
 * observed boolean, set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears the flags under the lock, re-reads the boolean, re-registers its observer in local field
 * slot 0, and sets viewLoading to VISIBLE or GONE. The constructor maps the root into three slots:
 * 0 is the root RelativeLayout, 1 is the loading view and 2 is the fragment container found by its
 * id.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class ActivityOfficialNoticesBindingImpl extends ActivityOfficialNoticesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the fragment container in slot 2, which is the index the private constructor casts
        // to FrameLayout. Slot 1 has no id entry here.
        sViewsWithIds.put(R.id.fragment_content, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOfficialNoticesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array, and it must cover the highest slot index used
        // below, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOfficialNoticesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Its only slot, 0, holds isLoadingData
        // once executeBindings registers it.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (jp.jaldavel.app.player.ui.widget.LoadingView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewLoading.setTag(null);
        setRootTag(root);
        // Starts the first binding pass, so the loading view gets its visibility even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing into them. The 0x4 bit alone is enough,
                // because executeBindings tests the mask 0x7, which includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the same variable id that setViewModel passes to notifyPropertyChanged. Any other
        // id leaves the binding unchanged and returns false.
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.main.notice.officialnoticelist.OfficialNoticesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.notice.officialnoticelist.OfficialNoticesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is ORed in, so a pending isLoadingData change (0x1) is kept and not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the isLoadingData boolean registered in executeBindings, is watched. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingData(androidx.databinding.ObservableBoolean ViewModelIsLoadingData, int fieldId) {
        // ObservableBoolean.set notifies with field id 0. That sets bit 0x1, and returning true
        // lets the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // pass sets fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingDataViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingDataGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoadingData = null;
        jp.jaldavel.app.player.ui.main.notice.officialnoticelist.OfficialNoticesViewModel viewModel = mViewModel;

        // The 0x7 mask covers isLoadingData (0x1), viewModel (0x2) and invalidateAll (0x4), so any
        // of them re-reads the boolean.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the observable stays null, get is skipped and the boolean
                // stays false. The loading view then ends up GONE.
                if (viewModel != null) {
                    // read viewModel.isLoadingData()
                    viewModelIsLoadingData = viewModel.isLoadingData();
                }
                // Registers the current observable in slot 0 and drops the earlier registration if
                // it was a different object, so a replaced view model stops delivering updates.
                updateRegistration(0, viewModelIsLoadingData);


                if (viewModelIsLoadingData != null) {
                    // read viewModel.isLoadingData().get()
                    viewModelIsLoadingDataGet = viewModelIsLoadingData.get();
                }
            // Bits 0x10 and 0x8 only record which branch of the visibility choice was taken.
            // Nothing later in this method reads them.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingDataGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.isLoadingData().get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingDataViewVISIBLEViewGONE = ((viewModelIsLoadingDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.viewLoading.setVisibility(viewModelIsLoadingDataViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoadingData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel.isLoadingData().get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isLoadingData().get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Binds the settings screen so that its loading view is visible exactly while the
 * SettingViewModel's isLoadingData ObservableBoolean is true. A new view model or a change in the
 * observed boolean sets a dirty bit and asks for a rebind. executeBindings clears the flags under
 * the lock, registers the current observable in slot 0, reads it, and sets viewLoading to VISIBLE
 * or GONE. The constructor maps three slots: the root RelativeLayout at 0, the loading view at 1
 * and the fragment container at 2.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the fragment container's id to slot 2, the index cast to FrameLayout below.
        sViewsWithIds.put(R.id.fragment_content, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers slots 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: slot 0, the isLoadingData boolean.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (jp.jaldavel.app.player.ui.widget.LoadingView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewLoading.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the loading view is hidden or shown even before a model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the 0x4 bit. That is enough because the executeBindings mask 0x7
                // contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, including the all-ones start, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id also used by notifyPropertyChanged in setViewModel. Other ids return false
        // and change nothing.
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x2 so a pending 0x1 from the observable survives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is watched. Notifications for any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingData(androidx.databinding.ObservableBoolean ViewModelIsLoadingData, int fieldId) {
        // Field id 0 is what ObservableBoolean.set reports. It sets 0x1, and returning true makes
        // the base class schedule a pass.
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
        // The flags are read and reset in one locked step, so a change made during the pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingDataViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingDataGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoadingData = null;
        jp.jaldavel.app.player.ui.setting.SettingViewModel viewModel = mViewModel;

        // The 0x7 mask covers isLoadingData (0x1), viewModel (0x2) and invalidateAll (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                // If the model is null the observable stays null and the boolean stays false, so
                // the view becomes GONE.
                if (viewModel != null) {
                    // read viewModel.isLoadingData()
                    viewModelIsLoadingData = viewModel.isLoadingData();
                }
                // Swaps the slot 0 registration to the current observable, so updates from a
                // previous view model's boolean no longer arrive.
                updateRegistration(0, viewModelIsLoadingData);


                if (viewModelIsLoadingData != null) {
                    // read viewModel.isLoadingData().get()
                    viewModelIsLoadingDataGet = viewModelIsLoadingData.get();
                }
            // Bits 0x10 and 0x8 only mark the chosen branch and are not read afterwards.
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

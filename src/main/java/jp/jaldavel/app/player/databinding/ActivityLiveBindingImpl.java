/*
 * Binds the live screen layout to a LiveViewModel and shows the loading view only while the
 * model's isLoadingData flag is true. Three things each set a bit in mDirtyFlags and ask for a
 * rebind: setting the view model, a change to the observed ObservableBoolean, and invalidateAll.
 * executeBindings then takes and clears those bits under the lock, re-reads the flag through the
 * current model, re-registers the observable in slot 0 and applies VISIBLE or GONE to viewLoading.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jaldavel.app.player.BR;
import jp.jaldavel.app.player.R;

public class ActivityLiveBindingImpl extends ActivityLiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // fragment_content has an id but no binding tag, so mapping finds it by id and stores it
        // at index 2 of the bindings array; the tagged root and loading view take indices 0 and 1.
        sViewsWithIds.put(R.id.fragment_content, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 matches indices 0 to 2: the root layout at 0, viewLoading at 1 and
        // fragment_content at 2, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the isLoadingData observable that executeBindings
        // registers at index 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (jp.jaldavel.app.player.ui.widget.LoadingView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewLoading.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first executeBindings reads the view model and sets the
        // loading visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind; it is assigned rather than ORed, but the 0x7 mask
                // in executeBindings treats it the same as the other two bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the initial all-ones value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.live.LiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; notifying id 58 before requesting the rebind lets
            // listeners on this binding see the change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only local field, so other slots return false and trigger no
                // rebind.
                return onChangeViewModelIsLoadingData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingData(androidx.databinding.ObservableBoolean ViewModelIsLoadingData, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1; other field ids are ignored and
            // return false.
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
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jaldavel.app.player.ui.live.LiveViewModel viewModel = mViewModel;
        int viewModelViewLoa = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoadingData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDataGet = false;

        // Bits 0x1, 0x2 and 0x4 all need the same work, so the 0x7 mask covers them; for example,
        // a flag change alone (0x1) still reads the flag through the current view model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoadingData
                    viewModelIsLoadingData = viewModel.isLoadingData();
                }
                // This is called even with null, so an observable from an earlier view model is
                // removed from slot 0.
                updateRegistration(0, viewModelIsLoadingData);

                if (viewModelIsLoadingData != null) {
                    // read viewModel.isLoadingData.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDataGet = viewModelIsLoadingData.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDataGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // A null view model or a null observable leaves the flag false, so the loading view is
            // GONE.
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDataGet) {
                    viewModelViewLoa = android.view.View.VISIBLE;
                } else {
                    viewModelViewLoa = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.viewLoading.setVisibility(viewModelViewLoa);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

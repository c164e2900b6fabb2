/*
 * Keeps the follow list tab's two scroll buttons shown or hidden according to the Boolean
 * ObservableFields of a PugcTabAllFollowListViewModel. Changes set bits in mDirtyFlags: 0x1 and
 * 0x2 from onFieldChange, 0x4 from setViewModel and 0x8 from invalidateAll. executeBindings takes
 * and clears those bits and re-reads and re-registers only the observables whose mask matches. It
 * then sets each button to VISIBLE when its value is true and GONE otherwise.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class FragmentTabAllFollowListBindingImpl extends FragmentTabAllFollowListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only recycler is mapped by id, to slot 3. The two buttons in slots 1 and 2 are found
        // through their binding tags.
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTabAllFollowListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the two buttons and recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTabAllFollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots, 0 for scrollDownVisible and 1 for scrollUpVisible. In the
        // views array, slot 1 is btnScrollUp and slot 2 is btnScrollDown.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.btnScrollDown.setTag(null);
        this.btnScrollUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flag word with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xd and 0xe, so a full pass updates both buttons.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58: id of the viewModel variable
        if (58 == variableId) {
            // Only variable id 58 is handled. A value that is not a PugcTabAllFollowListViewModel
            // fails the cast, while null is accepted.
            setViewModel((jp.jaldavel.app.player.ui.main.follow.pugctaball.PugcTabAllFollowListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.follow.pugctaball.PugcTabAllFollowListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new or null model makes the next pass re-read and
            // re-register both observables.
            mDirtyFlags |= 0x4L;
        }
        // Tells callbacks on this binding that variable 58 changed; requestRebind then schedules
        // executeBindings.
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
        return false;
    }
    private boolean onChangeViewModelScrollDownVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollDownVisible, int fieldId) {
        // Only field id 0, which ObservableField.set reports, marks the bit. Returning true lets
        // the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollUpVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollUpVisible, int fieldId) {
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
            // Copying then clearing under the lock means a change during this pass sets new bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScrollDownVisible = null;
        jp.jaldavel.app.player.ui.main.follow.pugctaball.PugcTabAllFollowListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScrollUpVisible = null;
        boolean viewModelScrollUpVisibleGetValue = false;
        int viewModelScrollUpVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelScrollDownVisibleGetValue = false;
        int viewModelScrollDownVisibleGetValueViewVISIBLEViewGONE = 0;

        // 0xf covers all four flag bits; with none set, no button is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 (all), 0x4 (model) or 0x1 (scrollDownVisible). Example: if only
            // scrollUpVisible changed, dirtyFlags is 0x2, which misses 0xd, so btnScrollDown keeps
            // its visibility.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollDownVisible
                        viewModelScrollDownVisible = viewModel.getScrollDownVisible();
                    }
                    // Registering whatever was just read keeps slot 0 on the current model's
                    // field. A null value drops the listener when the model is absent.
                    updateRegistration(0, viewModelScrollDownVisible);


                    // safeUnbox maps a null Boolean to false, and a null model leaves the default
                    // false, so the button ends up GONE in those cases.
                    if (viewModelScrollDownVisible != null) {
                        // read viewModel.scrollDownVisible.get()
                        viewModelScrollDownVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollDownVisible.get());
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelScrollDownVisibleGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.scrollDownVisible.get() ? View.VISIBLE : View.GONE
                    viewModelScrollDownVisibleGetValueViewVISIBLEViewGONE = ((viewModelScrollDownVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollUpVisible
                        viewModelScrollUpVisible = viewModel.getScrollUpVisible();
                    }
                    // Slot 1 is kept in step with scrollUpVisible in the same way.
                    updateRegistration(1, viewModelScrollUpVisible);


                    if (viewModelScrollUpVisible != null) {
                        // read viewModel.scrollUpVisible.get()
                        viewModelScrollUpVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollUpVisible.get());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelScrollUpVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.scrollUpVisible.get() ? View.VISIBLE : View.GONE
                    viewModelScrollUpVisibleViewGONEViewVISIBLE = ((viewModelScrollUpVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Visibility is applied under the same mask that computed it, so a button is written only
        // when its own input or the model changed.
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnScrollDown.setVisibility(viewModelScrollDownVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnScrollUp.setVisibility(viewModelScrollUpVisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.scrollDownVisible
        0x2L: viewModel.scrollUpVisible
        0x4L: viewModel
        0x8L: invalidate all
    flag mapping end*/
}

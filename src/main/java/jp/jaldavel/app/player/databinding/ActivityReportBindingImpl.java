/*
 * Binds the report screen. The loading view follows the view model's isLoadingData
 * MutableLiveData, and the included toolbar binding is driven from here. Two slots are observed:
 * slot 0 is the toolbar binding and slot 1 is the LiveData. Changes to either, or a new view
 * model, set dirty bits and ask for a rebind. executeBindings takes the flags under the lock,
 * re-registers the LiveData, sets the loading view's visibility, and then runs the toolbar's own
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the
 * toolbar, so the two bindings stay in step.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportViewModel;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Creates an include table for the four binding slots. The entry on the root (index 0)
        // places the toolbar_story_detail layout at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_story_detail"}
            , new int[] {2}
            , new int[] {jp.jaldavel.app.player.R.layout.toolbar_story_detail});
        sViewsWithIds = new SparseIntArray();
        // Puts the fragment container in slot 3, matching the cast in the private constructor.
        sViewsWithIds.put(R.id.fragment_content, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityReportBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills four slots: 0 is the root, 1 the loading view, 2 the toolbar binding and 3 the
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are slot 0 for the toolbar and slot 1 for the isLoadingData LiveData.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (jp.jaldavel.app.player.databinding.ToolbarStoryDetailBinding) bindings[2]
            , (jp.jaldavel.app.player.ui.widget.LoadingView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are handled
        // through this binding.
        setContainedBinding(this.toolbar);
        this.viewLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the toolbar, so a full refresh redraws the included layout too.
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
        // Pending work in the toolbar counts as pending work here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.channel.storydetail.report.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed. It is ORed in, so other pending bits are
            // kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The LiveData in slot 1 is observed against a lifecycle owner. The toolbar is given the
        // same owner so its own LiveData bindings behave alike.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarStoryDetailBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoadingData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarStoryDetailBinding Toolbar, int fieldId) {
        // Any change reported by the toolbar sets bit 0x1. That bit is outside the 0xe mask, so it
        // does not recompute the visibility. It only leads to another pass that ends in
        // executeBindingsOn(toolbar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A new LiveData value sets bit 0x2, which is inside the 0xe mask and so
                    // recomputes the visibility.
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
            // Copying and clearing under the lock means updates that arrive during the pass set
            // fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingDataViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsLoadingDataGetValue = null;
        boolean viewModelIsLoadingDataGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoadingData = null;
        jp.jaldavel.app.player.ui.channel.storydetail.report.ReportViewModel viewModel = mViewModel;

        // The 0xe mask is isLoadingData (0x2), viewModel (0x4) and invalidateAll (0x8). It leaves
        // out the toolbar's bit 0x1.
        if ((dirtyFlags & 0xeL) != 0) {



                // A null view model leaves the LiveData and its value null, and that later unboxes
                // to false.
                if (viewModel != null) {
                    // read viewModel.isLoadingData()
                    viewModelIsLoadingData = viewModel.isLoadingData();
                }
                // Observes the current LiveData in slot 1 and drops the earlier one when it
                // differs, so a replaced view model stops posting here.
                updateLiveDataRegistration(1, viewModelIsLoadingData);


                if (viewModelIsLoadingData != null) {
                    // read viewModel.isLoadingData().getValue()
                    viewModelIsLoadingDataGetValue = viewModelIsLoadingData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadingData().getValue())
                viewModelIsLoadingDataGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingDataGetValue);
            // Bits 0x20 and 0x10 only record which branch of the visibility choice was taken. They
            // are not read afterwards.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsLoadingDataGetValueBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadingData().getValue()) ? View.VISIBLE : View.GONE
                viewModelIsLoadingDataViewVISIBLEViewGONE = ((viewModelIsLoadingDataGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs only when one of the 0xe bits was set. A pass caused only by the toolbar leaves
            // the visibility as it is.
            this.viewLoading.setVisibility(viewModelIsLoadingDataViewVISIBLEViewGONE);
        }
        // Runs the toolbar's pending bindings after this binding's own, on every pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.isLoadingData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.isLoadingData().getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isLoadingData().getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

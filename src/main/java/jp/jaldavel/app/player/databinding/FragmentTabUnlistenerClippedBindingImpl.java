/*
 * Shows or hides three parts of the clipped unlistened-tab layout from Boolean observable fields
 * on its view model: scrollDownVisible drives btnScrollDown, scrollUpVisible drives btnScrollUp,
 * and isCompleteListener drives the RelativeLayout in slot 1. Field listeners, setViewModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later consumes
 * those bits, re-reads only the affected fields and updates only the matching views. Bits 0x1, 0x2
 * and 0x4 are the three fields, 0x8 is a new view model and 0x10 is a full refresh.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class FragmentTabUnlistenerClippedBindingImpl extends FragmentTabUnlistenerClippedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_un_listen and iv_done have no binding tag, so they are found by id into slots 4 and
        // 5.
        sViewsWithIds.put(R.id.rv_un_listen, 4);
        sViewsWithIds.put(R.id.iv_done, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Starts with every bit set so the binding is pending before anything runs; invalidateAll in
     * the constructor narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentTabUnlistenerClippedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the RelativeLayout and the two scroll buttons come from binding
        // tags (slots 0 to 3), and the list and image come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTabUnlistenerClippedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one per Boolean field. Slot 3 becomes btnScrollDown and slot 2
        // becomes btnScrollUp, following the base constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the lookup tags now that each view is held in a field.
        this.btnScrollDown.setTag(null);
        this.btnScrollUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the initial pass; until a view model is set, every Boolean reads as false and the
        // three views end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask that executeBindings tests, so a full refresh
                // recomputes and writes all three visibilities.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 58 and hands it to setViewModel; other ids return false. An
        // object of another type fails the cast with ClassCastException.
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.main.library.tabunlistener.TabUnListenerClippedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.library.tabunlistener.TabUnListenerClippedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so swapping the model re-reads and re-registers
            // all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        // Schedules the pass rather than running it, so several changes in a row can be applied
        // together.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot id used in updateRegistration; unknown slots return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScrollDownVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCompleteListener((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelScrollUpVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScrollDownVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollDownVisible, int fieldId) {
        // An ObservableField reports a set with fieldId 0; only that marks the dirty bit, and
        // every other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCompleteListener(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCompleteListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollUpVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollUpVisible, int fieldId) {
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
            // The flags are read and reset in one locked step, so a change made during the view
            // updates sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelScrollDownVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsCompleteListenerViewVISIBLEViewGONE = 0;
        jp.jaldavel.app.player.ui.main.library.tabunlistener.TabUnListenerClippedViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScrollDownVisible = null;
        java.lang.Boolean viewModelScrollUpVisibleGet = null;
        boolean viewModelScrollUpVisibleGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCompleteListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScrollUpVisible = null;
        int viewModelScrollUpVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelScrollDownVisibleGet = null;
        boolean viewModelScrollDownVisibleGetValue = false;
        java.lang.Boolean viewModelIsCompleteListenerGet = null;
        boolean viewModelIsCompleteListenerGetValue = false;

        // Skips all work when no bit is set; 0x1f is the union of the five input bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs for a full refresh, a new model or a scrollDownVisible change (0x10|0x8|0x1).
            // Example: a value of 0x2 alone skips this block and updates only the RelativeLayout.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.scrollDownVisible
                        viewModelScrollDownVisible = viewModel.getScrollDownVisible();
                    }
                    // With a null model the field is null, so slot 0 ends up with no field to
                    // listen to.
                    updateRegistration(0, viewModelScrollDownVisible);


                    // A null model, a null field or a null Boolean all unbox to false through
                    // safeUnbox, which maps to GONE.
                    if (viewModelScrollDownVisible != null) {
                        // read viewModel.scrollDownVisible.get()
                        viewModelScrollDownVisibleGet = viewModelScrollDownVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollDownVisible.get())
                    viewModelScrollDownVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollDownVisibleGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelScrollDownVisibleGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollDownVisible.get()) ? View.VISIBLE : View.GONE
                viewModelScrollDownVisibleViewVISIBLEViewGONE = ((viewModelScrollDownVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for a full refresh, a new model or an isCompleteListener change (0x10|0x8|0x2).
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCompleteListener
                        viewModelIsCompleteListener = viewModel.isCompleteListener();
                    }
                    updateRegistration(1, viewModelIsCompleteListener);


                    if (viewModelIsCompleteListener != null) {
                        // read viewModel.isCompleteListener.get()
                        viewModelIsCompleteListenerGet = viewModelIsCompleteListener.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCompleteListener.get())
                    viewModelIsCompleteListenerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCompleteListenerGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsCompleteListenerGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCompleteListener.get()) ? View.VISIBLE : View.GONE
                viewModelIsCompleteListenerViewVISIBLEViewGONE = ((viewModelIsCompleteListenerGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for a full refresh, a new model or a scrollUpVisible change (0x10|0x8|0x4).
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
                    viewModelScrollUpVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollUpVisibleGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelScrollUpVisibleGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollUpVisible.get()) ? View.VISIBLE : View.GONE
                viewModelScrollUpVisibleViewVISIBLEViewGONE = ((viewModelScrollUpVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write uses the mask that computed its value; without this guard, a view whose block
        // was skipped would receive the default 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnScrollDown.setVisibility(viewModelScrollDownVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnScrollUp.setVisibility(viewModelScrollUpVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setVisibility(viewModelIsCompleteListenerViewVISIBLEViewGONE);
        }
    }
}

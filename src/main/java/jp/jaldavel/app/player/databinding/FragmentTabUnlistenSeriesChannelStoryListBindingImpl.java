/*
 * Ties a tab layout's scroll-down button, scroll-up button and a RelativeLayout to three Boolean
 * observable fields on its view model. Each view is shown when its field is true and set to GONE
 * otherwise. All state lives in the mDirtyFlags bit set: field listeners, setViewModel and
 * invalidateAll each set a bit and ask for a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed. Bits 0x1, 0x2 and 0x4 mean one observable
 * changed, 0x8 means a new view model and 0x10 means a full refresh.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class FragmentTabUnlistenSeriesChannelStoryListBindingImpl extends FragmentTabUnlistenSeriesChannelStoryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag: the list goes into slot
        // 4 and the done image into slot 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_series_channel_story_un_listen, 4);
        sViewsWithIds.put(R.id.iv_done, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * -1 sets every bit, so the binding counts as pending from the start; the constructor's
     * invalidateAll then replaces it with the single full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentTabUnlistenSeriesChannelStoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a six-slot array: slots 0 to 3 come from
        // binding-tagged views, and slots 4 and 5 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTabUnlistenSeriesChannelStoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can listen to, matching the
        // registration ids 0, 1 and 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The tags on these views served only for the lookup by mapBindings, so they are cleared
        // once each view is stored.
        this.btnScrollDown.setTag(null);
        this.btnScrollUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass, so every view gets its initial visibility from whatever view
        // model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask tested in executeBindings
                // (0x19, 0x1a, 0x1c and 0x1f), so this one bit forces all three views to refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including right after construction and before the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is accepted, and it is routed to setViewModel; any other id returns
        // false so the caller knows nothing was set. A value of the wrong type makes the cast
        // throw ClassCastException.
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.channel.stories.tabunlisten.TabUnListenSeriesChannelStoryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.channel.stories.tabunlisten.TabUnListenSeriesChannelStoryListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three masks, so a new view model re-reads and re-registers
            // all three observables.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding that variable 58 changed; requestRebind then
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is scrollDownVisible, 1 is
        // isCompleteListener and 2 is scrollUpVisible. The return value reports whether the change
        // needs a rebind.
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
        // Only fieldId 0, the whole-value change an ObservableField reports when it is set, marks
        // the bit; any other id is ignored and returns false.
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
            // The bits are copied and cleared under the lock. A change that arrives while the
            // views are being updated therefore sets a fresh bit and triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelScrollDownVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsCompleteListenerViewVISIBLEViewGONE = 0;
        jp.jaldavel.app.player.ui.channel.stories.tabunlisten.TabUnListenSeriesChannelStoryListViewModel viewModel = mViewModel;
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

        // 0x1f is the union of all five bits; when none is set, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers a full refresh, a new view model or a scrollDownVisible change. Example:
            // dirtyFlags 0x4 (only scroll-up changed) skips this block and the 0x1a block, so only
            // btnScrollUp is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.scrollDownVisible
                        viewModelScrollDownVisible = viewModel.getScrollDownVisible();
                    }
                    // When there is no view model the field is null, so slot 0 is left without a
                    // listener on any earlier field.
                    updateRegistration(0, viewModelScrollDownVisible);


                    // A null view model, a null field or a null value each end up as false through
                    // safeUnbox, so the view becomes GONE.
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
            // 0x1a covers a full refresh, a new view model or an isCompleteListener change; this
            // decides the RelativeLayout's visibility.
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
            // 0x1c covers a full refresh, a new view model or a scrollUpVisible change.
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
        // Each setVisibility runs under the same mask that computed its value. A view is therefore
        // written only when its own result is fresh, and never with the default 0 (View.VISIBLE)
        // left behind by a skipped block.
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

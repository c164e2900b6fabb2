/*
 * Implements the reply-comment binding: it maps 18 view slots and pushes four variables into the
 * views through a nine-bit dirty mask. Each setter stores its value, sets one bit, notifies
 * listeners and requests a rebind; executeBindings later snapshots and clears the mask under the
 * lock, recomputes only the expressions whose bits are set, then updates the matching views and
 * finally runs the toolbar binding. The view model's isLoading observable is registered as local
 * field 0 so its changes rebind the loading overlay, and the toolbar is local field 1. The 0x40
 * bit, set by invalidateAll, is included in every view mask and forces a full pass.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentReplyCommentBindingImpl extends FragmentReplyCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots; the root at slot 0 includes toolbar_default, whose binding goes into
        // slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_default"},
            new int[] {6},
            new int[] {jp.jaldavel.app.player.R.layout.toolbar_default});
        // Slots 7 to 17 are views found by id that carry no expression; slots 1 to 5 are the bound
        // views found by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.cl_channel_story, 7);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.divider, 8);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.rv_comment, 9);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.ll_grayout, 10);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.layout_send_comment, 11);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.line_top, 12);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.edt_comment, 13);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_send_comment, 14);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_count_length, 15);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_can_not_share_twitter, 16);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.container_content, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Loading overlay with no id; it is reachable only here and its visibility follows
     * viewModel.isLoading.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public FragmentReplyCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentReplyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the isLoading observable and 1 for the toolbar binding.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[17]
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (jp.jaldavel.app.player.databinding.ToolbarDefaultBinding) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // Bound views lose the tags mapBindings used to find them; views reached only by id keep
        // theirs.
        this.cbAcceptShareOnTwitter.setTag(null);
        this.ivChannelIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvChannelName.setTag(null);
        this.tvStoryName.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches the toolbar and schedules
        // the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask tested in executeBindings (0x61, 0x60, 0x50, 0x44,
                // 0x48), so this one bit rebinds every view.
                mDirtyFlags = 0x40L;
        }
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false and a value of the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setChannelName((java.lang.String) variable);
        }
        else if (49 == variableId) {
            setStoryName((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setChannelImage((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ReplyCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelName(@Nullable java.lang.String ChannelName) {
        // Views are not touched here; the stored value is applied when executeBindings next sees
        // bit 0x4.
        this.mChannelName = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        // Only schedules a pass, so several setter calls in a row collapse into a single
        // executeBindings.
        super.requestRebind();
    }
    @Override
    public void setStoryName(@Nullable java.lang.String StoryName) {
        this.mStoryName = StoryName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setChannelImage(@Nullable java.lang.String ChannelImage) {
        this.mChannelImage = ChannelImage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ReplyCommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in both the 0x61 and 0x60 masks, so a new view model refreshes both the
            // overlay and the checkbox.
            mDirtyFlags |= 0x20L;
        }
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
        // Local field numbers match updateRegistration(0, ...) in executeBindings and the toolbar
        // registered by setContainedBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only a whole-value change of isLoading sets bit 0x1; other field ids return false so no
        // rebind is requested.
        if (fieldId == jp.jaldavel.app.player.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarDefaultBinding Toolbar, int fieldId) {
        if (fieldId == jp.jaldavel.app.player.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, so a setter running during this pass
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.String channelName = mChannelName;
        java.lang.String storyName = mStoryName;
        java.lang.String channelImage = mChannelImage;
        boolean viewModelUserPreferenceStatusShareOnTwitter = false;
        jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ReplyCommentViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingBoxedGet = null;
        jp.jaldavel.app.player.data.local.prefs.UserPreference viewModelUserPreference = null;
        boolean viewModelIsLoadingUnbox = false;

        // 0x61 is isLoading (0x1), viewModel (0x20) and full rebind (0x40); any of them recomputes
        // the overlay.
        if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Runs even when viewModelIsLoading is null, which drops the observer on any
                // previous observable and watches the new one.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingBoxedGet = viewModelIsLoading.get();
                }


                // read ViewModel.isLoading.get()
                viewModelIsLoadingUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingBoxedGet);
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelIsLoadingUnbox) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x60 is viewModel or full rebind; the preference is read but not registered, so a later
        // change to statusShareOnTwitter shows only after the view model is set again or
        // everything is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getUserPreference()
                    viewModelUserPreference = viewModel.getUserPreference();
                }


                if (viewModelUserPreference != null) {
                    // read viewModel.userPreference.statusShareOnTwitter
                    viewModelUserPreferenceStatusShareOnTwitter = viewModelUserPreference.getStatusShareOnTwitter();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With no view model or no preference the box is unchecked, since the value stays at
            // its false default.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAcceptShareOnTwitter, viewModelUserPreferenceStatusShareOnTwitter);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Runs for channelImage (0x10) or full rebind (0x40); a null image string is passed
            // through as is.
            jp.jaldavel.app.player.utils.BindingAdapterKt.setUrl(this.ivChannelIcon, channelImage);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Uses the value computed under the same 0x61 mask, so it is never applied stale.
            this.mboundView5.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // 0x44: channelName bit 0x4 or full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannelName, channelName);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // 0x48: storyName bit 0x8 or full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoryName, storyName);
        }
        // The toolbar runs on every pass regardless of these flags and after all of this layout's
        // views are set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): channelName
        flag 3 (0x8L): storyName
        flag 4 (0x10L): channelImage
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Keeps the share dialog's views in step with a ShareDialogViewModel: three observable fields of
 * the model drive the title text, the preview image and which share buttons are shown. A change to
 * the model reference or to one of its fields sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the instance lock, re-reads only the
 * values whose bits are set, and writes them to the views. The whole-model bit and the
 * invalidateAll bit belong to every mask, so either one forces all three fields to be read again.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class FragmentShareDialogBindingImpl extends FragmentShareDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the views that have no binding expression to slots 10 to 13 of the bindings
     * array, so that mapBindings can find them by id; slots 0 to 9 hold the views this class
     * writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.btn_frame, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.tvCancel, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * Collects the layout's views into a 14-slot array covering indices 0 to 13, which the private
     * constructor then casts and hands out.
     */
    public FragmentShareDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentShareDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three observable slots (0, 1, 2) registered in
        // executeBindings and dispatched in onFieldChange. Each cast assumes its slot holds that
        // view type, and a ClassCastException is thrown if it does not.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            );
        // Clears the tag of each view that receives bound values; the views found only by id
        // through sViewsWithIds keep their tags.
        this.btnCopPy.setTag(null);
        this.btnCoppyCloseChannel.setTag(null);
        this.btnFacebook.setTag(null);
        this.btnOther.setTag(null);
        this.btnTwitter.setTag(null);
        this.imgOgp.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        // invalidateAll must come after every view field is assigned, because the first full pass
        // of executeBindings writes to all of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with the single bit 0x10 instead of OR-ing it in. Because 0x10 is part of
     * the 0x19, 0x1a and 0x1c masks, the next pass re-reads the title, the image URL and the
     * close-channel state.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set; only executeBindings resets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 58 and routes it to setViewModel; any other id changes nothing and
     * returns false. A value under id 58 that is not a ShareDialogViewModel throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first and then sets bit 0x8, which every mask in executeBindings includes,
     * so all three observables are read again from the new model. A null model makes each of those
     * reads yield null or false.
     */
    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that variable 58 changed, then asks for the rebind.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Routes a change on a registered observable by its slot: 0 is the dialog title, 1 the image
     * URL and 2 the close-channel flag, matching the updateRegistration calls. An unknown slot
     * returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOgpImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCloseChannel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the title bit 0x1 only for field id 0, the id an ObservableField reports when its whole
     * value is set; any other id returns false and causes no rebind. The two handlers below apply
     * the same rule to bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelDialogTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelDialogTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOgpImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelOgpImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCloseChannel(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCloseChannel, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDialogTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDialogTitle = null;
        int viewModelIsCloseChannelInt3Int0 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCloseChannel = null;
        java.lang.String viewModelOgpImageUrlGet = null;
        jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareDialogViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelOgpImageUrl = null;
        int viewModelIsCloseChannelGetViewGONEViewVISIBLE = 0;
        int viewModelOgpImageUrlEMPTYViewGONEViewVISIBLE = 0;
        boolean viewModelIsCloseChannelGet = false;
        int viewModelIsCloseChannelCANCELLABLE = 0;

        // 0x1f covers all five flag bits; when none is set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after setViewModel the flags are 0x8, and 0x8 & 0x19 is nonzero, so the
            // title is re-read. After only an image URL change the flags are 0x2, and 0x2 & 0x19
            // is zero, so this step is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dialogTitle
                        viewModelDialogTitle = viewModel.getDialogTitle();
                    }
                    // Points slot 0 at the current title field so that later set calls reach
                    // onFieldChange; registering null, which happens when the model is null, drops
                    // the listener from the previous field.
                    updateRegistration(0, viewModelDialogTitle);


                    if (viewModelDialogTitle != null) {
                        // read viewModel.dialogTitle.get()
                        viewModelDialogTitleGet = viewModelDialogTitle.get();
                    }
            }
            // The URL decides imgOgp's visibility. A null URL, whether it comes from a null model,
            // a null field or an unset value, hides the image; any non-null string, even an empty
            // one, shows it.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ogpImageUrl
                        viewModelOgpImageUrl = viewModel.getOgpImageUrl();
                    }
                    updateRegistration(1, viewModelOgpImageUrl);


                    if (viewModelOgpImageUrl != null) {
                        // read viewModel.ogpImageUrl.get()
                        viewModelOgpImageUrlGet = viewModelOgpImageUrl.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelOgpImageUrlGet == null) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewModel.ogpImageUrl.get() == null ? View.GONE : View.VISIBLE
                    viewModelOgpImageUrlEMPTYViewGONEViewVISIBLE = ((viewModelOgpImageUrlGet == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Every close-channel result comes from one boolean. True hides the copy, Facebook,
            // Other and Twitter buttons, shows btnCoppyCloseChannel and sets a weight sum of 3;
            // false does the reverse and sets a weight sum of 0.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCloseChannel
                        viewModelIsCloseChannel = viewModel.isCloseChannel();
                    }
                    updateRegistration(2, viewModelIsCloseChannel);


                    // safeUnbox turns a null Boolean into false, so an unset field behaves like
                    // false.
                    if (viewModelIsCloseChannel != null) {
                        // read viewModel.isCloseChannel.get()
                        viewModelIsCloseChannelGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCloseChannel.get());
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsCloseChannelGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isCloseChannel.get() ? View.GONE : View.VISIBLE
                    viewModelIsCloseChannelGetViewGONEViewVISIBLE = ((viewModelIsCloseChannelGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isCloseChannel.get() ? 3 : 0
                    viewModelIsCloseChannelInt3Int0 = ((viewModelIsCloseChannelGet) ? (3) : (0));
                    // read viewModel.isCloseChannel.get() ? View.VISIBLE : View.GONE
                    viewModelIsCloseChannelCANCELLABLE = ((viewModelIsCloseChannelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write block uses the same mask as the read that computed its values, and every such
        // mask lies inside 0x1f. As a result the default locals (0, null, false) are never written
        // in place of values that were not recomputed.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnCopPy.setVisibility(viewModelIsCloseChannelGetViewGONEViewVISIBLE);
            this.btnCoppyCloseChannel.setVisibility(viewModelIsCloseChannelCANCELLABLE);
            this.btnFacebook.setVisibility(viewModelIsCloseChannelGetViewGONEViewVISIBLE);
            this.btnOther.setVisibility(viewModelIsCloseChannelGetViewGONEViewVISIBLE);
            this.btnTwitter.setVisibility(viewModelIsCloseChannelGetViewGONEViewVISIBLE);
            // A weight sum of 0 leaves the LinearLayout to total its children's weights itself; 3
            // fixes the total at three.
            this.linearLayout.setWeightSum(viewModelIsCloseChannelInt3Int0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.imgOgp.setVisibility(viewModelOgpImageUrlEMPTYViewGONEViewVISIBLE);
            // Passes the same possibly null URL that set imgOgp's visibility to the app's
            // imageUrlUntilGone adapter, which applies it to mboundView3.
            jp.jaldavel.app.player.utils.BindingAdapterKt.imageUrlUntilGone(this.mboundView3, viewModelOgpImageUrlGet);
        }
        // tvTitle receives null when either the model or its title field is null.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelDialogTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dialogTitle
        flag 1 (0x2L): viewModel.ogpImageUrl
        flag 2 (0x4L): viewModel.isCloseChannel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

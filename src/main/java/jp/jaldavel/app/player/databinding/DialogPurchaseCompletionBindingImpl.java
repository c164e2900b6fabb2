/*
 * Binds a Channel to the purchase-completion dialog layout, filling one text view with the
 * channel's name and exposing the other views as plain references. setPlChannel stores the
 * channel, raises a dirty bit and requests a rebind, and the later executeBindings pass snapshots
 * and clears the bits and writes the name into the text view. The constructor maps the inflated
 * tree into a 12-slot array and hands the slots to the parent class. It then calls invalidateAll,
 * so the first pass writes the text view even when no channel has been set.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class DialogPurchaseCompletionBindingImpl extends DialogPurchaseCompletionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout ids map to fixed slots in the bindings array. Slots 0 and 1 have no entry here:
        // the root and the bound name view are found by mapBindings without one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_navigation, 3);
        sViewsWithIds.put(R.id.img_avatar_channel, 4);
        sViewsWithIds.put(R.id.img_premium, 5);
        sViewsWithIds.put(R.id.txt_thanks, 6);
        sViewsWithIds.put(R.id.txt_share_attention, 7);
        sViewsWithIds.put(R.id.img_ogp, 8);
        sViewsWithIds.put(R.id.btn_twitter, 9);
        sViewsWithIds.put(R.id.btn_facebook, 10);
        sViewsWithIds.put(R.id.btn_close, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPurchaseCompletionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the slot count, covering indices 0 to 11, the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogPurchaseCompletionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type actually stored at that slot. The 0 says no
        // observable fields are tracked, which fits onFieldChange handling none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the name view removes the markers that were used to
        // locate them while mapping.
        this.mboundView0.setTag(null);
        this.txtChannelName.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit, so the first pass writes the name view even if setPlChannel is
        // never called; the text is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits, which loses nothing because 0x2 alone
                // already forces every binding in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only id 41 is accepted. A value that is not a Channel throws ClassCastException, and any
        // other id returns false and changes nothing.
        if (41 == variableId) {
            setPlChannel((jp.jaldavel.app.player.model.Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlChannel(@Nullable jp.jaldavel.app.player.model.Channel PlChannel) {
        this.mPlChannel = PlChannel;
        synchronized(this) {
            // Example: after construction the flags are 0x2, and this makes them 0x3. Either bit
            // alone passes the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the same lock means a bit raised after this point is not
            // lost; it schedules another pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jaldavel.app.player.model.Channel plChannel = mPlChannel;
        java.lang.String plChannelName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null channel leaves the name null, and the text view is still set, to null
                // text, rather than skipped.
                if (plChannel != null) {
                    // read plChannel.name
                    plChannelName = plChannel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChannelName, plChannelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plChannel
        flag 1 (0x2L): null
    flag mapping end*/
}

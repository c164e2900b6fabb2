/*
 * Fills slots 1 to 4 from the ids in sViewsWithIds and slot 0 from the root, then tracks work in
 * one dirty word: bit 0x1 for a new channel and bit 0x2 for a full rebind. setVariable routes
 * BR.channel to setChannel, which stores the value, sets its bit and schedules a rebind.
 * executeBindings then only clears the word, since no view reads the channel. Because the
 * constructor ends with invalidateAll, hasPendingBindings reports true until the first pass runs.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.BR;
import jp.jaldavel.app.player.R;

/**
 * Binds dialog_paystory_purchase_completion. The dialog writes the texts and the avatar itself; no
 * view reads the channel variable.
 */
public class DialogPaystoryPurchaseCompletionBindingImpl extends DialogPaystoryPurchaseCompletionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot mapBindings writes that view into. The private constructor casts
        // by these indices, so slot 4 must stay btnClose and slot 1 must stay imgAvatarChannel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_avatar_channel, 1);
        sViewsWithIds.put(R.id.txt_send_from_message, 2);
        sViewsWithIds.put(R.id.txt_thanks, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPaystoryPurchaseCompletionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root and imgAvatarChannel, txtSendFromMessage, txtThanks, btnClose.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPaystoryPurchaseCompletionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange has no id to dispatch and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the whole word becomes the full-rebind bit whatever
                // channel change was pending.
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
        // Any other id returns false so the caller can tell the variable was not taken; an object
        // that is not a Channel fails the cast with ClassCastException.
        if (BR.channel == variableId) {
            setChannel((jp.jaldavel.app.player.model.Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable jp.jaldavel.app.player.model.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // The lock pairs with executeBindings and hasPendingBindings, which read and clear the
            // same word.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view of this layout reads the variable; the flags only mark a pending pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}

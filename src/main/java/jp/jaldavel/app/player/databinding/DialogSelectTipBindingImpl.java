/*
 * Implements the tip dialog's binding by loading the channel's image into the round avatar view
 * whenever the channel changes or all bindings are invalidated. setChannel stores the value,
 * raises bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings snapshots
 * and clears the bits under a lock. If either bit was set, it reads channel.getImage() and passes
 * the result to the setUrl binding adapter. Every other view is handed to the parent as a plain
 * reference.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;

public class DialogSelectTipBindingImpl extends DialogSelectTipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 14 come from these ids. Slot 0, the ScrollView root, and slot 1, the avatar,
        // have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cc_tip_dialog, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.tv_title_tip_amount, 4);
        sViewsWithIds.put(R.id.item0, 5);
        sViewsWithIds.put(R.id.item1, 6);
        sViewsWithIds.put(R.id.item2, 7);
        sViewsWithIds.put(R.id.custom_item, 8);
        sViewsWithIds.put(R.id.tv_title_tip_message, 9);
        sViewsWithIds.put(R.id.edt_thanks_message, 10);
        sViewsWithIds.put(R.id.tv_tip_message_text_count, 11);
        sViewsWithIds.put(R.id.btn_cancel, 12);
        sViewsWithIds.put(R.id.btn_submit_tip, 13);
        sViewsWithIds.put(R.id.view_loading, 14);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogSelectTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogSelectTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor's parameters, not slot order. For example,
        // bindings[12] is the cancel button and comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (jp.jaldavel.app.player.ui.billing.support.view.TipItemView) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (jp.jaldavel.app.player.ui.billing.support.view.TipItemView) bindings[5]
            , (jp.jaldavel.app.player.ui.billing.support.view.TipItemView) bindings[6]
            , (jp.jaldavel.app.player.ui.billing.support.view.TipItemView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (jp.jaldavel.app.player.ui.widget.LoadingView) bindings[14]
            );
        // The avatar and the root are both reached through slots without ids, so their locating
        // tags are cleared here.
        this.imgAvatarChannel.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the invalidate bit, so the first pass sets the avatar URL, which is null until a
        // channel is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 6 maps to setChannel. Other ids return false and change nothing, and a
        // value that is not a Channel throws ClassCastException.
        if (6 == variableId) {
            setChannel((Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChannel(@Nullable Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // ORs in the channel bit, so a pending invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 6 changed, before the rebind is queued.
        notifyPropertyChanged(6);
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
            // Snapshot and clear happen under one lock, so a setChannel call that races with this
            // pass raises a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Channel channel = mChannel;
        java.lang.String channelImage = null;

        // Example: after construction and then setChannel(c), the flags are 0x2 | 0x1 = 0x3. This
        // pass reads c.getImage() once and leaves the flags at 0, so hasPendingBindings returns
        // false.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null channel the URL stays null and is still passed on, so setUrl
                // receives null rather than being skipped.
                if (channel != null) {
                    // read channel.image
                    channelImage = channel.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            jp.jaldavel.app.player.utils.BindingAdapterKt.setUrl(this.imgAvatarChannel, channelImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}

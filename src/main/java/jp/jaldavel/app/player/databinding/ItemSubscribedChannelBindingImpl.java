/*
 * Binds a subscribed-channel list item: the channel's name and a formatted membership number fill
 * two text views, and an image URL is loaded into an image view. Each setter stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears
 * those bits under the lock and refreshes only the views whose inputs changed. The constructor
 * calls invalidateAll after mapping the views, so the first pass updates every bound view.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.jaldavel.app.player.R;

public class ItemSubscribedChannelBindingImpl extends ItemSubscribedChannelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression get fixed slots 4 to 7 in the bindings
        // array. mapBindings is called with a size of 8, and the constructor's casts show slot 0
        // is the root container, slot 1 the image and slots 2 and 3 the two text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.img_ogp_premium_membership, 4);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.container_channel, 5);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_share, 6);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.divider, 7);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemSubscribedChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSubscribedChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.itemContent.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.txtChannelName.setTag(null);
        this.txtDate.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the views show the current channel and URL values (null at
        // first) instead of the layout's own contents.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit, and it replaces the initial all-ones value. Both
                // masks in executeBindings (0x5 and 0x6) include it, so a full invalidate updates
                // the texts and the image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by numeric id to the matching setter; each setter passes the same id
        // to notifyPropertyChanged. An unknown id returns false and changes nothing.
        if (6 == variableId) {
            setChannel((jp.jaldavel.app.player.model.Channel) variable);
        }
        else if (40 == variableId) {
            setOgpImageUrl((java.lang.String) variable);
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
            // The bit is ORed in so a pending URL change is not lost. Example: setChannel followed
            // by setOgpImageUrl leaves the flags at 0x3, and both branches in executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setOgpImageUrl(@Nullable java.lang.String OgpImageUrl) {
        this.mOgpImageUrl = OgpImageUrl;
        synchronized(this) {
            // Alone, 0x2 matches the 0x6 mask (image reload) but not 0x5, so the two texts are
            // left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so there are no observed fields and
        // never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter call made during this pass sets fresh
        // bits for the next rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jaldavel.app.player.model.Channel channel = mChannel;
        java.lang.String ogpImageUrl = mOgpImageUrl;
        java.lang.String txtDateChannelChannelN0 = null;
        java.lang.String channelName = null;
        int channelMembershipNumber = 0;

        // Mask 0x5 covers the channel bit and the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null channel the name stays null and the number stays 0, so txtDate still
                // gets the membership format filled with 0.
                if (channel != null) {
                    // read channel.name
                    channelName = channel.getName();
                    // read channel.membershipNumber
                    channelMembershipNumber = channel.getMembershipNumber();
                }


                // read txtDate.getResources().getString(R.string.format_membership_number, channel.membershipNumber ?: 0)
                txtDateChannelChannelN0 = txtDate.getResources().getString(R.string.format_membership_number,
                    channelMembershipNumber);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for the URL bit or the full-rebind bit (mask 0x6). A channel-only change (0x1 &
            // 0x6 = 0) skips the image reload.
            jp.jaldavel.app.core.utils.ViewBindingsKt.loadImageWithPlaceholder(this.mboundView1, ogpImageUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the same 0x5 mask as the block above, so the texts are only written in a pass
            // where their values were computed.
            TextViewBindingAdapter.setText(this.txtChannelName, channelName);
            TextViewBindingAdapter.setText(this.txtDate, txtDateChannelChannelN0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): ogpImageUrl
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Renders a Channel into a list row of avatar, channel name and speaker name inside a
 * ConstraintLayout, and matches ItemFollowingChannelBindingImpl line for line. Changes flow
 * through mDirtyFlags: setChannel ORs in 0x1, invalidateAll assigns 0x2, and both then request a
 * rebind, with all flag access under synchronized(this). executeBindings takes and clears the
 * flags, pulls name, image and personality name from the channel, and writes them to the views.
 * Like the other variants it is used through ItemFollowingChannelBinding.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.model.Personality;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemFollowingChannelBindingSw800dpImpl extends ItemFollowingChannelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemFollowingChannelBindingSw800dpImpl(DataBindingComponent bindingComponent, View root) {
        // Slots come from binding tags because no include or id tables are given; 4 slots hold the
        // root, avatar, channel name and speaker name in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFollowingChannelBindingSw800dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the binding tags on the four views once they are captured.
        this.imgAvatarChannel.setTag(null);
        this.itemContent.setTag(null);
        this.txtChannelName.setTag(null);
        this.txtSpeakerName.setTag(null);

        setRootTag(root);
        // Starts fully dirty with 0x2, so a row with no channel still gets its views written, all
        // with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting -1L with exactly 0x2 rather than OR-ing into it.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 is routed to setChannel; any other id reports false so the caller knows it was not
        // handled here.
        if (6 == variableId) {
            setChannel((Channel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setChannel(Channel Channel) {
        this.mChannel = Channel;
        synchronized (this) {
            // The 0x1 bit marks a new channel; OR keeps an outstanding 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        // No observable fields are tracked (a local field count of 0), so there is never a field
        // change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together means concurrent setChannel bits are kept for
            // the next pass rather than cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Channel channel = mChannel;
        String channelName = null;
        String channelImage = null;
        Personality channelPersonality = null;
        String channelPersonalityName = null;

        // Mask 0x3 catches the channel bit and the invalidate bit; flags of 0 skip both blocks and
        // the views keep their current content.
        if ((dirtyFlags & 0x3L) != 0) {
            if (channel != null) {
                channelName = channel.getName();
                channelImage = channel.getImage();
                channelPersonality = channel.getPersonality();
            }
            // Without a personality the speaker name is null, and a null channel leaves all three
            // strings null.
            if (channelPersonality != null) {
                channelPersonalityName = channelPersonality.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Forwards the image string, null included, to BindingAdapterKt.setUrl.
            BindingAdapterKt.setUrl(this.imgAvatarChannel, channelImage);
            TextViewBindingAdapter.setText(this.txtChannelName, channelName);
            TextViewBindingAdapter.setText(this.txtSpeakerName, channelPersonalityName);
        }
    }
}

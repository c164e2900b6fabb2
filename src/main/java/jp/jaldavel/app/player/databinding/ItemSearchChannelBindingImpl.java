/*
 * Fills a search channel row from a Channel: avatar image, follow button state and a formatted
 * follower count. setChannel stores the channel, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under a lock and, when
 * either is set, reads the channel once and writes the three views. The views for the name,
 * speaker and introduction are only looked up by id and get no values here.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemSearchChannelBindingImpl extends ItemSearchChannelBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4–8 are found by view id; slots 0–3 are the bound views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_right, 4);
        sViewsWithIds.put(R.id.txt_channel_name, 5);
        sViewsWithIds.put(R.id.txt_speaker_name, 6);
        sViewsWithIds.put(R.id.txt_channel_introduce, 7);
        sViewsWithIds.put(R.id.group_listen, 8);
    }

    public ItemSearchChannelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot into the superclass parameter at its position, clears the tags of the bound
     * views, and then calls invalidateAll so the first pass fills the row.
     */
    private ItemSearchChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.btnFollow.setTag(null);
        this.imgAvatarChannel.setTag(null);
        this.itemContent.setTag(null);
        this.txtFollowerCount.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 6 sets the channel; any other id reports false and leaves the binding unchanged.
        if (6 == variableId) {
            setChannel((jp.jaldavel.app.player.model.Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(jp.jaldavel.app.player.model.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields of the channel are observed, so changes made inside a Channel show only after
        // another setChannel call.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags inside the lock means a setChannel during the pass leaves
        // its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelImage = null;
        long androidxDatabindingViewDataBindingSafeUnboxChannelFollowerCount = 0;
        java.lang.String pluralTemp0ExecuteDatePlusStringGetInstanceFormatLongAndroidxDatabindingViewDataBindingSafeUnboxChannelFollowerCount = null;
        boolean channelFollowing = false;
        jp.jaldavel.app.player.model.Channel channel = mChannel;

        if ((dirtyFlags & 0x3L) != 0) {
        if (channel != null) {
            // read Channel.image
            channelImage = channel.getImage();
            // read Channel.followerCount
            androidxDatabindingViewDataBindingSafeUnboxChannelFollowerCount = channel.getFollowerCount();
            // read Channel.following
            channelFollowing = channel.isFollowing();
        }

        // The count is formatted even when the channel is null, in which case the format_count
        // pattern is applied to the default 0.
        pluralTemp0ExecuteDatePlusStringGetInstanceFormatLongAndroidxDatabindingViewDataBindingSafeUnboxChannelFollowerCount = String.format(this.txtFollowerCount.getResources().getString(R.string.format_count), androidxDatabindingViewDataBindingSafeUnboxChannelFollowerCount);
    }
        // Views are written only when a dirty bit was taken, so a pass with nothing new leaves
        // them untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterKt.setFollowStatus(this.btnFollow, channelFollowing);
            BindingAdapterKt.setUrl(this.imgAvatarChannel, channelImage);
            TextViewBindingAdapter.setText(this.txtFollowerCount, pluralTemp0ExecuteDatePlusStringGetInstanceFormatLongAndroidxDatabindingViewDataBindingSafeUnboxChannelFollowerCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills a series channel card from a ChannelWithNewStoryNotice and a stay-free-ticket flag. The
 * flag setter marks bit 0x1, the channel setter marks 0x2, and invalidateAll marks 0x4.
 * executeBindings unwraps the inner Channel and recomputes the avatar, names, badge and ticket
 * views only for bits 0x2 or 0x4. The zero-yen mark needs both the channel and the flag, so it is
 * refreshed for any bit.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.model.ChannelWithNewStoryNotice;
import jp.jaldavel.app.player.model.Personality;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

@SuppressWarnings("unchecked")
public class ItemSeriesChannelCardBindingImpl extends ItemSeriesChannelCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression, mapped to slots 8 to 11 so mapBindings can place
     * them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_item, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.ll_badge, 10);
        sViewsWithIds.put(R.id.pb_channel_ticket_status, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ItemSeriesChannelCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 12 slots, and slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSeriesChannelCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivStayStory.setTag(null);
        this.layoutAvatar.setTag(null);
        this.layoutChannelTicketStatus.setTag(null);
        this.layoutZeroYenPlusMark.setTag(null);
        // The root layout is held only here; contentItem is a different view, the one in slot 8.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChannelTicketStatus.setTag(null);
        this.tvSpeakerName.setTag(null);
        this.txtStoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 4 lies inside both the 0x6 and 0x7 masks, so a full refresh rewrites every
            // view.
            mDirtyFlags = 4L;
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
        // Id 20 is the stay-free-ticket flag and id 6 the channel; any other id returns false.
        if (20 == variableId) {
            setIsHavingStayFreeTicket((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setChannel((ChannelWithNewStoryNotice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHavingStayFreeTicket(Boolean IsHavingStayFreeTicket) {
        this.mIsHavingStayFreeTicket = IsHavingStayFreeTicket;
        synchronized(this) {
            // A flag-only change sets just 0x1, which misses the 0x6 mask, so only the zero-yen
            // mark is redrawn.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setChannel(ChannelWithNewStoryNotice Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // 0x2 falls in both masks, so a new channel redraws the whole card.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so every view in this pass uses the same
        // snapshot.
        Boolean isHavingStayFreeTicket = mIsHavingStayFreeTicket;
        ChannelWithNewStoryNotice channel1 = mChannel;
        boolean isHavingStayFreeTicketUnboxed = false;
        Channel channel = null;
        String channelImage = null;
        String channelName = null;
        String channelStayTicketValid = null;
        String personalityName = null;
        Drawable badgeDrawable = null;
        int stayVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // read ViewDataBinding.safeUnbox(isHavingStayFreeTicket)
                isHavingStayFreeTicketUnboxed = ViewDataBinding.safeUnbox(isHavingStayFreeTicket);
                // The inner channel is read for any dirty bit, because the zero-yen mark below
                // needs it even when only the flag changed.
                if (channel1 != null) {
                    // read channel.channel
                    channel = channel1.getChannel();
                }

            // Example: with dirty flags 0x1 this block is skipped, and so is the write block that
            // uses its results, so the null locals never reach the views.
            if ((dirtyFlags & 0x6L) != 0) {
                boolean channelIsStayFreeTicket = false;
                boolean channelIsStay = false;
                Personality personality = null;

                    // A null wrapper or null inner channel leaves the texts null and both badge
                    // flags false.
                    if (channel != null) {
                        // read channel.image
                        channelImage = channel.getImage();
                        // read channel.name
                        channelName = channel.getName();
                        // read channel.isStayFreeTicket
                        channelIsStayFreeTicket = channel.isStayFreeTicket();
                        // read channel.stayTicketValid
                        channelStayTicketValid = channel.getStayTicketValid();
                        // read channel.isStay
                        channelIsStay = channel.isStay();
                        // read channel.personality
                        personality = channel.getPersonality();
                    }

                if (channelIsStayFreeTicket) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if (channelIsStay) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // ticket badge for a free ticket, stay badge otherwise
                badgeDrawable = AppCompatResources.getDrawable(this.ivStayStory.getContext(), channelIsStayFreeTicket ? R.drawable.ic_badge_ticket : R.drawable.ic_badge_stay);
                // read channel.isStay ? View.VISIBLE : View.GONE
                stayVisibility = channelIsStay ? View.VISIBLE : View.GONE;
                // A missing personality gives null speaker text instead of throwing.
                personalityName = personality != null ? personality.getName() : null;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivStayStory, badgeDrawable);
            this.ivStayStory.setVisibility(stayVisibility);
            BindingAdapterKt.setUrl(this.layoutAvatar, channelImage);
            this.layoutChannelTicketStatus.setVisibility(stayVisibility);
            // The raw stayTicketValid string is handed over as it is; it is null when there is no
            // channel.
            BindingAdapterKt.setRemainWaitStayTime(this.tvChannelTicketStatus, channelStayTicketValid);
            this.tvSpeakerName.setText(personalityName);
            TextViewBindingAdapter.setText(this.txtStoryName, channelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The channel passed here can be null when no wrapper is set, and the flag is false
            // when it is unset.
            BindingAdapterKt.setZeroYenPlusMarkVisibility(this.layoutZeroYenPlusMark, channel, isHavingStayFreeTicketUnboxed);
        }
    }
}

/*
 * Fills one search-result row from a Channel and the Story it holds. Setting the channel or
 * calling invalidateAll marks bits in mDirtyFlags and schedules a rebind. executeBindings then
 * takes those flags, reads every channel and story field once, and works out the visibilities from
 * the story's public type and hash tags. It then writes all views together. Bit 0x1 stands for a
 * channel change and bit 0x2 for a full refresh, and either one updates every bound view.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.core.utils.ViewBindingsKt;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.model.PublicType;
import jp.jaldavel.app.player.model.Story;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemSearchStoryBindingImpl extends ItemSearchStoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, each mapped to its slot (10 to 13) in the
     * bindings array so mapBindings can place them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.group_time_story, 11);
        sViewsWithIds.put(R.id.rv_chapters, 12);
        sViewsWithIds.put(R.id.cl_channel_title, 13);
    }
    // views
    private final TextView mboundView4;
    /**
     * The views in slots 4 to 6 have no id and are reached only through their slot: 4 shows the
     * duration, 5 the publish date and 6 the play count.
     */
    private final TextView mboundView5;
    private final TextView mboundView6;

    /**
     * Bit 0x1 is set by setChannel and bit 0x2 by invalidateAll; the constructor's invalidateAll
     * replaces this starting value with 2.
     */
    private long mDirtyFlags = -1L;
    public ItemSearchStoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills 14 slots, with slot 0 being the root
        // layout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemSearchStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // These views are already captured in the fields, so their tags are cleared here.
        this.imgAvatarChannel.setTag(null);
        this.itemContent.setTag(null);
        this.ivPayStory.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.txtChannelName.setTag(null);
        this.txtHashTag.setTag(null);
        this.txtPremiumTargetMonth.setTag(null);
        this.txtStoryName.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Forces a first pass even before any channel is set, so the views start empty and the
        // hash-tag label starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any pending bits, and the value 2 falls inside
            // the 0x3 mask, so the next pass rewrites everything.
            mDirtyFlags = 2L;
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
        // Variable id 6 is the channel; any other id returns false, meaning this binding did not
        // take the value.
        if (6 == variableId) {
            setChannel((Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear it,
            // so a change made during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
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
            // Copying the flags and zeroing them in one locked step means a setter that runs
            // during this pass marks fresh bits and triggers another rebind rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Channel channel = mChannel;
        String channelImage = null;
        String channelName = null;
        String storyName = null;
        long storyParsedTotalDurationString = 0;
        String storyBackNumber = null;
        String storyThisMonth = null;
        String storyPublished = null;
        long storyPlayCount = 0;
        boolean isPremium = false;
        int hashTagVisibility = 0;
        int payStoryVisibility = 0;
        int playCountVisibility = 0;

        // Either a channel change (0x1) or a full refresh (0x2) makes every value below
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            int premiumType = PublicType.PREMIUM.getType();
            int regularType = PublicType.REGULAR.getType();
            int paystoreType = PublicType.PAYSTORY.getType();
            Story channelStory = null;
            int channelStoryPublicType = 0;
            boolean channelStoryHasHashTags = false;

            // With a null channel, the story is also null, so the text values stay null, the
            // numbers stay 0 and the public type compares as 0.
            if (channel != null) {
                // read channel.name
                channelName = channel.getName();
                // read channel.story
                channelStory = channel.getStory();
                // read channel.image
                channelImage = channel.getImage();
            }

            if (channelStory != null) {
                // read channel.story.name
                storyName = channelStory.getName();
                // read channel.story.totalDurationStory()
                storyParsedTotalDurationString = channelStory.totalDurationStory();
                // read channel.story.publicType
                channelStoryPublicType = channelStory.getPublicType();
                // read channel.story.backNumber
                storyBackNumber = channelStory.getBackNumber();
                // read channel.story.published
                storyPublished = channelStory.getPublished();
                // read channel.story.playCount
                storyPlayCount = channelStory.getPlayCount();
                // read channel.story.hasHashTags
                channelStoryHasHashTags = channelStory.hasHashTags();
                // read channel.story.thisMonth
                storyThisMonth = channelStory.getThisMonth();
            }

            if (channelStoryHasHashTags) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            // Each flag is a plain equality against one PublicType value, so a story whose type
            // matches PAYSTORY shows the pay icon, and its play count stays GONE unless REGULAR
            // has the same type value.
            boolean isRegular = channelStoryPublicType == regularType;
            boolean isPayStory = channelStoryPublicType == paystoreType;
            isPremium = channelStoryPublicType == premiumType;
            // No story, or a story without hash tags, hides the hash-tag label entirely rather
            // than leaving a blank gap.
            hashTagVisibility = channelStoryHasHashTags ? View.VISIBLE : View.GONE;

            if (isRegular) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            if (isPayStory) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }

            payStoryVisibility = isPayStory ? View.VISIBLE : View.GONE;
            // the play count is only shown for regular stories
            playCountVisibility = isRegular ? View.VISIBLE : View.GONE;
        }
        // All view writes sit behind the same 0x3 mask, so they run exactly when the values above
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setUrl(this.imgAvatarChannel, channelImage);
            this.ivPayStory.setVisibility(payStoryVisibility);
            // The total duration is handed over as the long from totalDurationStory; it is 0 when
            // there is no story.
            ViewBindingsKt.bindRemainTime(this.mboundView4, storyParsedTotalDurationString);
            ViewBindingsKt.bindParsedDate(this.mboundView5, storyPublished);
            ViewBindingsKt.bindPlayCountLabel(this.mboundView6, storyPlayCount);
            this.mboundView6.setVisibility(playCountVisibility);
            TextViewBindingAdapter.setText(this.txtChannelName, channelName);
            this.txtHashTag.setVisibility(hashTagVisibility);
            // isPremium is true only when the public type equals PREMIUM's type, and it is passed
            // together with the back number and this month's value.
            BindingAdapterKt.setPremiumTargetMonthText(this.txtPremiumTargetMonth, true, storyBackNumber, storyThisMonth, isPremium);
            TextViewBindingAdapter.setText(this.txtStoryName, storyName);
        }
    }

}

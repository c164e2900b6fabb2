/*
 * Binds a Channel and three Boolean flags onto the views of a series story card. The constructors
 * map the inflated view tree into a 26-slot array, hand the views to the superclass, clear their
 * binding tags and queue a first full bind. Each tracked setter stores its value, ORs one bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and refreshes only the groups of views whose inputs changed, using the name, clip
 * state, back number, month and public type of the Channel's story.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemStoryListSeriesBindingHdpiImpl extends ItemStoryListSeriesBinding {

    /**
     * No included layouts, so mapBindings walks only this view tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no bound expression to slots 14 to 25 of the bindings array;
     * the 14 slots below hold the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.view_margin_top, 14);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_publish_date, 15);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.content_item, 16);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.overlay_view, 17);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.group_remaining_time, 18);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_story_remain_time, 19);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.iv_finished_listen, 20);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.pb_story_progress, 21);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.view_wrap_clipped, 22);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.barrier_right_content, 23);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.iv_play_next, 24);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.divider, 25);
    }

    public ItemStoryListSeriesBindingHdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the slot count: 14 bound views plus the 12 id-only views mapped above. Every index
        // in the map and in the super call must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemStoryListSeriesBindingHdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to handle.
        // Each later argument is an array slot cast to the view type the superclass expects, so a
        // layout with another view type at a slot fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[17]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[22]
            );
        // mapBindings found the bound views by their tags; these calls clear the tags once the
        // slots are filled.
        this.btnClip.setTag(null);
        this.btnPlay.setTag(null);
        this.clSeriesStoryCard.setTag(null);
        this.ivPayStory.setTag(null);
        this.ivStayFreeTicketStatus.setTag(null);
        this.ivStayStory.setTag(null);
        this.layoutAvatar.setTag(null);
        this.llBadge.setTag(null);
        this.tvPremiumTargetMonth.setTag(null);
        this.tvPrice.setTag(null);
        this.tvStayStoryFree.setTag(null);
        this.tvStayStoryListenLimit.setTag(null);
        this.tvStayStoryPurchased.setTag(null);
        this.txtStoryName.setTag(null);
        // Links this binding to the root view; invalidateAll then queues the first bind with every
        // view group marked dirty.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing into them. 0x80 alone means everything, because every
     * guard in executeBindings (0x88, 0x8a, 0xb8) contains that bit. The constructor's call also
     * overwrites the all-ones starting value of mDirtyFlags with 0x80.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, read under the same lock the setters
     * use.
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
     * Routes a variable id to its setter and returns false for any id not listed, leaving state
     * unchanged. A value of the wrong type throws ClassCastException at the cast, while a null
     * passes the cast and is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (28 == variableId) {
                setIsShowHashTag((Boolean) variable);
            }
            else if (20 == variableId) {
                setIsHavingStayFreeTicket((Boolean) variable);
            }
            else if (23 == variableId) {
                setIsHistory((Boolean) variable);
            }
            else if (6 == variableId) {
                setChannel((jp.jaldavel.app.player.model.Channel) variable);
            }
            else if (29 == variableId) {
                setIsShowPremiumTargetMonthText((Boolean) variable);
            }
            else if (27 == variableId) {
                setIsPremium((Boolean) variable);
            }
            else if (31 == variableId) {
                setIsTitleFormatYearMonth((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets bit 0x8, the one input in all three masks 0x88, 0x8a and 0xb8, so a new channel
     * refreshes every view group. The id 6 sent to notifyPropertyChanged is the same one
     * setVariable routes here.
     */
    @Override
    public void setChannel(jp.jaldavel.app.player.model.Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set and no rebind is requested. executeBindings does
     * not read it, so changing it alone leaves the views unchanged.
     */
    @Override
    public void setIsHistory(Boolean isHistory) {
        this.mIsHistory = isHistory;
    }
    /**
     * Bit 0x2 appears only in the 0x8a mask, so a change here re-runs just the unboxing and the
     * free-ticket badge update.
     */
    @Override
    public void setIsHavingStayFreeTicket(Boolean isHavingStayFreeTicket) {
        this.mIsHavingStayFreeTicket = isHavingStayFreeTicket;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x20 falls only under the 0xb8 mask, which refreshes the badge row and the premium month
     * text.
     */
    @Override
    public void setIsPremium(Boolean isPremium) {
        this.mIsPremium = isPremium;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Stores the value without marking anything dirty; executeBindings never reads it.
     */
    @Override
    public void setIsShowHashTag(Boolean isShowHashTag) {
        this.mIsShowHashTag = isShowHashTag;
    }
    /**
     * Bit 0x10 shares the 0xb8 mask with isPremium, so either change re-reads the story and
     * redraws the same two views.
     */
    @Override
    public void setIsShowPremiumTargetMonthText(Boolean isShowPremiumTargetMonthText) {
        this.mIsShowPremiumTargetMonthText = isShowPremiumTargetMonthText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Stored only; no rebind follows and executeBindings does not read it.
     */
    @Override
    public void setIsTitleFormatYearMonth(Boolean isTitleFormatYearMonth) {
        this.mIsTitleFormatYearMonth = isTitleFormatYearMonth;
    }

    /**
     * Always false, since no observable fields were registered with the superclass.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A setter that runs while
        // views are being updated leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals once, so every view in this pass sees the same inputs even
        // if a setter changes a field midway.
        java.lang.Boolean isHavingStayFreeTicket = mIsHavingStayFreeTicket;
        jp.jaldavel.app.player.model.Channel channel = mChannel;
        java.lang.Boolean isShowPremiumTargetMonthText = mIsShowPremiumTargetMonthText;
        java.lang.Boolean isPremium = mIsPremium;
        // Each derived value starts at 0, false or null and keeps that value when its guard is off
        // or the channel or story is null. Views outside the guards that run are not touched.
        int regularType = 0;
        boolean isHavingStayFreeTicketValue = false;
        jp.jaldavel.app.player.model.Story channelStory = null;
        boolean channelIsSeries = false;
        java.lang.String storyName = null;
        boolean storyIsClipped = false;
        java.lang.String storyBackNumber = null;
        java.lang.String storyThisMonth = null;
        int storyPublicType = 0;
        int stayStoryFreeVisibility = 0;
        java.lang.String channelImage = null;
        boolean isShowPremiumTargetMonthTextValue = false;
        boolean isPremiumValue = false;
        boolean isStoryPublicTypePayStory = false;

        // 0x8 = channel, 0x2 = isHavingStayFreeTicket, 0x10 = isShowPremiumTargetMonthText, 0x20 = isPremium, 0x80 = all
        if ((dirtyFlags & 0x88L) != 0) {

                // read PublicType.REGULAR.getType()
                regularType = jp.jaldavel.app.player.model.PublicType.REGULAR.getType();
        }
        // safeUnbox turns a null free-ticket flag into false.
        if ((dirtyFlags & 0x8aL) != 0) {

                isHavingStayFreeTicketValue = ViewDataBinding.safeUnbox(isHavingStayFreeTicket);
        }
        // Runs for a change to channel, the month-text flag or the premium flag, or for a full
        // invalidation. Example: after only setIsPremium, dirtyFlags is 0x20. 0x20 & 0xb8 is
        // nonzero, so this block runs, while 0x20 & 0x88 and 0x20 & 0x8a are zero, so those blocks
        // are skipped.
        if ((dirtyFlags & 0xb8L) != 0) {

            if (channel != null) {
                // read channel.isSeries()
                channelIsSeries = channel.isSeries();
                // read channel.story
                channelStory = channel.getStory();
            }

            // Name and clip state feed only views under the 0x88 guard, so they are read only when
            // the channel changed or everything is invalid.
            if ((dirtyFlags & 0x88L) != 0 && channelStory != null) {
                // read channel.story.name
                storyName = channelStory.getName();
                // read channel.story.isClipped()
                storyIsClipped = channelStory.isClipped();
            }

            // Back number, month and public type feed the 0xb8 views, so they are read whenever
            // this block runs. With a null channel or story they stay null, null and 0.
            if (channelStory != null) {
                // read channel.story.backNumber
                storyBackNumber = channelStory.getBackNumber();
                // read channel.story.getThisMonth()
                storyThisMonth = channelStory.getThisMonth();
                // read channel.story.publicType
                storyPublicType = channelStory.getPublicType();
            }

            // The free label is VISIBLE only when the story's public type equals the regular type.
            // Otherwise it is GONE and also gives up its space in the layout.
            if ((dirtyFlags & 0x88L) != 0) {
                // read (channel.story.publicType == PublicType.REGULAR.getType())
                boolean isStoryPublicTypeRegular = storyPublicType == regularType;
                // Records which branch the comparison took, in the local copy of the flags only;
                // the stored mDirtyFlags is not affected.
                if(isStoryPublicTypeRegular) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read (channel.story.publicType == PublicType.REGULAR.getType()) ? View.VISIBLE : View.GONE
                stayStoryFreeVisibility = isStoryPublicTypeRegular ? View.VISIBLE : View.GONE;
            }
        }
        // The avatar image URL is needed only by layoutAvatar, which is updated under the same
        // 0x88 guard.
        if ((dirtyFlags & 0x88L) != 0) {

                if (channel != null) {
                    // read channel.image
                    channelImage = channel.getImage();
                }
        }
        // The pay-story test and both unboxed flags feed the badge row and the month text. Null
        // flags become false, and a missing story compares public type 0.
        if ((dirtyFlags & 0xb8L) != 0) {

                // read PublicType.PAYSTORY.getType()
                int payStoryType = jp.jaldavel.app.player.model.PublicType.PAYSTORY.getType();
                isShowPremiumTargetMonthTextValue = ViewDataBinding.safeUnbox(isShowPremiumTargetMonthText);
                isPremiumValue = ViewDataBinding.safeUnbox(isPremium);
                // read (channel.story.publicType == PublicType.PAYSTORY.getType())
                isStoryPublicTypePayStory = storyPublicType == payStoryType;
                // As with the regular-type test, only the local flags record the branch.
                if(isStoryPublicTypePayStory) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
        }

        // Channel-driven views. After setChannel alone the flags are 0x8, which is in every mask,
        // so this block and the two below all run.
        if ((dirtyFlags & 0x88L) != 0) {

            jp.jaldavel.app.player.utils.BindingAdapterKt.setImageStatusSelected(this.btnClip, storyIsClipped);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setPlayBtnStatusOfSeriesStoryCard(this.btnPlay, channel, channelStory);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setPayStoryBadgeVisible(this.ivPayStory, channel);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setStayBadgeVisible(this.ivStayStory, channel);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setUrl(this.layoutAvatar, channelImage);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setPayStoryPriceVisible(this.tvPrice, channel);
            this.tvStayStoryFree.setVisibility(stayStoryFreeVisibility);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setRemainEnableListenTime(this.tvStayStoryListenLimit, channelStory, false);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setPurchasedMark(this.tvStayStoryPurchased, channelStory);
            TextViewBindingAdapter.setText(this.txtStoryName, storyName);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // Takes the Channel and the unboxed flag together, so it re-runs when either one
            // changes.
            jp.jaldavel.app.player.utils.BindingAdapterKt.setStayFreeTicketBadgeVisible(this.ivStayFreeTicketStatus, channel, isHavingStayFreeTicketValue);
        }
        if ((dirtyFlags & 0xb8L) != 0) {

            // The trailing false is a fixed argument, not a bound value. BindingAdapterKt decides
            // the row's visibility from the pay-story test, both flags and the series flag.
            jp.jaldavel.app.player.utils.BindingAdapterKt.setVisibleIfAnyBilling(this.llBadge, isStoryPublicTypePayStory, isShowPremiumTargetMonthTextValue, isPremiumValue, channelIsSeries, false);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setPremiumTargetMonthText(this.tvPremiumTargetMonth, isShowPremiumTargetMonthTextValue, storyBackNumber, storyThisMonth, isPremiumValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

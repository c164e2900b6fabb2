/*
 * Binds one story-list row to a Channel and six Boolean display flags, turning the channel's story
 * into text, icons, visibility and progress on the row's views. Each setter stores its value, sets
 * its own bit in mDirtyFlags and schedules a rebind. executeBindings later takes and clears those
 * bits and rewrites only the views whose inputs changed. The constructor gathers the inflated
 * views into an array, clears their tags and calls invalidateAll, so the first pass writes every
 * view. Flag reads and writes are guarded by synchronizing on the instance, while the view work in
 * executeBindings runs outside that lock.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.core.utils.ViewBindingsKt;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.model.PublicType;
import jp.jaldavel.app.player.model.Story;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

import androidx.appcompat.content.res.AppCompatResources;

public class ItemStoryListBindingHdpiImpl extends ItemStoryListBinding  {

    /**
     * No included layouts are declared for this row, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression go into array slots 18 to 26, after the
        // slots 0 to 17 that mapBindings fills for bound views; the constructor then casts each
        // slot to the type the base class expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_margin_top, 18);
        sViewsWithIds.put(R.id.content_item, 19);
        sViewsWithIds.put(R.id.layout_avatar, 20);
        sViewsWithIds.put(R.id.overlay_view, 21);
        sViewsWithIds.put(R.id.group_time_story, 22);
        sViewsWithIds.put(R.id.view_wrap_clipped, 23);
        sViewsWithIds.put(R.id.barrier_right_content, 24);
        sViewsWithIds.put(R.id.iv_story_price_icon, 25);
        sViewsWithIds.put(R.id.iv_play_next, 26);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views that are not passed to the base class constructor; each name's suffix is its
     * slot in the bindings array.
     */
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemStoryListBindingHdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array, one slot for each index from 0 to 26 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemStoryListBindingHdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[21]
            , (jp.jaldavel.app.player.ui.widget.ProgressCircleView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[18]
            , (android.widget.RelativeLayout) bindings[23]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views; setRootTag
        // then ties the root view to this binding.
        this.btnClip.setTag(null);
        this.btnPlay.setTag(null);
        this.groupListen.setTag(null);
        this.imgAvatarChannel.setTag(null);
        this.llBadge.setTag(null);
        this.llStoryPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressCircular.setTag(null);
        this.tvPremiumTargetMonth.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPublishDate.setTag(null);
        this.txtChannelNeme.setTag(null);
        this.txtStoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every group mask in executeBindings contains
                // it, so the next pass recomputes and writes all bound views whichever setters
                // ran.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, even one setter's bit, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps generated variable ids to setters. An unlisted id returns false so the caller knows
        // this binding has no such variable, and a value of the wrong type for a listed id fails
        // with ClassCastException at its cast.
        boolean variableSet = true;
        if (28 == variableId) {
            setIsShowHashTag((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setIsHistory((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setChannel((jp.jaldavel.app.player.model.Channel) variable);
        }
        else if (29 == variableId) {
            setIsShowPremiumTargetMonthText((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setIsPremium((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setIsTitleFormatYearMonth((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowHashTag(@Nullable java.lang.Boolean IsShowHashTag) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // the property id, then schedule a rebind. The bits are 0x1 hash tag, 0x2 history, 0x4
        // channel, 0x8 premium target month text, 0x10 premium, 0x20 playing and 0x40 title
        // year-month format. A null Boolean is accepted here and read as false by safeUnbox in
        // executeBindings.
        this.mIsShowHashTag = IsShowHashTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setIsHistory(@Nullable java.lang.Boolean IsHistory) {
        this.mIsHistory = IsHistory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setChannel(@Nullable jp.jaldavel.app.player.model.Channel Channel) {
        // Bit 0x4 is part of every group mask except the playing one, so setting any channel, even
        // the same one again, refreshes almost the whole row.
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsShowPremiumTargetMonthText(@Nullable java.lang.Boolean IsShowPremiumTargetMonthText) {
        this.mIsShowPremiumTargetMonthText = IsShowPremiumTargetMonthText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setIsPremium(@Nullable java.lang.Boolean IsPremium) {
        this.mIsPremium = IsPremium;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        // Only the 0xa0 group reads this flag, so toggling it repaints just the play button.
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setIsTitleFormatYearMonth(@Nullable java.lang.Boolean IsTitleFormatYearMonth) {
        this.mIsTitleFormatYearMonth = IsTitleFormatYearMonth;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 for them), so changes
        // reach this binding only through the setters.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a setter called during this pass
            // sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so the whole pass works from one consistent set of
        // inputs.
        java.lang.Boolean isShowHashTag = mIsShowHashTag;
        java.lang.Boolean isHistory = mIsHistory;
        Channel channel = mChannel;
        java.lang.Boolean isShowPremiumTargetMonthText = mIsShowPremiumTargetMonthText;
        java.lang.Boolean isPremium = mIsPremium;
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.Boolean isTitleFormatYearMonth = mIsTitleFormatYearMonth;

        // These defaults stay in place when a group is skipped or when the channel or story is
        // null. Each view write below uses only locals from a group whose mask it shares.
        boolean isShowHashTagUnboxed = false;
        int publicTypeRegular = 0;
        int publicTypePremium = 0;
        boolean isHistoryUnboxed = false;
        boolean isTitleFormatYearMonthUnboxed = false;
        boolean isPayStory = false;
        int storyPublicType = 0;
        int groupListenVisibility = 0;
        java.lang.String channelImage = null;
        long storyTotalMaxTimePlay = 0;
        long storyPlayCount = 0;
        long storyLikeCount = 0;
        java.lang.String storyThisMonth = null;
        boolean channelIsSeries = false;
        java.lang.String storyName = null;
        long storyTotalDurationStory = 0;
        boolean storyIsClipped = false;
        java.lang.String backNumber = null;
        Drawable favDrawable = null;
        int likeCountVisibility = 0;
        Story story = null;
        java.lang.String storyPublished = null;
        boolean isShowPremiumTargetMonthTextUnboxed = false;
        boolean isPremiumUnboxed = false;
        boolean isPlayingUnboxed = false;
        java.lang.String storyLastPlayDate = null;
        java.lang.String publishDateText = null;

        // 0x85 covers the full refresh, channel and hash-tag bits; only the channel-name write at
        // the end uses this value.
        if ((dirtyFlags & 0x85L) != 0) {
                // read safeUnbox(isShowHashTag)
                isShowHashTagUnboxed = ViewDataBinding.safeUnbox(isShowHashTag);
        }
        // 0x84 is the full refresh or channel bit; the enum type values are read only when the
        // story-derived views will be rewritten.
        if ((dirtyFlags & 0x84L) != 0) {
                // read PublicType.REGULAR.getType()
                publicTypeRegular = PublicType.REGULAR.getType();
                // read PublicType.PREMIUM.getType()
                publicTypePremium = PublicType.PREMIUM.getType();
        }
        // 0xc6 covers the full refresh, channel, history and title-format bits, which are the
        // inputs of the publish-date title. The branch on isHistory sets 0x800 when true or 0x400
        // when false in the local copy; the block at 394 uses these bits to fetch only the date it
        // needs.
        if ((dirtyFlags & 0xc6L) != 0) {
                // read safeUnbox(isHistory)
                isHistoryUnboxed = ViewDataBinding.safeUnbox(isHistory);
                // read safeUnbox(isTitleFormatYearMonth)
                isTitleFormatYearMonthUnboxed = ViewDataBinding.safeUnbox(isTitleFormatYearMonth);
            if ((dirtyFlags & 0xc6L) != 0) {
                    if (isHistoryUnboxed) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
        }

        // 0x9d adds the target-month, premium and hash-tag bits to 0x84. The inner 0x9c test drops
        // the hash-tag bit, so a hash-tag change on its own reads no channel data.
        if ((dirtyFlags & 0x9dL) != 0) {
                if ((dirtyFlags & 0x9cL) != 0) {
                        if (channel != null) {
                                // read channel.isSeries()
                                channelIsSeries = channel.isSeries();
                                // read channel.story
                                story = channel.getStory();
                        }

                        // Likes, counts, durations, name and clip state are read only on 0x84,
                        // because the premium flags 0x8 and 0x10 on their own do not change those
                        // views.
                        if ((dirtyFlags & 0x84L) != 0) {
                                boolean storyIsLike = false;
                                if (story != null) {
                                        // read story.isLike()
                                        storyIsLike = story.isLike();
                                        // read story.name
                                        storyName = story.getName();
                                        // read story.totalMaxTimePlay()
                                        storyTotalMaxTimePlay = story.totalMaxTimePlay();
                                        // read story.playCount
                                        storyPlayCount = story.getPlayCount();
                                        // read story.likeCount
                                        storyLikeCount = story.getLikeCount();
                                        // read story.totalDurationStory()
                                        storyTotalDurationStory = story.totalDurationStory();
                                        // read story.published
                                        storyPublished = story.getPublished();
                                        // read story.isClipped()
                                        storyIsClipped = story.isClipped();
                                }
                                // Records the like branch as bit 0x200 or 0x100 in the local copy
                                // only; the drawable below is chosen from storyIsLike itself.
                                if ((dirtyFlags & 0x84L) != 0) {
                                        if (storyIsLike) {
                                                dirtyFlags |= 0x200L;
                                        }
                                        else {
                                                dirtyFlags |= 0x100L;
                                        }
                                }

                                // read storyIsLike ? @drawable/ic_sub_fav_on : @drawable/ic_sub_fav
                                favDrawable = AppCompatResources.getDrawable(mboundView12.getContext(), (storyIsLike) ? R.drawable.ic_sub_fav_on : R.drawable.ic_sub_fav);
                        }
                        // Read on any 0x9c change because backNumber and thisMonth feed the
                        // target-month text written at 440, and publicType drives the pay-story
                        // check at 372 as well as the row visibilities.
                        if (story != null) {
                                // read story.backNumber
                                backNumber = story.getBackNumber();
                                // read story.thisMonth
                                storyThisMonth = story.getThisMonth();
                                // read story.publicType
                                storyPublicType = story.getPublicType();
                        }
                        if ((dirtyFlags & 0x84L) != 0) {
                                // read story.publicType == PublicType.REGULAR.getType()
                                boolean isRegularType = (storyPublicType) == (publicTypeRegular);
                                // read story.publicType == PublicType.PREMIUM.getType()
                                boolean isPremiumType = (storyPublicType) == (publicTypePremium);
                                // Bits 0x8000/0x4000 and 0x2000/0x1000 only record which branch
                                // was taken in the local copy; the visibilities below are computed
                                // from the booleans themselves.
                                if ((dirtyFlags & 0x84L) != 0) {
                                        if (isRegularType) {
                                                dirtyFlags |= 0x8000L;
                                        }
                                        else {
                                                dirtyFlags |= 0x4000L;
                                        }
                                }
                                if ((dirtyFlags & 0x84L) != 0) {
                                        if (isPremiumType) {
                                                dirtyFlags |= 0x2000L;
                                        }
                                        else {
                                                dirtyFlags |= 0x1000L;
                                        }
                                }

                                // read isRegularType ? View.VISIBLE : View.GONE
                                groupListenVisibility = (isRegularType) ? View.VISIBLE : View.GONE;
                                // read isPremiumType ? View.GONE : View.VISIBLE
                                likeCountVisibility = (isPremiumType) ? View.GONE : View.VISIBLE;
                        }
                }
                // The avatar URL needs only the channel, not its story, so it is read outside the
                // story checks.
                if ((dirtyFlags & 0x84L) != 0 && channel != null) {
                        // read channel.image
                        channelImage = channel.getImage();
                }
        }

        // Both flags are unboxed here because the badge and target-month views read them.
        // isPayStory compares the story's public type with the PAYSTORY value read in this same
        // pass.
        if ((dirtyFlags & 0x9cL) != 0) {
                // read PublicType.PAYSTORY.getType()
                int publicTypePayStory = PublicType.PAYSTORY.getType();
                // read safeUnbox(isShowPremiumTargetMonthText)
                isShowPremiumTargetMonthTextUnboxed = ViewDataBinding.safeUnbox(isShowPremiumTargetMonthText);
                // read safeUnbox(isPremium)
                isPremiumUnboxed = ViewDataBinding.safeUnbox(isPremium);
            // read story.publicType == PublicType.PAYSTORY.getType()
            isPayStory = (storyPublicType) == (publicTypePayStory);
            // Bits 0x20000 and 0x10000 only record the pay-story branch; the badge write at 436
            // uses isPayStory directly.
            if ((dirtyFlags & 0x9cL) != 0) {
                    if (isPayStory) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
            }
        }
        // 0xa0 is the full refresh or playing bit, and only the play button's state depends on it.
        if ((dirtyFlags & 0xa0L) != 0) {
                // read safeUnbox(isPlaying)
                isPlayingUnboxed = ViewDataBinding.safeUnbox(isPlaying);
        }
        // 0xc00 is set only when the 0xc6 group ran. The story is fetched again because a change
        // to isHistory or isTitleFormatYearMonth on its own skips the channel block above and
        // leaves story null.
        if ((dirtyFlags & 0xc00L) != 0) {
                if (channel != null) {
                        // read channel.story
                        story = channel.getStory();
                }
                if ((dirtyFlags & 0x800L) != 0 && story != null) {
                        // read story.lastPlayDate
                        storyLastPlayDate = story.getLastPlayDate();
                }
                if ((dirtyFlags & 0x400L) != 0 && story != null) {
                        // read story.published
                        storyPublished = story.getPublished();
                }
        }
        // Example: isHistory true sets 0x800, so storyLastPlayDate is read and chosen; false sets
        // 0x400, and the published date is used instead. A null channel or story leaves the chosen
        // date null.
        if ((dirtyFlags & 0xc6L) != 0) {
                // read isHistory ? story.lastPlayDate : story.published
                publishDateText = (isHistoryUnboxed) ? storyLastPlayDate : storyPublished;
        }
        // batch finished
        if ((dirtyFlags & 0x84L) != 0) {
            // Every write in this block takes values gathered under 0x84. With a null channel or
            // story, the views receive null, false or 0.
            BindingAdapterKt.setImageStatusSelected(this.btnClip, storyIsClipped);
            BindingAdapterKt.setStatusPurchaseStoryOfStoryCard(this.btnPlay, story);
            this.groupListen.setVisibility(groupListenVisibility);
            BindingAdapterKt.setUrl(this.imgAvatarChannel, channelImage);
            BindingAdapterKt.setPayStoryPriceVisible(this.llStoryPrice, channel);
            this.mboundView11.setVisibility(groupListenVisibility);
            ViewBindingsKt.bindPlayCountLabel(this.mboundView11, storyPlayCount);
            TextViewBindingAdapter.setDrawableStart(this.mboundView12, favDrawable);
            this.mboundView12.setVisibility(likeCountVisibility);
            ViewBindingsKt.bindDurationLabel(this.mboundView12, storyLikeCount);
            BindingAdapterKt.setPurchasedMark(this.mboundView13, story);
            ViewBindingsKt.bindRemainTime(this.mboundView8, storyTotalDurationStory);
            ViewBindingsKt.bindParsedDate(this.mboundView9, storyPublished);
            // The progress view gets both the total duration and the maximum played time, each
            // through its own adapter call.
            BindingAdapterKt.setTotalDurationStory(this.progressCircular, storyTotalDurationStory);
            BindingAdapterKt.setTotalMaxTimePlay(this.progressCircular, storyTotalMaxTimePlay);
            BindingAdapterKt.setPayStoryPriceVisible(this.tvPrice, channel);
            TextViewBindingAdapter.setText(this.txtStoryName, storyName);
        }
        // setStatusStoryPlaying runs on its own mask, so playing-state updates never touch the
        // channel-driven views.
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapterKt.setStatusStoryPlaying(this.btnPlay, isPlayingUnboxed);
        }
        if ((dirtyFlags & 0x9cL) != 0) {
            // The badge's visibility is decided from the pay-story, target-month, premium and
            // series values together, so a change to any of them (0x9c) re-evaluates it.
            BindingAdapterKt.setVisibleIfAnyBilling(this.llBadge,
                        isPayStory,
                        isShowPremiumTargetMonthTextUnboxed,
                        isPremiumUnboxed, channelIsSeries, false);
            // Receives the unboxed flags together with the story's backNumber and thisMonth, which
            // stay null when the channel or story is null.
            BindingAdapterKt.setPremiumTargetMonthText(
                this.tvPremiumTargetMonth,
                isShowPremiumTargetMonthTextUnboxed,
                    backNumber,
                    storyThisMonth,
                    isPremiumUnboxed);
        }
        if ((dirtyFlags & 0xc6L) != 0) {
            // Gets the date chosen at 408 plus both format flags, so a change to history, title
            // format or channel rewrites the title.
            BindingAdapterKt.setTitlePublishDate(this.tvPublishDate, publishDateText, isHistoryUnboxed, isTitleFormatYearMonthUnboxed);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Passes the whole channel, which may be null, together with the hash-tag flag; this
            // is the only write that the hash-tag bit 0x1 reaches.
            BindingAdapterKt.showHashTagOrChannelName(this.txtChannelNeme, isShowHashTagUnboxed, channel);
        }
    }
}

/*
 * Keeps the views of one story-list row in step with seven nullable variables: six Boolean flags
 * and one Channel whose Story supplies the row's text, counts, dates and visibility. Each setter
 * stores its value, sets one bit in mDirtyFlags under the instance lock and asks for a rebind.
 * executeBindings later takes and clears those bits, computes only the values whose inputs
 * changed, and pushes them to the views through helper binding adapters. The constructors must run
 * first: they map the inflated view tree into an array, hand the views to the superclass and mark
 * every binding dirty.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.core.utils.ViewBindingsKt;

public class ItemStoryListBindingXhdpiImpl extends ItemStoryListBinding  {

    /**
     * No included layouts are merged into this row, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 18 to 26 in the
        // bindings array; slot 0 is the root and slots 1 to 17 are the views with expressions,
        // which mapBindings locates without this id table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.view_margin_top, 18);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.content_item, 19);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.layout_avatar, 20);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.overlay_view, 21);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.group_time_story, 22);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.view_wrap_clipped, 23);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.barrier_right_content, 24);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.iv_story_price_icon, 25);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.iv_play_next, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These text views, like the root, are bound here but not handed to the superclass
     * constructor, so this class keeps its own references to them.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root and fills a 27-slot array, one slot per index used in the private
     * constructor, before delegating to it.
     */
    public ItemStoryListBindingXhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemStoryListBindingXhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which is why
        // onFieldChange never reports a change. Each slot is cast to the view type the superclass
        // expects, so a view of another type in that slot fails here with ClassCastException.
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
        // The bound views' tags are cleared once mapBindings has used them, leaving View tags free
        // for other code.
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
        // setRootTag attaches this binding to the root view so it can be found again from that
        // view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 0x80, which every mask tested in executeBindings includes, so the next pass
     * recomputes and rewrites every view. Assigning rather than OR-ing is enough because that one
     * bit already covers all variables.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has consumed the flags, and again after any
     * setter or invalidateAll.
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
     * Routes a generated variable id to its typed setter. Ids this layout does not use return
     * false and leave state unchanged, and a value of the wrong type for a known id throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Each setter keeps the same order: store the field, set its bit under the lock so
     * executeBindings sees a consistent value, notify listeners of that id, then request a rebind.
     * Bits from several setters accumulate until executeBindings runs, which then handles them all
     * in one pass.
     */
    @Override
    public void setIsShowHashTag(@Nullable java.lang.Boolean IsShowHashTag) {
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
    /**
     * Channel is the widest input: its bit 0x4 is in every mask except 0xa0, so replacing it
     * refreshes all views except the play-state icon.
     */
    @Override
    public void setChannel(@Nullable jp.jaldavel.app.player.model.Channel Channel) {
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

    /**
     * Always false, because this binding registers no observable fields and so has nothing to
     * react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter called while this pass runs
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, so the whole pass works on one consistent set of
        // values.
        java.lang.Boolean isShowHashTag = mIsShowHashTag;
        java.lang.Boolean isHistory = mIsHistory;
        jp.jaldavel.app.player.model.Channel channel = mChannel;
        java.lang.Boolean isShowPremiumTargetMonthText = mIsShowPremiumTargetMonthText;
        java.lang.Boolean isPremium = mIsPremium;
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.Boolean isTitleFormatYearMonth = mIsTitleFormatYearMonth;
        // These defaults are what the views receive when a variable or the channel's story is
        // null: false, 0 and null.
        boolean safeUnboxIsShowHashTag = false;
        int publicTypeRegular = 0;
        int publicTypePremium = 0;
        boolean safeUnboxIsHistory = false;
        boolean safeUnboxIsTitleFormatYearMonth = false;
        boolean isPayStory = false;
        int storyPublicType = 0;
        int regularVisibility = 0;
        int nonPremiumVisibility = 0;
        java.lang.String channelImage = null;
        long storyTotalMaxTimePlay = 0;
        long storyPlayCount = 0;
        long storyLikeCount = 0;
        long storyTotalDurationStory = 0;
        java.lang.String storyThisMonth = null;
        java.lang.String storyName = null;
        java.lang.String storyBackNumber = null;
        java.lang.String storyPublished = null;
        java.lang.String storyLastPlayDate = null;
        java.lang.String publishDate = null;
        boolean channelSeries = false;
        boolean storyClipped = false;
        boolean storyLike = false;
        android.graphics.drawable.Drawable likeDrawable = null;
        jp.jaldavel.app.player.model.Story channelStory = null;
        boolean safeUnboxIsShowPremiumTargetMonthText = false;
        boolean safeUnboxIsPremium = false;
        boolean safeUnboxIsPlaying = false;

        // Each mask lists the flags whose change affects that value; for example 0x85 is
        // isShowHashTag (0x1), channel (0x4) and the invalidate-all bit (0x80).
        if ((dirtyFlags & 0x85L) != 0) {
            safeUnboxIsShowHashTag = androidx.databinding.ViewDataBinding.safeUnbox(isShowHashTag);
        }
        // The REGULAR and PREMIUM type codes are needed only where storyPublicType is compared
        // under the channel mask.
        if ((dirtyFlags & 0x84L) != 0) {
            publicTypeRegular = jp.jaldavel.app.player.model.PublicType.REGULAR.getType();
            publicTypePremium = jp.jaldavel.app.player.model.PublicType.PREMIUM.getType();
        }
        // 0xc6 covers isHistory, channel, isTitleFormatYearMonth and invalidate-all. The branch
        // records which date getter is needed, setting 0x800 for history rows and 0x400 otherwise,
        // and the date-fetching block below reads those bits.
        if ((dirtyFlags & 0xc6L) != 0) {
            safeUnboxIsHistory = androidx.databinding.ViewDataBinding.safeUnbox(isHistory);
            safeUnboxIsTitleFormatYearMonth = androidx.databinding.ViewDataBinding.safeUnbox(isTitleFormatYearMonth);
            if ((dirtyFlags & 0xc6L) != 0) {
                // history items show the last play date, others the publish date
                if (safeUnboxIsHistory) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Entered for isShowHashTag, channel, the two premium flags or invalidate-all, but the
        // reads happen only under the narrower inner masks.
        if ((dirtyFlags & 0x9dL) != 0) {
            if ((dirtyFlags & 0x9cL) != 0) {
                // A null channel leaves channelSeries false and channelStory null, so the story
                // values read in this block keep their defaults.
                if (channel != null) {
                    channelSeries = channel.isSeries();
                    channelStory = channel.getStory();
                }
                // Like state, name, counts, durations, publish date and clip state are read only
                // when the channel itself, or everything, changed, since no other variable feeds
                // them.
                if ((dirtyFlags & 0x84L) != 0) {
                    if (channelStory != null) {
                        storyLike = channelStory.isLike();
                        storyName = channelStory.getName();
                        storyTotalMaxTimePlay = channelStory.totalMaxTimePlay();
                        storyPlayCount = channelStory.getPlayCount();
                        storyLikeCount = channelStory.getLikeCount();
                        storyTotalDurationStory = channelStory.totalDurationStory();
                        storyPublished = channelStory.getPublished();
                        storyClipped = channelStory.isClipped();
                    }
                    if ((dirtyFlags & 0x84L) != 0) {
                        if (storyLike) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // The like icon is picked from storyLike using the context of the text view it
                    // is drawn on; a null story leaves storyLike false and so gives ic_sub_fav.
                    likeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView12.getContext(), ((storyLike) ? (jp.jaldavel.app.player.R.drawable.ic_sub_fav_on) : (jp.jaldavel.app.player.R.drawable.ic_sub_fav)));
                }
                // Back number, month and public type are read under 0x9c because the badge and the
                // premium-month text also depend on isShowPremiumTargetMonthText and isPremium.
                if (channelStory != null) {
                    storyBackNumber = channelStory.getBackNumber();
                    storyThisMonth = channelStory.getThisMonth();
                    storyPublicType = channelStory.getPublicType();
                }
                if ((dirtyFlags & 0x84L) != 0) {
                    // Example: a story whose type equals REGULAR gets regularVisibility VISIBLE
                    // and nonPremiumVisibility VISIBLE. One equal to PREMIUM gets GONE for both,
                    // and a type matching neither gets GONE and VISIBLE.
                    boolean isRegularStory = storyPublicType == publicTypeRegular;
                    boolean isPremiumStory = storyPublicType == publicTypePremium;
                    if ((dirtyFlags & 0x84L) != 0) {
                        if (isRegularStory) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if ((dirtyFlags & 0x84L) != 0) {
                        if (isPremiumStory) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    regularVisibility = ((isRegularStory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    nonPremiumVisibility = ((isPremiumStory) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // The avatar URL depends only on the channel, so it is read under the channel mask
            // alone.
            if ((dirtyFlags & 0x84L) != 0) {
                if (channel != null) {
                    channelImage = channel.getImage();
                }
            }
        }
        // A story counts as a pay story when its public type equals PAYSTORY; storyPublicType is
        // current here because the same mask 0x9c gated its read above.
        if ((dirtyFlags & 0x9cL) != 0) {
            int publicTypePayStory = jp.jaldavel.app.player.model.PublicType.PAYSTORY.getType();
            safeUnboxIsShowPremiumTargetMonthText = androidx.databinding.ViewDataBinding.safeUnbox(isShowPremiumTargetMonthText);
            safeUnboxIsPremium = androidx.databinding.ViewDataBinding.safeUnbox(isPremium);
            isPayStory = storyPublicType == publicTypePayStory;
            if ((dirtyFlags & 0x9cL) != 0) {
                if (isPayStory) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Play state is the only variable in mask 0xa0, so setting only isPlaying skips every
        // other block.
        if ((dirtyFlags & 0xa0L) != 0) {
            safeUnboxIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
        }
        // Reached only when the 0xc6 branch set 0x400 or 0x800. The story is fetched again because
        // the earlier fetch ran only under 0x9c: setIsHistory(true) alone sets 0x2, skips that
        // fetch, and still needs the story here to read its last play date.
        if ((dirtyFlags & 0xc00L) != 0) {
                if (channel != null) {
                    channelStory = channel.getStory();
                }
            if ((dirtyFlags & 0x800L) != 0) {
                if (channelStory != null) {
                    storyLastPlayDate = channelStory.getLastPlayDate();
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (channelStory != null) {
                    storyPublished = channelStory.getPublished();
                }
            }
        }
        // Example: isHistory true yields storyLastPlayDate, while false or null yields
        // storyPublished; either is null when the channel or story is null.
        if ((dirtyFlags & 0xc6L) != 0) {
            publishDate = ((safeUnboxIsHistory) ? (storyLastPlayDate) : (storyPublished));
        }

        // Writes every view that depends only on the channel. The same channel drives both price
        // views, llStoryPrice and tvPrice, through setPayStoryPriceVisible.
        if ((dirtyFlags & 0x84L) != 0) {
            jp.jaldavel.app.player.utils.BindingAdapterKt.setImageStatusSelected(this.btnClip, storyClipped);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setStatusPurchaseStoryOfStoryCard(this.btnPlay, channelStory);
            this.groupListen.setVisibility(nonPremiumVisibility);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setUrl(this.imgAvatarChannel, channelImage);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setPayStoryPriceVisible(this.llStoryPrice, channel);
            this.mboundView11.setVisibility(regularVisibility);
            ViewBindingsKt.bindPlayCountLabel(this.mboundView11, storyPlayCount);
            TextViewBindingAdapter.setDrawableStart(this.mboundView12, likeDrawable);
            this.mboundView12.setVisibility(nonPremiumVisibility);
            ViewBindingsKt.bindDurationLabel(this.mboundView12, storyLikeCount);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setPurchasedMark(this.mboundView13, channelStory);
            ViewBindingsKt.bindRemainTime(this.mboundView8, storyTotalDurationStory);
            ViewBindingsKt.bindParsedDate(this.mboundView9, storyPublished);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setTotalDurationStory(this.progressCircular, storyTotalDurationStory);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setTotalMaxTimePlay(this.progressCircular, storyTotalMaxTimePlay);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setPayStoryPriceVisible(this.tvPrice, channel);
            TextViewBindingAdapter.setText(this.txtStoryName, storyName);
        }
        // When both blocks run, the play state on btnPlay is applied after the purchase status set
        // by the channel block.
        if ((dirtyFlags & 0xa0L) != 0) {
            jp.jaldavel.app.player.utils.BindingAdapterKt.setStatusStoryPlaying(this.btnPlay, safeUnboxIsPlaying);
        }
        // Badge visibility and premium-month text combine story fields with the two premium flags,
        // so they are refreshed when any of those changes.
        if ((dirtyFlags & 0x9cL) != 0) {
            jp.jaldavel.app.player.utils.BindingAdapterKt.setVisibleIfAnyBilling(this.llBadge, isPayStory, safeUnboxIsShowPremiumTargetMonthText, safeUnboxIsPremium, channelSeries, false);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setPremiumTargetMonthText(this.tvPremiumTargetMonth, safeUnboxIsShowPremiumTargetMonthText, storyBackNumber, storyThisMonth, safeUnboxIsPremium);
        }
        // The publish-date label receives the date chosen above together with both flags passed
        // for its formatting.
        if ((dirtyFlags & 0xc6L) != 0) {
            jp.jaldavel.app.player.utils.BindingAdapterKt.setTitlePublishDate(this.tvPublishDate, publishDate, safeUnboxIsHistory, safeUnboxIsTitleFormatYearMonth);
        }
        // The channel-name view depends on isShowHashTag and the channel, and its adapter receives
        // the whole channel rather than a single field.
        if ((dirtyFlags & 0x85L) != 0) {
            jp.jaldavel.app.player.utils.BindingAdapterKt.showHashTagOrChannelName(this.txtChannelNeme, safeUnboxIsShowHashTag, channel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowHashTag
        flag 1 (0x2L): isHistory
        flag 2 (0x4L): channel
        flag 3 (0x8L): isShowPremiumTargetMonthText
        flag 4 (0x10L): isPremium
        flag 5 (0x20L): isPlaying
        flag 6 (0x40L): isTitleFormatYearMonth
        flag 7 (0x80L): null
    flag mapping end*/
}

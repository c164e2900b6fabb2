/*
 * Binds one story-list row to a Channel, its Story and six Boolean flags, which arrive through
 * setVariable or the typed setters. Each setter that marks a change stores its value, sets its own
 * bit in mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits under the
 * same lock the setters use. It then reads values from the Channel and its Story and writes only
 * the view groups whose inputs changed. A full invalidation sets 0x80, which every mask in
 * executeBindings includes, so every view group is written.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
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

public class ItemStoryListBindingImpl extends ItemStoryListBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to their slots, 18 to 26, in the
     * bindings array; slots 0 to 17 hold the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Set before the constructor calls mapBindings, which reads both tables.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The views in slots 8, 9, 11, 12 and 13 are bound here but have no field in the base class,
     * so this class keeps its own references.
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
     * Each low bit marks one changed input: 0x1 hash tag, 0x2 history, 0x4 channel, 0x8 premium
     * target month text, 0x10 premium, 0x40 title format, 0x80 everything. Bits from 0x100 up are
     * only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemStoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 27 slots, one per mapped view, and the private constructor casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemStoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clearing the tags that mapBindings used to find the views frees each tag for other uses
        // once the view is stored in a field.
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
        // The root tag must be set before invalidateAll, so that the rebind it requests can find
        // this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means a setter that runs during this pass sets
        // a bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowHashTag = mIsShowHashTag;
        java.lang.Boolean isHistory = mIsHistory;
        Channel channel = mChannel;
        java.lang.Boolean isShowPremiumTargetMonthText = mIsShowPremiumTargetMonthText;
        java.lang.Boolean isPremium = mIsPremium;
        java.lang.Boolean isTitleFormatYearMonth = mIsTitleFormatYearMonth;
        boolean isShowHashTag1 = false;
        // These defaults stay in place when a block is skipped. Each view write below uses the
        // same mask as the values it reads, so a default is never written in place of a real
        // value.
        int typeREGULAR = 0;
        int typePREMIUM = 0;
        int typePAYSTORY = 0;
        boolean isHistoryBoolean = false;
        boolean isTitleFormatYearMonth1 = false;
        boolean isShowPremiumTargetMonthText1 = false;
        boolean isPremium1 = false;
        java.lang.String publishParsedDate = null;
        java.lang.String storylastPlayDate = null;
        java.lang.String channelImage = null;
        Story channelStory = null;
        boolean channelIsSeries = false;
        int story1PublicType = 0;
        long story1TotalDurationStory = 0;
        long story1TotalMaxTimePlay = 0;
        long story1PlayCount = 0;
        long story1LikeCount = 0;
        boolean storyIsClipped = false;
        boolean story1IsLike = false;
        java.lang.String story1Name = null;
        java.lang.String story1Published = null;
        java.lang.String story1BackNumber = null;
        java.lang.String story1ThisMonth = null;
        boolean typePayStoryMatched = false;
        int regularVisibility = 0;
        int premiumVisibility = 0;
        Drawable androidDrawableIcFavoriteCpyAndroidDrawableIcFavorite = null;

        if ((dirtyFlags & 0x85L) != 0) {
            // safeUnbox turns a null Boolean into false, so a flag that was never set reads as
            // false.
            isShowHashTag1 = ViewDataBinding.safeUnbox(isShowHashTag);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // read PublicType.REGULAR.type
            typeREGULAR = PublicType.REGULAR.getType();
            // read PublicType.PREMIUM.type
            typePREMIUM = PublicType.PREMIUM.getType();
        }
        if ((dirtyFlags & 0xc6L) != 0) {
            isHistoryBoolean = ViewDataBinding.safeUnbox(isHistory);
            isTitleFormatYearMonth1 = ViewDataBinding.safeUnbox(isTitleFormatYearMonth);
            // The high bits 0x800 and 0x400 record which date source applies, so the block at 350
            // reads only that date.
            if(isHistoryBoolean) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x9dL) != 0) {
            // Story data is read when the channel, either premium flag, or everything changed; a
            // lone hash tag change needs no story data.
            if ((dirtyFlags & 0x9cL) != 0) {
                if (channel != null) {
                    channelIsSeries = channel.isSeries();
                    channelStory = channel.getStory();
                }
                if ((dirtyFlags & 0x84L) != 0) {
                    if (channelStory != null) {
                        story1IsLike = channelStory.isLike();
                        story1Name = channelStory.getName();
                        story1TotalMaxTimePlay = channelStory.totalMaxTimePlay();
                        story1PlayCount = channelStory.getPlayCount();
                        story1LikeCount = channelStory.getLikeCount();
                        story1TotalDurationStory = channelStory.totalDurationStory();
                        story1Published = channelStory.getPublished();
                        storyIsClipped = channelStory.isClipped();
                    }
                    // The like state picks the heart drawable in the next step: ic_sub_fav_on when
                    // liked, otherwise ic_sub_fav.
                    if(story1IsLike) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    // The drawable is loaded through the context of the view that shows it.
                    androidDrawableIcFavoriteCpyAndroidDrawableIcFavorite = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), story1IsLike ? R.drawable.ic_sub_fav_on : R.drawable.ic_sub_fav);
                }
                // The back number, this-month value and public type are read whenever 0x9c
                // matches. The badge block at 337 needs them even when only a premium flag
                // changed.
                if (channelStory != null) {
                    story1BackNumber = channelStory.getBackNumber();
                    story1ThisMonth = channelStory.getThisMonth();
                    story1PublicType = channelStory.getPublicType();
                }
                if ((dirtyFlags & 0x84L) != 0) {
                    // With no story, story1PublicType stays 0, so the result depends on which
                    // PublicType, if any, reports 0. A REGULAR story shows mboundView11; a PREMIUM
                    // story hides groupListen and mboundView12.
                    boolean publicTypeRegular = story1PublicType == typeREGULAR;
                    boolean publicTypePremium = story1PublicType == typePREMIUM;
                    if(publicTypeRegular) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                    if(publicTypePremium) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                    regularVisibility = publicTypeRegular ? View.VISIBLE : View.GONE;
                    // listen and like counts are hidden for premium stories
                    premiumVisibility = publicTypePremium ? View.GONE : View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x84L) != 0 && channel != null) {
                // read channel.image
                channelImage = channel.getImage();
            }
        }
        // The pay-story test compares the type read at 310 with PAYSTORY's type.
        if ((dirtyFlags & 0x9cL) != 0) {
            // read PublicType.PAYSTORY.type
            typePAYSTORY = PublicType.PAYSTORY.getType();
            isShowPremiumTargetMonthText1 = ViewDataBinding.safeUnbox(isShowPremiumTargetMonthText);
            isPremium1 = ViewDataBinding.safeUnbox(isPremium);
            typePayStoryMatched = story1PublicType == typePAYSTORY;
            if(typePayStoryMatched) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        // The story is read again because channelStory is still null when only the history or
        // title format bit is set. In that case the 0x9c block at 283 did not run.
        if ((dirtyFlags & 0xc00L) != 0) {
            if (channel != null) {
                // read channel.channelStory
                channelStory = channel.getStory();
            }
            // Only the date matching the branch set at 275 is read. For example,
            // setIsHistory(true) alone gives 0x2, the block at 272 adds 0x800, and only
            // getLastPlayDate is read.
            if ((dirtyFlags & 0x800L) != 0 && channelStory != null) {
                storylastPlayDate = channelStory.getLastPlayDate();
            }
            if ((dirtyFlags & 0x400L) != 0 && channelStory != null) {
                story1Published = channelStory.getPublished();
            }
        }
        if ((dirtyFlags & 0xc6L) != 0) {
            // history items show the last play date instead of the publish date
            publishParsedDate = isHistoryBoolean ? storylastPlayDate : story1Published;
        }

        // All these writes depend only on the channel and its story, so a flag-only change leaves
        // these views as they are.
        if ((dirtyFlags & 0x84L) != 0) {
            BindingAdapterKt.setImageStatusSelected(this.btnClip, storyIsClipped);
            // The whole story, which may be null, goes to the adapter, which decides the play
            // button's purchase state.
            BindingAdapterKt.setStatusPurchaseStoryOfStoryCard(this.btnPlay, channelStory);
            this.groupListen.setVisibility(premiumVisibility);
            BindingAdapterKt.setUrl(this.imgAvatarChannel, channelImage);
            // The price container and the price text both get their visibility from the same
            // channel.
            BindingAdapterKt.setPayStoryPriceVisible(this.llStoryPrice, channel);
            this.mboundView11.setVisibility(regularVisibility);
            ViewBindingsKt.bindPlayCountLabel(this.mboundView11, story1PlayCount);
            TextViewBindingAdapter.setDrawableStart(this.mboundView12, androidDrawableIcFavoriteCpyAndroidDrawableIcFavorite);
            this.mboundView12.setVisibility(premiumVisibility);
            ViewBindingsKt.bindDurationLabel(this.mboundView12, story1LikeCount);
            BindingAdapterKt.setPurchasedMark(this.mboundView13, channelStory);
            ViewBindingsKt.bindRemainTime(this.mboundView8, story1TotalDurationStory);
            // mboundView9 always shows the publish date. tvPublishDate, set at 391, switches to
            // the last play date for history items.
            ViewBindingsKt.bindParsedDate(this.mboundView9, story1Published);
            // The progress view gets the total duration and the maximum play time as two separate
            // calls.
            BindingAdapterKt.setTotalDurationStory(this.progressCircular, story1TotalDurationStory);
            BindingAdapterKt.setTotalMaxTimePlay(this.progressCircular, story1TotalMaxTimePlay);
            BindingAdapterKt.setPayStoryPriceVisible(this.tvPrice, channel);
            TextViewBindingAdapter.setText(this.txtStoryName, story1Name);
        }
        if ((dirtyFlags & 0x9cL) != 0) {
            // The pay-story match, both premium flags and the series flag go to the adapter, with
            // a constant false as the final argument; the badge shows or hides by its logic.
            BindingAdapterKt.setVisibleIfAnyBilling(this.llBadge, typePayStoryMatched, isShowPremiumTargetMonthText1, isPremium1, channelIsSeries, false);
            BindingAdapterKt.setPremiumTargetMonthText(this.tvPremiumTargetMonth, isShowPremiumTargetMonthText1, story1BackNumber, story1ThisMonth, isPremium1);
        }
        if ((dirtyFlags & 0xc6L) != 0) {
            // Runs for a history, title format or channel change. With history true and title
            // format unset, the adapter receives the last play date, true and false.
            BindingAdapterKt.setTitlePublishDate(this.tvPublishDate, publishParsedDate, isHistoryBoolean, isTitleFormatYearMonth1);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Runs when the hash tag flag or the channel changes. The adapter gets the unboxed
            // flag and the whole channel, which may be null.
            BindingAdapterKt.showHashTagOrChannelName(this.txtChannelNeme, isShowHashTag1, channel);
        }
    }
}

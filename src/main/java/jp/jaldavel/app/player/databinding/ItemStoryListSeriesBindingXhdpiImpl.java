/*
 * Binds one story-card row of a series list from a Channel and three Boolean flags. It fills the
 * title, clip button, play button, avatar, badges, price, purchase mark, listen limit and premium
 * month text. Each setter stores its value, sets a dirty bit under the object lock and asks for a
 * rebind. executeBindings then takes and clears those bits in one step. It recomputes only the
 * values whose bits changed and writes only the views that depend on them. The constructor must
 * run mapBindings before the superclass receives the views, and it ends with invalidateAll so the
 * first pass fills every view.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.model.PublicType;
import jp.jaldavel.app.player.model.Story;

public class ItemStoryListSeriesBindingXhdpiImpl extends ItemStoryListSeriesBinding {

    /**
     * No included layouts, so mapBindings resolves only views that belong to this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 14 to 25 hold views found by their ids, and slots 0 to 13 hold views found by their
     * binding tags, so the two ranges must stay disjoint. The array size of 26 passed below is
     * what makes index 25 valid.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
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

    public ItemStoryListSeriesBindingXhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array is built once here and handed to the private constructor, which casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ItemStoryListSeriesBindingXhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order, and slot 0 is
        // the root ConstraintLayout. Adding a view to the layout shifts these indexes and the id
        // table together.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.Barrier) bindings[23],
                (android.widget.ImageButton) bindings[11],
                (android.widget.ImageView) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (android.view.View) bindings[25],
                (android.widget.LinearLayout) bindings[18],
                (android.widget.ImageView) bindings[20],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[24],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[1],
                (android.widget.LinearLayout) bindings[3],
                (android.view.View) bindings[17],
                (android.widget.ProgressBar) bindings[21],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[2],
                (android.view.View) bindings[14],
                (android.widget.RelativeLayout) bindings[22]
        );
        // Each view listed here was located through its tag, so the tag is reset to null once
        // mapping is done; views mapped only by id keep theirs.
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
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // A new binding starts fully dirty, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the all bit, and every mask in executeBindings (0x88, 0x8a, 0xb8, 0xba)
            // contains it. Assigning it rather than OR-ing it drops the narrower bits without
            // losing any update.
            mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A variable id not matched below returns false, telling the caller this layout has no
        // such variable. A value of the wrong type throws ClassCastException at the cast.
        if (28 == variableId) {
            setIsShowHashTag((java.lang.Boolean) variable);
        } else if (20 == variableId) {
            setIsHavingStayFreeTicket((java.lang.Boolean) variable);
        } else if (23 == variableId) {
            setIsHistory((java.lang.Boolean) variable);
        } else if (6 == variableId) {
            setChannel((jp.jaldavel.app.player.model.Channel) variable);
        } else if (29 == variableId) {
            setIsShowPremiumTargetMonthText((java.lang.Boolean) variable);
        } else if (27 == variableId) {
            setIsPremium((java.lang.Boolean) variable);
        } else if (31 == variableId) {
            setIsTitleFormatYearMonth((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsShowHashTag(@Nullable java.lang.Boolean IsShowHashTag) {
        this.mIsShowHashTag = IsShowHashTag;
    }

    @Override
    public void setIsHavingStayFreeTicket(@Nullable java.lang.Boolean IsHavingStayFreeTicket) {
        this.mIsHavingStayFreeTicket = IsHavingStayFreeTicket;
        // The field is written before the bit is set, so the pass that clears bit 0x2 already sees
        // the new value. This bit takes part only in the 0x8a ticket-badge mask and the outer 0xba
        // check.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of variable id 20 are told first, then a bind pass is scheduled.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setIsHistory(@Nullable java.lang.Boolean IsHistory) {
        this.mIsHistory = IsHistory;
    }

    @Override
    public void setChannel(@Nullable jp.jaldavel.app.player.model.Channel Channel) {
        this.mChannel = Channel;
        // 0x8 is part of every mask, so a new channel refreshes every bound view.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setIsShowPremiumTargetMonthText(@Nullable java.lang.Boolean IsShowPremiumTargetMonthText) {
        this.mIsShowPremiumTargetMonthText = IsShowPremiumTargetMonthText;
        synchronized (this) {
            // 0x10 is only in the 0xb8 group, which covers the badge row and the premium month
            // text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setIsPremium(@Nullable java.lang.Boolean IsPremium) {
        this.mIsPremium = IsPremium;
        synchronized (this) {
            // Like 0x10, bit 0x20 affects only the 0xb8 group.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setIsTitleFormatYearMonth(@Nullable java.lang.Boolean IsTitleFormatYearMonth) {
        this.mIsTitleFormatYearMonth = IsTitleFormatYearMonth;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets a fresh
        // bit and gets its own later pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one consistent set of values.
        java.lang.Boolean IsHavingStayFreeTicket = mIsHavingStayFreeTicket;
        jp.jaldavel.app.player.model.Channel Channel = mChannel;
        java.lang.Boolean IsShowPremiumTargetMonthText = mIsShowPremiumTargetMonthText;
        java.lang.Boolean IsPremium = mIsPremium;
        // 0x88 is the channel bit or the all bit; it gates every value that only channel data can
        // change.
        long channelDirtyFlags = dirtyFlags & 0x88L;
        // The REGULAR type is looked up only when it will be compared below; otherwise it stays 0.
        int publicTypeRegular = channelDirtyFlags != 0 ? PublicType.REGULAR.getType() : 0;
        // safeUnbox turns a null Boolean into false, and the flag is read only when the ticket
        // badge will be written.
        boolean IsHavingStayFreeTicketTemp = (dirtyFlags & 0x8aL) != 0 ? ViewDataBinding.safeUnbox(IsHavingStayFreeTicket) : false;
        // This starts true and is cleared in the premium block unless the story's publicType
        // equals the PAYSTORY type.
        boolean channelStoryIsPayStory = true;
        int channelStoryPublicType;
        int tvStayStoryFreeVisibility;
        java.lang.String channelImage;
        Story channelStory;
        java.lang.String channelStoryName;
        boolean channelStoryIsClipped;
        java.lang.String channelStoryBackNumber;
        java.lang.String channelStoryThisMonth;
        boolean channelIsSeries;

        // Example: a change to the ticket flag alone gives 0x2. That passes 0xba but fails 0xb8,
        // so the story values reset at 259, the image stays null and only the ticket badge is
        // written.
        if ((dirtyFlags & 0xbaL) != 0) {
            if ((dirtyFlags & 0xb8L) != 0) {
                // A null channel yields a null story and isSeries false, which in turn zeroes
                // every story-derived value below.
                if (Channel != null) {
                    // read Channel.isSeries
                    channelIsSeries = Channel.isSeries();
                    // read Channel.story
                    channelStory = Channel.getStory();
                } else {
                    channelStory = null;
                    channelIsSeries = false;
                }
                // Name and clip state are read only for a channel or full change, the only case in
                // which the views showing them are written.
                if (channelDirtyFlags != 0 && channelStory != null) {
                    // read Story.name
                    channelStoryName = channelStory.getName();
                    // read Story.isClipped
                    channelStoryIsClipped = channelStory.isClipped();
                } else {
                    channelStoryName = null;
                    channelStoryIsClipped = false;
                }
                // Back number, this-month and publicType are read for any 0xb8 change, because the
                // premium block and the month text need them. A null story gives publicType 0.
                if (channelStory != null) {
                    // read Story.backNumber
                    channelStoryBackNumber = channelStory.getBackNumber();
                    // read Story.thisMonth
                    channelStoryThisMonth = channelStory.getThisMonth();
                    // read Story.publicType
                    channelStoryPublicType = channelStory.getPublicType();
                } else {
                    channelStoryBackNumber = null;
                    channelStoryThisMonth = null;
                    channelStoryPublicType = 0;
                }
                // Example: a story whose publicType equals the REGULAR type makes tvStayStoryFree
                // VISIBLE; any other type makes it GONE.
                if (channelDirtyFlags != 0) {
                    // read Story.publicType == PublicType.REGULAR.getType()
                    boolean channelIsRegular = channelStoryPublicType == publicTypeRegular;
                    if (channelDirtyFlags != 0) {
                        dirtyFlags |= channelIsRegular ? 0x200L : 0x100L;
                    }
                    // read channelIsRegular ? VISIBLE : GONE
                    tvStayStoryFreeVisibility = channelIsRegular ? View.VISIBLE : View.GONE;
                } else {
                    // 0 equals View.VISIBLE, but it is never applied, because the view is set only
                    // under the same 0x88 mask.
                    tvStayStoryFreeVisibility = 0;
                }
            } else {
                channelStory = null;
                channelStoryName = null;
                channelStoryBackNumber = null;
                channelStoryThisMonth = null;
                tvStayStoryFreeVisibility = 0;
                channelStoryPublicType = 0;
                channelIsSeries = false;
                channelStoryIsClipped = false;
            }
            // read Channel.image
            channelImage = (dirtyFlags & 0x88L) != 0 && Channel != null ? Channel.getImage() : null;
        } else {
            channelImage = null;
            channelStoryName = null;
            channelStory = null;
            channelStoryBackNumber = null;
            channelStoryThisMonth = null;
            tvStayStoryFreeVisibility = 0;
            channelStoryPublicType = 0;
            channelIsSeries = false;
            channelStoryIsClipped = false;
        }

        // 0xb8 covers a change of the channel, either premium flag or a full invalidate.
        long premiumDirtyFlags = dirtyFlags & 0xb8L;
        boolean IsShowPremiumTargetMonthTextTemp;
        boolean IsPremiumTemp;
        if (premiumDirtyFlags != 0) {
            int publicTypePayStory = PublicType.PAYSTORY.getType();
            // read isShowPremiumTargetMonthText
            IsShowPremiumTargetMonthTextTemp = ViewDataBinding.safeUnbox(IsShowPremiumTargetMonthText);
            // read isPremium
            IsPremiumTemp = ViewDataBinding.safeUnbox(IsPremium);
            // read Story.publicType == PublicType.PAYSTORY.getType()
            if (channelStoryPublicType != publicTypePayStory) {
                channelStoryIsPayStory = false;
            }
            if (premiumDirtyFlags != 0) {
                dirtyFlags |= channelStoryIsPayStory ? 0x800L : 0x400L;
            }
        } else {
            IsShowPremiumTargetMonthTextTemp = false;
            IsPremiumTemp = false;
            channelStoryIsPayStory = false;
        }

        // Each apply block writes only the views whose inputs changed, using the values computed
        // above.
        if ((dirtyFlags & 0x88L) != 0) {
            jp.jaldavel.app.player.utils.BindingAdapterKt.setImageStatusSelected(this.btnClip, channelStoryIsClipped);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setPlayBtnStatusOfSeriesStoryCard(this.btnPlay, Channel, channelStory);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setPayStoryBadgeVisible(this.ivPayStory, Channel);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setStayBadgeVisible(this.ivStayStory, Channel);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setUrl(this.layoutAvatar, channelImage);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setPayStoryPriceVisible(this.tvPrice, Channel);
            this.tvStayStoryFree.setVisibility(tvStayStoryFreeVisibility);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setRemainEnableListenTime(this.tvStayStoryListenLimit, channelStory, false);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setPurchasedMark(this.tvStayStoryPurchased, channelStory);
            TextViewBindingAdapter.setText(this.txtStoryName, channelStoryName);
        }
        // The ticket badge depends on both the channel and the ticket flag, so a change to either
        // one updates it.
        if ((dirtyFlags & 0x8aL) != 0) {
            jp.jaldavel.app.player.utils.BindingAdapterKt.setStayFreeTicketBadgeVisible(this.ivStayFreeTicketStatus, Channel, IsHavingStayFreeTicketTemp);
        }
        // The badge row and month text take both premium flags together with the story values read
        // under 0xb8.
        if ((dirtyFlags & 0xb8L) != 0) {
            jp.jaldavel.app.player.utils.BindingAdapterKt.setVisibleIfAnyBilling(this.llBadge, channelStoryIsPayStory, IsShowPremiumTargetMonthTextTemp, IsPremiumTemp, channelIsSeries, false);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setPremiumTargetMonthText(this.tvPremiumTargetMonth, IsShowPremiumTargetMonthTextTemp, channelStoryBackNumber, channelStoryThisMonth, IsPremiumTemp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Declares the typed view fields and the bindable state of the item_story_list layout, and leaves
 * it to a subclass, through abstract setters, how a Channel and six Boolean values reach the
 * views. Each getter returns only its protected field, which stays null until a value is stored.
 * Inflation and bind go through inflateInternal and the base bind with R.layout.item_story_list,
 * using the default component when none is passed.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.ui.widget.ProgressCircleView;

public abstract class ItemStoryListBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierRightContent;
    @NonNull
    public final ImageButton btnClip;
    @NonNull
    public final ImageView btnPlay;
    @NonNull
    public final ConstraintLayout contentItem;
    @NonNull
    public final LinearLayout groupListen;
    @NonNull
    public final LinearLayout groupTimeStory;
    @NonNull
    public final CircleImageView imgAvatarChannel;
    @NonNull
    public final ImageView ivPlayNext;
    @NonNull
    public final ImageView ivStoryPriceIcon;
    @NonNull
    public final ConstraintLayout layoutAvatar;
    @NonNull
    public final LinearLayout llBadge;
    @NonNull
    public final LinearLayout llStoryPrice;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ProgressCircleView progressCircular;
    @NonNull
    public final TextView tvPremiumTargetMonth;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPublishDate;
    @NonNull
    public final TextView txtChannelNeme;
    @NonNull
    public final TextView txtStoryName;
    @NonNull
    public final View viewMarginTop;
    @NonNull
    public final RelativeLayout viewWrapClipped;
    @Bindable
    protected Channel mChannel;
    @Bindable
    protected Boolean mIsHistory;
    @Bindable
    protected Boolean mIsPlaying;
    @Bindable
    protected Boolean mIsPremium;
    @Bindable
    protected Boolean mIsShowHashTag;
    @Bindable
    protected Boolean mIsShowPremiumTargetMonthText;
    @Bindable
    protected Boolean mIsTitleFormatYearMonth;

    /**
     * Takes the 21 views in the same order as the fields and assigns each by position. Swapping
     * two arguments of the same type, such as two TextViews, would still compile but bind the
     * wrong view.
     */
    public ItemStoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrierRightContent, ImageButton btnClip, ImageView btnPlay,
        ConstraintLayout contentItem, LinearLayout groupListen, LinearLayout groupTimeStory,
        CircleImageView imgAvatarChannel, ImageView ivPlayNext, ImageView ivStoryPriceIcon,
        ConstraintLayout layoutAvatar, LinearLayout llBadge, LinearLayout llStoryPrice,
        View overlayView, ProgressCircleView progressCircular, TextView tvPremiumTargetMonth,
        TextView tvPrice, TextView tvPublishDate, TextView txtChannelNeme, TextView txtStoryName,
        View viewMarginTop, RelativeLayout viewWrapClipped) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierRightContent = barrierRightContent;
        this.btnClip = btnClip;
        this.btnPlay = btnPlay;
        this.contentItem = contentItem;
        this.groupListen = groupListen;
        this.groupTimeStory = groupTimeStory;
        this.imgAvatarChannel = imgAvatarChannel;
        this.ivPlayNext = ivPlayNext;
        this.ivStoryPriceIcon = ivStoryPriceIcon;
        this.layoutAvatar = layoutAvatar;
        this.llBadge = llBadge;
        this.llStoryPrice = llStoryPrice;
        this.overlayView = overlayView;
        this.progressCircular = progressCircular;
        this.tvPremiumTargetMonth = tvPremiumTargetMonth;
        this.tvPrice = tvPrice;
        this.tvPublishDate = tvPublishDate;
        this.txtChannelNeme = txtChannelNeme;
        this.txtStoryName = txtStoryName;
        this.viewMarginTop = viewMarginTop;
        this.viewWrapClipped = viewWrapClipped;
    }

    @NonNull
    public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract: each implementation decides how a new channel reaches the views, while getChannel
     * only returns the stored field.
     */
    public abstract void setChannel(@Nullable Channel channel);

    @Nullable
    public Channel getChannel() {
        // Null until a subclass stores a channel.
        return mChannel;
    }

    public abstract void setIsHistory(@Nullable Boolean isHistory);

    @Nullable
    public Boolean getIsHistory() {
        return mIsHistory;
    }

    /**
     * Abstract like the other setters; the value set is read back through getIsPlaying.
     */
    public abstract void setIsPlaying(@Nullable Boolean isPlaying);

    @Nullable
    public Boolean getIsPlaying() {
        return mIsPlaying;
    }

    /**
     * Abstract; getIsPremium returns whatever Boolean the implementation stored, including null.
     */
    public abstract void setIsPremium(@Nullable Boolean isPremium);

    @Nullable
    public Boolean getIsPremium() {
        return mIsPremium;
    }

    public abstract void setIsShowHashTag(@Nullable Boolean isShowHashTag);

    @Nullable
    public Boolean getIsShowHashTag() {
        return mIsShowHashTag;
    }

    /**
     * Abstract; the matching getter reads mIsShowPremiumTargetMonthText.
     */
    public abstract void setIsShowPremiumTargetMonthText(@Nullable Boolean isShowPremiumTargetMonthText);

    @Nullable
    public Boolean getIsShowPremiumTargetMonthText() {
        return mIsShowPremiumTargetMonthText;
    }

    public abstract void setIsTitleFormatYearMonth(@Nullable Boolean isTitleFormatYearMonth);

    @Nullable
    public Boolean getIsTitleFormatYearMonth() {
        return mIsTitleFormatYearMonth;
    }

    @NonNull
    @Deprecated
    public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_story_list, attaches it to root only when attachToRoot is
        // true, and returns the binding of the layout's root view.
        return ViewDataBinding.<ItemStoryListBinding>inflateInternal(inflater, R.layout.item_story_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attaching, the caller must add the returned root to a view
        // tree itself.
        return ViewDataBinding.<ItemStoryListBinding>inflateInternal(inflater, R.layout.item_story_list, null, false, component);
    }

    public static ItemStoryListBinding bind(@NonNull View view) {
        // Uses the default component, like the parameterless inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStoryListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_story_list.
        return (ItemStoryListBinding)bind(component, view, R.layout.item_story_list);
    }
}

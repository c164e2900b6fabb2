/*
 * Declares the typed binding for the item_story_list_series row layout. It holds public final
 * references to the row's views, the seven variables the layout binds, and static helpers that
 * inflate or attach that layout. A concrete subclass supplies the views to the constructor and
 * implements the abstract setters; the getters here only read the protected fields that subclass
 * writes. Callers obtain an instance through inflate or bind rather than constructing one.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;

/**
 * Extends ViewDataBinding, which owns the rebind scheduling that subclasses rely on; this class
 * adds no binding logic of its own.
 */
public abstract class ItemStoryListSeriesBinding extends ViewDataBinding {
  /**
   * View fields are assigned once in the constructor and never change, so a reference taken from a
   * binding stays valid for that binding's life.
   */
  @NonNull
  public final Barrier barrierRightContent;

  @NonNull
  public final ImageButton btnClip;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ConstraintLayout clSeriesStoryCard;

  @NonNull
  public final ConstraintLayout contentItem;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout groupRemainingTime;

  @NonNull
  public final ImageView ivFinishedListen;

  @NonNull
  public final ImageView ivPayStory;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivStayFreeTicketStatus;

  @NonNull
  public final ImageView ivStayStory;

  @NonNull
  public final ImageView layoutAvatar;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ProgressBar pbStoryProgress;

  @NonNull
  public final TextView tvPremiumTargetMonth;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvStayStoryFree;

  @NonNull
  public final TextView tvStayStoryListenLimit;

  @NonNull
  public final TextView tvStayStoryPurchased;

  @NonNull
  public final TextView tvStoryRemainTime;

  @NonNull
  public final TextView txtStoryName;

  @NonNull
  public final View viewMarginTop;

  @NonNull
  public final RelativeLayout viewWrapClipped;

  /**
   * Variable values stay null until the matching setter runs in the subclass, so a flag that was
   * never set reads as a null Boolean.
   */
  protected Channel mChannel;

  protected Boolean mIsHavingStayFreeTicket;

  protected Boolean mIsHistory;

  protected Boolean mIsPremium;

  protected Boolean mIsShowHashTag;

  protected Boolean mIsShowPremiumTargetMonthText;

  protected Boolean mIsTitleFormatYearMonth;

  /**
   * Views must be passed in this order, matching the fields one for one; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  public ItemStoryListSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierRightContent, ImageButton btnClip, ImageView btnPlay,
      ConstraintLayout clSeriesStoryCard, ConstraintLayout contentItem, View divider,
      LinearLayout groupRemainingTime, ImageView ivFinishedListen, ImageView ivPayStory,
      ImageView ivPlayNext, ImageView ivStayFreeTicketStatus, ImageView ivStayStory,
      ImageView layoutAvatar, LinearLayout llBadge, View overlayView, ProgressBar pbStoryProgress,
      TextView tvPremiumTargetMonth, TextView tvPrice, TextView tvPublishDate,
      TextView tvStayStoryFree, TextView tvStayStoryListenLimit, TextView tvStayStoryPurchased,
      TextView tvStoryRemainTime, TextView txtStoryName, View viewMarginTop,
      RelativeLayout viewWrapClipped) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierRightContent = barrierRightContent;
    this.btnClip = btnClip;
    this.btnPlay = btnPlay;
    this.clSeriesStoryCard = clSeriesStoryCard;
    this.contentItem = contentItem;
    this.divider = divider;
    this.groupRemainingTime = groupRemainingTime;
    this.ivFinishedListen = ivFinishedListen;
    this.ivPayStory = ivPayStory;
    this.ivPlayNext = ivPlayNext;
    this.ivStayFreeTicketStatus = ivStayFreeTicketStatus;
    this.ivStayStory = ivStayStory;
    this.layoutAvatar = layoutAvatar;
    this.llBadge = llBadge;
    this.overlayView = overlayView;
    this.pbStoryProgress = pbStoryProgress;
    this.tvPremiumTargetMonth = tvPremiumTargetMonth;
    this.tvPrice = tvPrice;
    this.tvPublishDate = tvPublishDate;
    this.tvStayStoryFree = tvStayStoryFree;
    this.tvStayStoryListenLimit = tvStayStoryListenLimit;
    this.tvStayStoryPurchased = tvStayStoryPurchased;
    this.tvStoryRemainTime = tvStoryRemainTime;
    this.txtStoryName = txtStoryName;
    this.viewMarginTop = viewMarginTop;
    this.viewWrapClipped = viewWrapClipped;
  }

  /**
   * Setters are abstract, so each concrete binding decides which views a change marks dirty; the
   * getters below return whatever was last stored.
   */
  public abstract void setChannel(@Nullable Channel channel);

  @Nullable
  public Channel getChannel() {
    return mChannel;
  }

  public abstract void setIsHavingStayFreeTicket(@Nullable Boolean isHavingStayFreeTicket);

  @Nullable
  public Boolean getIsHavingStayFreeTicket() {
    return mIsHavingStayFreeTicket;
  }

  public abstract void setIsHistory(@Nullable Boolean isHistory);

  @Nullable
  public Boolean getIsHistory() {
    return mIsHistory;
  }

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

  /**
   * Inflates a new row that is not attached to any parent, using the default component registered
   * with DataBindingUtil.
   */
  @NonNull
  public static ItemStoryListSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, receives the inflated row as a
   * child.
   */
  @NonNull
  public static ItemStoryListSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking variants go straight to inflateInternal with this layout's resource id;
   * both are marked deprecated.
   */
  @NonNull
  @Deprecated
  public static ItemStoryListSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoryListSeriesBinding>inflateInternal(inflater, R.layout.item_story_list_series, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStoryListSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the row gets no parent layout parameters.
    return ViewDataBinding.<ItemStoryListSeriesBinding>inflateInternal(inflater, R.layout.item_story_list_series, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_story_list_series instead of inflating a new one.
   */
  @NonNull
  public static ItemStoryListSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoryListSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id, and the result is cast to this
    // type.
    return (ItemStoryListSeriesBinding)bind(component, view, R.layout.item_story_list_series);
  }
}

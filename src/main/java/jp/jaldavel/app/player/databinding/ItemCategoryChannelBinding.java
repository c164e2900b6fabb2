/*
 * Exposes the fourteen views of the item_category_channel layout as public final fields, plus
 * three bindable variables: a channel and two nullable Boolean flags for premium and playing
 * state. Subclasses implement the three setters and keep the values in the protected fields that
 * the getters return. The static inflate and bind overloads without a component fetch
 * DataBindingUtil's default component. They delegate to the overloads that take one, which inflate
 * or bind R.layout.item_category_channel through ViewDataBinding.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.ui.widget.ProgressCircleView;

public abstract class ItemCategoryChannelBinding extends ViewDataBinding {
  /**
   * ItemCategoryChannelBindingImpl passes this button the playing flag and sets its alpha and its
   * enabled and clickable state.
   */
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final LinearLayout groupListen;

  @NonNull
  public final CircleImageView imgAvatarChannel;

  @NonNull
  public final ImageView imgPremium;

  /**
   * Root of the item; its alpha dims a premium story while isPremium is false.
   */
  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ProgressCircleView progressCircular;

  @NonNull
  public final Space spacePremium;

  /**
   * tvStoryName receives the story name. In ItemCategoryChannelBindingImpl, txtStoryName receives
   * the channel name and txtChannelNeme the personality name.
   */
  @NonNull
  public final TextView tvStoryName;

  @NonNull
  public final TextView txtChannelNeme;

  @NonNull
  public final TextView txtFollowerCount;

  @NonNull
  public final TextView txtStoryName;

  protected Channel mChannel;

  /**
   * Boxed so it can be null; ItemCategoryChannelBindingImpl unboxes null as false.
   */
  protected Boolean mIsPremium;

  /**
   * Nullable like isPremium; ItemCategoryChannelBindingImpl also unboxes null as false.
   */
  protected Boolean mIsPlaying;

  /**
   * Arguments are assigned in declaration order. ItemCategoryChannelBindingImpl passes them from
   * fixed slots of its mapped view array, so a change to this parameter list must be matched
   * there.
   */
  public ItemCategoryChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlay, LinearLayout groupListen, CircleImageView imgAvatarChannel,
      ImageView imgPremium, ConstraintLayout itemContent, ImageView ivPlayNext,
      ConstraintLayout layoutAvatar, View overlayView, ProgressCircleView progressCircular,
      Space spacePremium, TextView tvStoryName, TextView txtChannelNeme, TextView txtFollowerCount,
      TextView txtStoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.groupListen = groupListen;
    this.imgAvatarChannel = imgAvatarChannel;
    this.imgPremium = imgPremium;
    this.itemContent = itemContent;
    this.ivPlayNext = ivPlayNext;
    this.layoutAvatar = layoutAvatar;
    this.overlayView = overlayView;
    this.progressCircular = progressCircular;
    this.spacePremium = spacePremium;
    this.tvStoryName = tvStoryName;
    this.txtChannelNeme = txtChannelNeme;
    this.txtFollowerCount = txtFollowerCount;
    this.txtStoryName = txtStoryName;
  }

  public abstract void setChannel(@Nullable Channel channel);

  @Nullable
  public Channel getChannel() {
    return mChannel;
  }

  public abstract void setIsPremium(@Nullable Boolean isPremium);

  @Nullable
  public Boolean getIsPremium() {
    return mIsPremium;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  @NonNull
  public static ItemCategoryChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<ItemCategoryChannelBinding>inflateInternal(inflater, R.layout.item_category_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryChannelBinding>inflateInternal(inflater, R.layout.item_category_channel, null, false, component);
  }

  public static ItemCategoryChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view under R.layout.item_category_channel and
    // casts the result.
    return (ItemCategoryChannelBinding)bind(component, view, R.layout.item_category_channel);
  }
}

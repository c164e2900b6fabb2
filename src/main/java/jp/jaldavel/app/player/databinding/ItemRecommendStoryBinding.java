/*
 * Holds typed references to the views of item_recommend_story, among them an avatar, a premium
 * image, a progress circle, a chapter list, and time, channel and story texts, together with the
 * Channel they show. Static entry points either inflate this layout or wrap an inflated view, and
 * all of them hand the layout's id to ViewDataBinding, which builds the matching binding.
 * setChannel is abstract, so how channel data reaches the views is left to a subclass, while
 * getChannel returns the mChannel field as it stands.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.ui.widget.ProgressCircleView;

public abstract class ItemRecommendStoryBinding extends ViewDataBinding {
  public final TextView btnClip;

  public final ConstraintLayout clContentAbove;

  public final LinearLayout groupTimeStory;

  public final CircleImageView imgAvatarChannel;

  public final ImageView imgPremium;

  public final ConstraintLayout itemContent;

  public final ConstraintLayout layoutAvatar;

  public final LinearLayout listChapter;

  public final View overlayView;

  public final ProgressCircleView progressCircular;

  public final Space spacePremium;

  public final TextView tvTime;

  public final TextView txtChannelName;

  public final TextView txtStoryName;

  @Bindable
  protected Channel mChannel;

  /**
   * The views are looked up before this constructor runs and are stored once as final fields.
   * _localFieldCount goes to ViewDataBinding to size its tracking of observed fields.
   */
  public ItemRecommendStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClip, ConstraintLayout clContentAbove, LinearLayout groupTimeStory,
      CircleImageView imgAvatarChannel, ImageView imgPremium, ConstraintLayout itemContent,
      ConstraintLayout layoutAvatar, LinearLayout listChapter, View overlayView,
      ProgressCircleView progressCircular, Space spacePremium, TextView tvTime,
      TextView txtChannelName, TextView txtStoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClip = btnClip;
    this.clContentAbove = clContentAbove;
    this.groupTimeStory = groupTimeStory;
    this.imgAvatarChannel = imgAvatarChannel;
    this.imgPremium = imgPremium;
    this.itemContent = itemContent;
    this.layoutAvatar = layoutAvatar;
    this.listChapter = listChapter;
    this.overlayView = overlayView;
    this.progressCircular = progressCircular;
    this.spacePremium = spacePremium;
    this.tvTime = tvTime;
    this.txtChannelName = txtChannelName;
    this.txtStoryName = txtStoryName;
  }

  /**
   * Abstract here, so a new channel reaches the views only through whatever the subclass
   * implements.
   */
  public abstract void setChannel(@Nullable Channel channel);

  @Nullable
  public Channel getChannel() {
    return mChannel;
  }

  @NonNull
  public static ItemRecommendStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only provides layout parameters
    // and the view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the item_recommend_story id so ViewDataBinding inflates that layout and returns the
    // binding built for it.
    return ViewDataBinding.<ItemRecommendStoryBinding>inflateInternal(inflater, R.layout.item_recommend_story, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRecommendStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent and no attaching.
    return ViewDataBinding.<ItemRecommendStoryBinding>inflateInternal(inflater, R.layout.item_recommend_story, null, false, component);
  }

  public static ItemRecommendStoryBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built around the view, and the cast assumes it
    // maps to this type.
    return (ItemRecommendStoryBinding)bind(component, view, R.layout.item_recommend_story);
  }
}

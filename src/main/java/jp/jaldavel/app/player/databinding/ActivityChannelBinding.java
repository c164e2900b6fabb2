package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.ChannelViewModel;
import jp.jaldavel.app.player.ui.main.StayFreeTicketFooterView;
import jp.jaldavel.app.player.ui.main.player.AudioControlView;

/**
 * Holds the views of the activity_channel layout: the container of the channel screens, the mini player, the free-ticket footer and its explanation icon, and a Compose host.
 */
public abstract class ActivityChannelBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView channelActivityComposeView;

  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final ImageView ivStayFreeTicketExplanation;

  @NonNull
  public final AudioControlView viewMiniPlayer;

  @NonNull
  public final StayFreeTicketFooterView viewStayFreeTicketFooter;

  protected ChannelViewModel mViewModel;

  public ActivityChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView channelActivityComposeView, FrameLayout containerContent, ImageView ivStayFreeTicketExplanation, AudioControlView viewMiniPlayer, StayFreeTicketFooterView viewStayFreeTicketFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelActivityComposeView = channelActivityComposeView;
    this.containerContent = containerContent;
    this.ivStayFreeTicketExplanation = ivStayFreeTicketExplanation;
    this.viewMiniPlayer = viewMiniPlayer;
    this.viewStayFreeTicketFooter = viewStayFreeTicketFooter;
  }

  public abstract void setViewModel(@Nullable ChannelViewModel viewModel);

  @Nullable
  public ChannelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChannelBinding>inflateInternal(inflater, R.layout.activity_channel, null, false, component);
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityChannelBinding>inflateInternal(inflater, R.layout.activity_channel, parent, attachToParent, component);
  }

  public static ActivityChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChannelBinding)bind(component, view, R.layout.activity_channel);
  }
}

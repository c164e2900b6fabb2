package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.ChannelViewModel;
import jp.jaldavel.app.player.ui.main.StayFreeTicketFooterView;
import jp.jaldavel.app.player.ui.main.player.AudioControlView;

/**
 * Views of activity_channel that ChannelActivity reaches by field, plus the ChannelViewModel
 * variable (written from ChannelActivity, its one user).
 */
public abstract class ActivityChannelBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView channelActivityComposeView;

  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final AudioControlView viewMiniPlayer;

  @NonNull
  public final StayFreeTicketFooterView viewStayFreeTicketFooter;

  @Bindable
  protected ChannelViewModel mViewModel;

  public ActivityChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView channelActivityComposeView, FrameLayout containerContent,
      AudioControlView viewMiniPlayer, StayFreeTicketFooterView viewStayFreeTicketFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelActivityComposeView = channelActivityComposeView;
    this.containerContent = containerContent;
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
    return ViewDataBinding.<ActivityChannelBinding>inflateInternal(inflater, R.layout.activity_channel, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChannelBinding bind(@NonNull View view) {
    return (ActivityChannelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_channel);
  }
}

/*
 * Declares the typed view fields and the view model slot for activity_channel, and the static
 * entry points that inflate or bind that layout. Each inflate overload ends in inflateInternal
 * with R.layout.activity_channel, and each bind overload ends in the mapper's bind with the same
 * id. The subclass that the mapper creates fills the fields through the constructor.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Base binding for activity_channel: the content containers, the compose view for dialogs, the
 * mini player and the stay free ticket footer.
 */
public abstract class ActivityChannelBinding extends ViewDataBinding {
  /**
   * Final and public, like the other view fields, so the activity reads each view once it is
   * bound, with no findViewById.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView channelActivityComposeView;

  @NonNull
  public final android.widget.FrameLayout containerContent;

  @NonNull
  public final android.widget.FrameLayout mainContainerParent;

  @NonNull
  public final jp.jaldavel.app.player.ui.main.player.AudioControlView viewMiniPlayer;

  @NonNull
  public final jp.jaldavel.app.player.ui.main.StayFreeTicketFooterView viewStayFreeTicketFooter;

  @Bindable
  protected jp.jaldavel.app.player.ui.channel.ChannelViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public ActivityChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.compose.ui.platform.ComposeView channelActivityComposeView
      , android.widget.FrameLayout containerContent
      , android.widget.FrameLayout mainContainerParent
      , jp.jaldavel.app.player.ui.main.player.AudioControlView viewMiniPlayer
      , jp.jaldavel.app.player.ui.main.StayFreeTicketFooterView viewStayFreeTicketFooter) {
    // The base class stores the component and root and sizes its listener table from
    // _localFieldCount. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelActivityComposeView = channelActivityComposeView;
    this.containerContent = containerContent;
    this.mainContainerParent = mainContainerParent;
    this.viewMiniPlayer = viewMiniPlayer;
    this.viewStayFreeTicketFooter = viewStayFreeTicketFooter;
  }

  /**
   * The implementation stores the value, marks flag 0 dirty, notifies listeners and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable jp.jaldavel.app.player.ui.channel.ChannelViewModel viewModel);

  /**
   * Returns the last value passed to setViewModel, or null before the first call.
   */
  @Nullable
  public jp.jaldavel.app.player.ui.channel.ChannelViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, which is whatever DataBindingUtil last set as the default, or
   * null.
   */
  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies the
   * layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChannelBinding>inflateInternal(inflater, R.layout.activity_channel, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout params are not resolved against a container until the caller
   * adds it.
   */
  @NonNull
  @Deprecated
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChannelBinding>inflateInternal(inflater, R.layout.activity_channel, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of inflating a new one.
   */
  public static ActivityChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of activity_channel.
    return (ActivityChannelBinding)bind(component, view, R.layout.activity_channel);
  }
}

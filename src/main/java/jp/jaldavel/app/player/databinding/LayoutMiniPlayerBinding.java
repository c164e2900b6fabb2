/*
 * Gives typed access to the five views of layout_mini_player: a like button, a play button, a seek
 * bar, and two text views for the story and channel names. The binding is created either by
 * inflating that layout or by attaching to an already inflated view. The constructor only stores
 * the views it is handed, so the subclass must pass them in the matching order. The inflate and
 * bind overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads that take one.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class LayoutMiniPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnLike;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final AppCompatSeekBar seekBarPlayer;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvStoryName;

  /**
   * The views after _localFieldCount must arrive in this fixed order: like, play, seek bar,
   * channel name, story name. Swapping the two TextViews would still compile but would put each
   * text in the wrong view.
   */
  public LayoutMiniPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnLike, ImageButton btnPlay, AppCompatSeekBar seekBarPlayer,
      TextView tvChannelName, TextView tvStoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLike = btnLike;
    this.btnPlay = btnPlay;
    this.seekBarPlayer = seekBarPlayer;
    this.tvChannelName = tvChannelName;
    this.tvStoryName = tvStoryName;
  }

  @NonNull
  public static LayoutMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMiniPlayerBinding>inflateInternal(inflater, R.layout.layout_mini_player, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the inflated layout unattached, since root is null and attachToRoot is false.
    return ViewDataBinding.<LayoutMiniPlayerBinding>inflateInternal(inflater, R.layout.layout_mini_player, null, false, component);
  }

  public static LayoutMiniPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMiniPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMiniPlayerBinding)bind(component, view, R.layout.layout_mini_player);
  }
}

/*
 * Typed handle on the item_channel_follow layout. It exposes the follow button, the channel icon,
 * the icon-and-name container and the two name text views as final fields, and holds one bindable
 * Channel. Instances come from the static inflate or bind factories; setChannel then hands the
 * value to the concrete subclass, which maps it onto these views.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;

public abstract class ItemChannelFollowBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFollowSmall;

  @NonNull
  public final CircleImageView ivChannelIcon;

  @NonNull
  public final LinearLayout llChannelIconName;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvPersonalityName;

  /**
   * Holds the most recent Channel given to setChannel; getChannel returns it as is, and it is null
   * before any set.
   */
  @Bindable
  protected Channel mChannel;

  /**
   * Argument order matches the field order; the subclass supplies each view from its mapped
   * bindings array.
   */
  public ItemChannelFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFollowSmall, CircleImageView ivChannelIcon, LinearLayout llChannelIconName,
      TextView tvChannelName, TextView tvPersonalityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollowSmall = btnFollowSmall;
    this.ivChannelIcon = ivChannelIcon;
    this.llChannelIconName = llChannelIconName;
    this.tvChannelName = tvChannelName;
    this.tvPersonalityName = tvPersonalityName;
  }

  /**
   * Abstract so the subclass can flag the change and schedule a rebind.
   */
  public abstract void setChannel(@Nullable Channel channel);

  @Nullable
  public Channel getChannel() {
    return mChannel;
  }

  @NonNull
  public static ItemChannelFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_channel_follow into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemChannelFollowBinding>inflateInternal(inflater, R.layout.item_channel_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment; the caller adds the returned root view itself.
    return ViewDataBinding.<ItemChannelFollowBinding>inflateInternal(inflater, R.layout.item_channel_follow, null, false, component);
  }

  public static ItemChannelFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelFollowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view tree already inflated from item_channel_follow instead of creating one.
    return (ItemChannelFollowBinding)bind(component, view, R.layout.item_channel_follow);
  }
}

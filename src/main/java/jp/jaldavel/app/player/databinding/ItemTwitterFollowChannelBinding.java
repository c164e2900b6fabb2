/*
 * Declares the typed view holder for the item_twitter_follow_channel layout: a follow button text
 * view, a circular channel icon, the icon-and-name container and two name text views, plus the
 * Channel variable a subclass binds. Callers get an instance through the static inflate or bind
 * overloads, which all end at inflateInternal or the base bind with that layout id. The overloads
 * without a component supply DataBindingUtil's default one.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;

public abstract class ItemTwitterFollowChannelBinding extends ViewDataBinding {
  public final TextView btnFollowSmall;

  public final CircleImageView ivChannelIcon;

  public final LinearLayout llChannelIconName;

  public final TextView tvChannelName;

  public final TextView tvPersonalityName;

  /**
   * Written by the subclass's setChannel; getChannel returns it as is, null until set.
   */
  protected Channel mChannel;

  public ItemTwitterFollowChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnFollowSmall, CircleImageView ivChannelIcon,
      LinearLayout llChannelIconName, TextView tvChannelName, TextView tvPersonalityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollowSmall = btnFollowSmall;
    this.ivChannelIcon = ivChannelIcon;
    this.llChannelIconName = llChannelIconName;
    this.tvChannelName = tvChannelName;
    this.tvPersonalityName = tvPersonalityName;
  }

  public abstract void setChannel(Channel channel);

  public Channel getChannel() {
    return mChannel;
  }

  public static ItemTwitterFollowChannelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTwitterFollowChannelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding for the inflated layout, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemTwitterFollowChannelBinding>inflateInternal(inflater, R.layout.item_twitter_follow_channel, root, attachToRoot, component);
  }

  public static ItemTwitterFollowChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTwitterFollowChannelBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach; the caller adds the returned root to a container itself.
    return ViewDataBinding.<ItemTwitterFollowChannelBinding>inflateInternal(inflater, R.layout.item_twitter_follow_channel, null, false, component);
  }

  public static ItemTwitterFollowChannelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTwitterFollowChannelBinding bind(View view, Object component)
  {
    // The cast assumes the view was inflated from item_twitter_follow_channel.
    return (ItemTwitterFollowChannelBinding)bind(component, view, R.layout.item_twitter_follow_channel);
  }
}

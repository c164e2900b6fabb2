/*
 * Holds the avatar image, container, channel name and speaker name views of the following-channel
 * row, together with a Channel variable. Callers obtain it by inflating item_following_channel or
 * by binding an existing view. Each overload without a component passes DataBindingUtil's default
 * to its deprecated counterpart, which retrieves the binding from ViewDataBinding and casts it.
 * setChannel is left to a subclass, and getChannel returns the stored value.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;

public abstract class ItemFollowingChannelBinding extends ViewDataBinding {
  /**
   * Drawn as a circle by the CircleImageView library.
   */
  public final CircleImageView imgAvatarChannel;

  public final ConstraintLayout itemContent;

  public final TextView txtChannelName;

  public final TextView txtSpeakerName;

  /**
   * Null until setChannel stores a value in a subclass.
   */
  protected Channel mChannel;

  public ItemFollowingChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgAvatarChannel, ConstraintLayout itemContent, TextView txtChannelName,
      TextView txtSpeakerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatarChannel = imgAvatarChannel;
    this.itemContent = itemContent;
    this.txtChannelName = txtChannelName;
    this.txtSpeakerName = txtSpeakerName;
  }

  public abstract void setChannel(Channel channel);

  public Channel getChannel() {
    return mChannel;
  }

  /**
   * Returns the row unattached when attachToRoot is false, with root used only for layout
   * parameters.
   */
  public static ItemFollowingChannelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowingChannelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return (ItemFollowingChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_following_channel, root, attachToRoot, bindingComponent);
  }

  public static ItemFollowingChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowingChannelBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Parentless inflation: no layout parameters from a container are applied.
    return (ItemFollowingChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_following_channel, null, false, bindingComponent);
  }

  /**
   * Reuses a view already inflated from this layout rather than creating a new one.
   */
  public static ItemFollowingChannelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowingChannelBinding bind(View view,
      Object bindingComponent) {
    return (ItemFollowingChannelBinding)bind(bindingComponent, view, R.layout.item_following_channel);
  }
}

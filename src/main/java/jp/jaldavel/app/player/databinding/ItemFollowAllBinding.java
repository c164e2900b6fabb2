/*
 * Provides the container, circular channel icon, channel name and personality name views of the
 * follow-all row, plus a Channel variable. Instances come from inflating item_follow_all or from
 * binding an existing view. Overloads without a component supply DataBindingUtil's default and
 * hand off to the deprecated versions, which ask ViewDataBinding for the binding and cast it.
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

public abstract class ItemFollowAllBinding extends ViewDataBinding {
  public final ConstraintLayout clContent;

  /**
   * A CircleImageView from the hdodenhof library, so the image is drawn clipped to a circle.
   */
  public final CircleImageView ivChannelIcon;

  public final TextView tvChannelName;

  public final TextView tvPersonalName;

  /**
   * Set by the subclass's setChannel and null until then; getChannel returns it as is.
   */
  protected Channel mChannel;

  public ItemFollowAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, CircleImageView ivChannelIcon, TextView tvChannelName,
      TextView tvPersonalName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivChannelIcon = ivChannelIcon;
    this.tvChannelName = tvChannelName;
    this.tvPersonalName = tvPersonalName;
  }

  public abstract void setChannel(Channel channel);

  public Channel getChannel() {
    return mChannel;
  }

  /**
   * With attachToRoot false the row is returned detached, using root only for layout parameters.
   */
  public static ItemFollowAllBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowAllBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return (ItemFollowAllBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_all, root, attachToRoot, bindingComponent);
  }

  public static ItemFollowAllBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowAllBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent at all: the row is returned unattached and without parent layout parameters.
    return (ItemFollowAllBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_all, null, false, bindingComponent);
  }

  public static ItemFollowAllBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowAllBinding bind(View view,
      Object bindingComponent) {
    return (ItemFollowAllBinding)bind(bindingComponent, view, R.layout.item_follow_all);
  }
}

/*
 * Holds four views of the item_channel layout and a Channel variable, with static factories to
 * inflate or bind that layout. Overloads without a component fetch DataBindingUtil's default
 * component and pass it to the overloads that take one. Those overloads call ViewDataBinding with
 * R.layout.item_channel. Subclasses implement setChannel and keep the value in mChannel for
 * getChannel.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;

public abstract class ItemChannelBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgAvatarChannel;

  @NonNull
  public final ConstraintLayout itemContent;

  /**
   * ItemChannelBindingImpl writes only the avatar image; it sets no value on this text view or on
   * txtSpeakerName.
   */
  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtSpeakerName;

  /**
   * Last channel given to setChannel; it stays null until one is set, and null can also be set.
   */
  protected Channel mChannel;

  public ItemChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgAvatarChannel, ConstraintLayout itemContent, TextView txtChannelName,
      TextView txtSpeakerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatarChannel = imgAvatarChannel;
    this.itemContent = itemContent;
    this.txtChannelName = txtChannelName;
    this.txtSpeakerName = txtSpeakerName;
  }

  /**
   * ItemChannelBindingImpl stores the channel, marks it dirty and requests a rebind that reloads
   * the avatar.
   */
  public abstract void setChannel(@Nullable Channel channel);

  @Nullable
  public Channel getChannel() {
    return mChannel;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, R.layout.item_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching the view.
    return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, R.layout.item_channel, null, false, component);
  }

  public static ItemChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view under R.layout.item_channel and casts the
    // result.
    return (ItemChannelBinding)bind(component, view, R.layout.item_channel);
  }
}

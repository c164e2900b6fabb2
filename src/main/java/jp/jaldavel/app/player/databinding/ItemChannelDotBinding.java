/*
 * Typed handle on the item_channel_dot layout. It exposes the inflated icon, dot and spacer views
 * as final fields and holds one bindable ChannelWithNewStoryNotice value. Callers get an instance
 * from the static inflate or bind factories, then push data with setChannelWithNewStoryNotice,
 * whose concrete subclass turns the value into view updates.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.ChannelWithNewStoryNotice;

public abstract class ItemChannelDotBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivChannelIcon;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final Space space;

  /**
   * Holds the last value passed to the setter and is read back unchanged by the getter; it is null
   * until a value is set.
   */
  @Bindable
  protected ChannelWithNewStoryNotice mChannelWithNewStoryNotice;

  /**
   * The view arguments are children of the root that are already located; the subclass passes them
   * in after mapping the layout.
   */
  public ItemChannelDotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivChannelIcon, ImageView ivDot, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChannelIcon = ivChannelIcon;
    this.ivDot = ivDot;
    this.space = space;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind rather than
   * updating views directly.
   */
  public abstract void setChannelWithNewStoryNotice(
      @Nullable ChannelWithNewStoryNotice channelWithNewStoryNotice);

  @Nullable
  public ChannelWithNewStoryNotice getChannelWithNewStoryNotice() {
    return mChannelWithNewStoryNotice;
  }

  @NonNull
  public static ItemChannelDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelDotBinding>inflateInternal(inflater, R.layout.item_channel_dot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelDotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelDotBinding>inflateInternal(inflater, R.layout.item_channel_dot, null, false, component);
  }

  public static ItemChannelDotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelDotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from item_channel_dot rather than inflating a new one.
    return (ItemChannelDotBinding)bind(component, view, R.layout.item_channel_dot);
  }
}

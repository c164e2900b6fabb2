/*
 * Declares the typed handle for the item_published_channel layout: a circular avatar, the root
 * ConstraintLayout, and two text views, plus one Channel model slot. Callers get an instance from
 * an inflate overload, which inflates that layout id, or from bind, which wraps an existing root.
 * They then call setChannel on it. getChannel returns the field that the concrete setter fills.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;

public abstract class ItemPublishedChannelBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgAvatarChannel;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final TextView txtAsPersonality;

  @NonNull
  public final TextView txtChannelName;

  /**
   * Null until setChannel runs on the subclass.
   */
  @Bindable
  protected Channel mChannel;

  public ItemPublishedChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgAvatarChannel, ConstraintLayout itemContent, TextView txtAsPersonality,
      TextView txtChannelName) {
    // itemContent is also the layout root in the subclass, so this field and getRoot() refer to
    // the same view.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatarChannel = imgAvatarChannel;
    this.itemContent = itemContent;
    this.txtAsPersonality = txtAsPersonality;
    this.txtChannelName = txtChannelName;
  }

  public abstract void setChannel(@Nullable Channel channel);

  @Nullable
  public Channel getChannel() {
    return mChannel;
  }

  @NonNull
  public static ItemPublishedChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component so callers need only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPublishedChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishedChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot controls whether the inflated tree is added under it.
    return ViewDataBinding.<ItemPublishedChannelBinding>inflateInternal(inflater, R.layout.item_published_channel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPublishedChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree unattached.
    return ViewDataBinding.<ItemPublishedChannelBinding>inflateInternal(inflater, R.layout.item_published_channel, null, false, component);
  }

  public static ItemPublishedChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishedChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_published_channel layout.
    return (ItemPublishedChannelBinding)bind(component, view, R.layout.item_published_channel);
  }
}

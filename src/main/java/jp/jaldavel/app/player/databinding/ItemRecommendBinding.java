/*
 * Declares the typed handle for the item_recommend layout: a root container, a circular avatar
 * inside a SquareLayout, two indicator images and a name text view, plus one Channel model slot.
 * inflate creates the tree from that layout id, and bind wraps a root that already exists. The
 * concrete subclass implements setChannel, and getChannel returns the field that setter assigns.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import jp.jaldavel.app.player.ui.widget.SquareLayout;

public abstract class ItemRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircleImageView imgAvatarChannel;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgOutline;

  @NonNull
  public final SquareLayout layoutAvatar;

  @NonNull
  public final TextView txtChannelName;

  /**
   * Null until the subclass's setChannel assigns it.
   */
  @Bindable
  protected Channel mChannel;

  public ItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, CircleImageView imgAvatarChannel, ImageView imgFollow,
      ImageView imgOutline, SquareLayout layoutAvatar, TextView txtChannelName) {
    // The subclass picks each view from its slot array; the order here is by parameter, not by
    // slot number.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgAvatarChannel = imgAvatarChannel;
    this.imgFollow = imgFollow;
    this.imgOutline = imgOutline;
    this.layoutAvatar = layoutAvatar;
    this.txtChannelName = txtChannelName;
  }

  public abstract void setChannel(@Nullable Channel channel);

  @Nullable
  public Channel getChannel() {
    return mChannel;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so callers can use the shorter signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every four-argument inflate ends here. root may be null, and attachToRoot decides whether
    // the tree is added to it.
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached.
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, null, false, component);
  }

  public static ItemRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of an item_recommend layout.
    return (ItemRecommendBinding)bind(component, view, R.layout.item_recommend);
  }
}

/*
 * Declares the binding type for the item_subscribed_channel layout. It exposes seven views of that
 * layout as final fields and holds two bound variables, a Channel and an OGP image URL, whose
 * setters a subclass implements. Every inflate and bind path resolves through ViewDataBinding to a
 * concrete binding for that layout, using the default component when none is passed. The
 * constructor only stores the views it is given; it does no binding work of its own.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;

public abstract class ItemSubscribedChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout containerChannel;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView imgOgpPremiumMembership;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtDate;

  /**
   * Filled only by a subclass's setChannel; getChannel returns it and may return null.
   */
  protected Channel mChannel;

  /**
   * Filled only by a subclass's setOgpImageUrl; the getter may return null.
   */
  protected String mOgpImageUrl;

  /**
   * The views arrive already mapped from the inflated layout, in this parameter order, and are
   * stored unchanged.
   */
  public ItemSubscribedChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnShare, LinearLayout containerChannel, View divider,
      CardView imgOgpPremiumMembership, ConstraintLayout itemContent, TextView txtChannelName,
      TextView txtDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.containerChannel = containerChannel;
    this.divider = divider;
    this.imgOgpPremiumMembership = imgOgpPremiumMembership;
    this.itemContent = itemContent;
    this.txtChannelName = txtChannelName;
    this.txtDate = txtDate;
  }

  public abstract void setChannel(@Nullable Channel channel);

  public abstract void setOgpImageUrl(@Nullable String ogpImageUrl);

  @Nullable
  public Channel getChannel() {
    return mChannel;
  }

  @Nullable
  public String getOgpImageUrl() {
    return mOgpImageUrl;
  }

  @NonNull
  public static ItemSubscribedChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscribedChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; whether the view is attached depends on root and
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscribedChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated hierarchy to this binding type.
    return ViewDataBinding.<ItemSubscribedChannelBinding>inflateInternal(inflater, R.layout.item_subscribed_channel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubscribedChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubscribedChannelBinding>inflateInternal(inflater, R.layout.item_subscribed_channel, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_subscribed_channel.
   */
  public static ItemSubscribedChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscribedChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast makes a view from a different layout fail here.
    return (ItemSubscribedChannelBinding)bind(component, view, R.layout.item_subscribed_channel);
  }
}

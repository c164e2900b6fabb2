/*
 * Exposes the views of the purchase completion dialog, including a round channel avatar, two image
 * buttons and several text views, along with the plChannel layout variable of type Channel. Static
 * factories inflate R.layout.dialog_purchase_completion or bind an existing view. Those calls
 * return the concrete subclass, which fills the view fields and implements setPlChannel. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;

public abstract class DialogPurchaseCompletionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnTwitter;

  /**
   * CircleImageView comes from the de.hdodenhof library and draws its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView imgAvatarChannel;

  @NonNull
  public final ImageView imgOgp;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtNavigation;

  @NonNull
  public final TextView txtShareAttention;

  @NonNull
  public final TextView txtThanks;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the channel for the dialog; it stays null until something assigns it.
   */
  @Bindable
  protected Channel mPlChannel;

  /**
   * Stores each view located by the subclass; _localFieldCount tells the base class how many
   * observable fields to watch.
   */
  public DialogPurchaseCompletionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnClose, ImageView btnFacebook, ImageView btnTwitter,
      CircleImageView imgAvatarChannel, ImageView imgOgp, ImageView imgPremium,
      TextView txtChannelName, TextView txtNavigation, TextView txtShareAttention,
      TextView txtThanks, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFacebook = btnFacebook;
    this.btnTwitter = btnTwitter;
    this.imgAvatarChannel = imgAvatarChannel;
    this.imgOgp = imgOgp;
    this.imgPremium = imgPremium;
    this.txtChannelName = txtChannelName;
    this.txtNavigation = txtNavigation;
    this.txtShareAttention = txtShareAttention;
    this.txtThanks = txtThanks;
    this.txtTitle = txtTitle;
  }

  /**
   * Implemented by the concrete subclass returned from inflate or bind; getPlChannel reads
   * mPlChannel directly.
   */
  public abstract void setPlChannel(@Nullable Channel plChannel);

  @Nullable
  public Channel getPlChannel() {
    return mPlChannel;
  }

  /**
   * With attachToRoot true, the root view is added to root at once; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogPurchaseCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPurchaseCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPurchaseCompletionBinding>inflateInternal(inflater, R.layout.dialog_purchase_completion, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPurchaseCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the caller adds getRoot() to its own hierarchy.
   */
  @NonNull
  @Deprecated
  public static DialogPurchaseCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPurchaseCompletionBinding>inflateInternal(inflater, R.layout.dialog_purchase_completion, null, false, component);
  }

  /**
   * Binds to an already inflated view using the default component.
   */
  public static DialogPurchaseCompletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPurchaseCompletionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.dialog_purchase_completion.
    return (DialogPurchaseCompletionBinding)bind(component, view, R.layout.dialog_purchase_completion);
  }
}

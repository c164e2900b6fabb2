package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Base binding for dialog_paystory_purchase_completion: the channel's avatar, the sender line, the
 * thanks message and the close button. The channel variable holds the channel whose story was
 * bought.
 */
public abstract class DialogPaystoryPurchaseCompletionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView imgAvatarChannel;

  @NonNull
  public final android.widget.TextView txtSendFromMessage;

  @NonNull
  public final android.widget.TextView txtThanks;

  @Bindable
  protected jp.jaldavel.app.player.model.Channel mChannel;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public DialogPaystoryPurchaseCompletionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView btnClose
      , de.hdodenhof.circleimageview.CircleImageView imgAvatarChannel
      , android.widget.TextView txtSendFromMessage
      , android.widget.TextView txtThanks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgAvatarChannel = imgAvatarChannel;
    this.txtSendFromMessage = txtSendFromMessage;
    this.txtThanks = txtThanks;
  }

  public abstract void setChannel(@Nullable jp.jaldavel.app.player.model.Channel channel);

  @Nullable
  public jp.jaldavel.app.player.model.Channel getChannel() {
    return mChannel;
  }

  @NonNull
  public static DialogPaystoryPurchaseCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPaystoryPurchaseCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaystoryPurchaseCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPaystoryPurchaseCompletionBinding>inflateInternal(inflater, R.layout.dialog_paystory_purchase_completion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPaystoryPurchaseCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPaystoryPurchaseCompletionBinding>inflateInternal(inflater, R.layout.dialog_paystory_purchase_completion, null, false, component);
  }

  public static DialogPaystoryPurchaseCompletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaystoryPurchaseCompletionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of dialog_paystory_purchase_completion.
    return (DialogPaystoryPurchaseCompletionBinding)bind(component, view, R.layout.dialog_paystory_purchase_completion);
  }
}

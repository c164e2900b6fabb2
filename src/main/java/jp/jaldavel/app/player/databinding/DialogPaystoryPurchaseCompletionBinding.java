package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import de.hdodenhof.circleimageview.CircleImageView;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;

/**
 * Holds the views of the dialog_paystory_purchase_completion layout: the thanks text, its sender and the close button.
 */
public abstract class DialogPaystoryPurchaseCompletionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final CircleImageView imgAvatarChannel;

  @NonNull
  public final TextView txtSendFromMessage;

  @NonNull
  public final TextView txtThanks;

  protected Channel mChannel;

  public DialogPaystoryPurchaseCompletionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, CircleImageView imgAvatarChannel, TextView txtSendFromMessage, TextView txtThanks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgAvatarChannel = imgAvatarChannel;
    this.txtSendFromMessage = txtSendFromMessage;
    this.txtThanks = txtThanks;
  }

  public abstract void setChannel(@Nullable Channel channel);

  @Nullable
  public Channel getChannel() {
    return mChannel;
  }

  @NonNull
  public static DialogPaystoryPurchaseCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaystoryPurchaseCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPaystoryPurchaseCompletionBinding>inflateInternal(inflater, R.layout.dialog_paystory_purchase_completion, null, false, component);
  }

  @NonNull
  public static DialogPaystoryPurchaseCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaystoryPurchaseCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogPaystoryPurchaseCompletionBinding>inflateInternal(inflater, R.layout.dialog_paystory_purchase_completion, parent, attachToParent, component);
  }

  public static DialogPaystoryPurchaseCompletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaystoryPurchaseCompletionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPaystoryPurchaseCompletionBinding)bind(component, view, R.layout.dialog_paystory_purchase_completion);
  }
}

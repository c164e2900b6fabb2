package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.jaldavel.app.player.R;

/**
 * Holds the views of the dialog_free_ticket_listen layout, whose content is Compose.
 */
public abstract class DialogFreeTicketListenBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView dialogFreeTicketListenComposeView;

  public DialogFreeTicketListenBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView dialogFreeTicketListenComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFreeTicketListenComposeView = dialogFreeTicketListenComposeView;
  }

  @NonNull
  public static DialogFreeTicketListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreeTicketListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFreeTicketListenBinding>inflateInternal(inflater, R.layout.dialog_free_ticket_listen, null, false, component);
  }

  @NonNull
  public static DialogFreeTicketListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreeTicketListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogFreeTicketListenBinding>inflateInternal(inflater, R.layout.dialog_free_ticket_listen, parent, attachToParent, component);
  }

  public static DialogFreeTicketListenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFreeTicketListenBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFreeTicketListenBinding)bind(component, view, R.layout.dialog_free_ticket_listen);
  }
}

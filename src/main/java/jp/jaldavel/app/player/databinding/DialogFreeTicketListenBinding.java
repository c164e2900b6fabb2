package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Base binding for dialog_free_ticket_listen: the compose view that draws the free ticket listening dialog.
 */
public abstract class DialogFreeTicketListenBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView dialogFreeTicketListenComposeView;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public DialogFreeTicketListenBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.compose.ui.platform.ComposeView dialogFreeTicketListenComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFreeTicketListenComposeView = dialogFreeTicketListenComposeView;
  }

  @NonNull
  public static DialogFreeTicketListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFreeTicketListenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreeTicketListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFreeTicketListenBinding>inflateInternal(inflater, R.layout.dialog_free_ticket_listen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFreeTicketListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFreeTicketListenBinding>inflateInternal(inflater, R.layout.dialog_free_ticket_listen, null, false, component);
  }

  public static DialogFreeTicketListenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFreeTicketListenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of dialog_free_ticket_listen.
    return (DialogFreeTicketListenBinding)bind(component, view, R.layout.dialog_free_ticket_listen);
  }
}

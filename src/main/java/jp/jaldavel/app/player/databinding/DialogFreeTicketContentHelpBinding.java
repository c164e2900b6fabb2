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
 * Binding of the dialog_free_ticket_content_help layout, which the data binder maps; no screen reads its views.
 */
public abstract class DialogFreeTicketContentHelpBinding extends ViewDataBinding {
  public DialogFreeTicketContentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFreeTicketContentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreeTicketContentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFreeTicketContentHelpBinding>inflateInternal(inflater, R.layout.dialog_free_ticket_content_help, null, false, component);
  }

  @NonNull
  public static DialogFreeTicketContentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreeTicketContentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogFreeTicketContentHelpBinding>inflateInternal(inflater, R.layout.dialog_free_ticket_content_help, parent, attachToParent, component);
  }

  public static DialogFreeTicketContentHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFreeTicketContentHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFreeTicketContentHelpBinding)bind(component, view, R.layout.dialog_free_ticket_content_help);
  }
}

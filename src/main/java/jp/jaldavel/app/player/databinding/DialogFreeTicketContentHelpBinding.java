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
 * Base binding for dialog_free_ticket_content_help: the compose view that draws the free ticket help dialog.
 */
public abstract class DialogFreeTicketContentHelpBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView dialogFreeTicketContentHelpComposeView;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public DialogFreeTicketContentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.compose.ui.platform.ComposeView dialogFreeTicketContentHelpComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFreeTicketContentHelpComposeView = dialogFreeTicketContentHelpComposeView;
  }

  @NonNull
  public static DialogFreeTicketContentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFreeTicketContentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFreeTicketContentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFreeTicketContentHelpBinding>inflateInternal(inflater, R.layout.dialog_free_ticket_content_help, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFreeTicketContentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFreeTicketContentHelpBinding>inflateInternal(inflater, R.layout.dialog_free_ticket_content_help, null, false, component);
  }

  public static DialogFreeTicketContentHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFreeTicketContentHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of dialog_free_ticket_content_help.
    return (DialogFreeTicketContentHelpBinding)bind(component, view, R.layout.dialog_free_ticket_content_help);
  }
}

/*
 * Gives typed access to the one ComposeView in the stay-contents-pay dialog layout through a data
 * binding class with no variables. Factory overloads inflate dialog_stay_contents_pay or bind an
 * existing view, and the shorter ones fill in the default binding component before delegating.
 */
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

public abstract class DialogStayContentsPayBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView dialogStayContentsPayComposeView;

  /**
   * The ComposeView reference is fixed at construction, and _localFieldCount passes the number of
   * observed fields up to ViewDataBinding.
   */
  public DialogStayContentsPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView dialogStayContentsPayComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogStayContentsPayComposeView = dialogStayContentsPayComposeView;
  }

  @NonNull
  public static DialogStayContentsPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogStayContentsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStayContentsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates dialog_stay_contents_pay and returns the binding registered for it,
    // cast to this type.
    return ViewDataBinding.<DialogStayContentsPayBinding>inflateInternal(inflater, R.layout.dialog_stay_contents_pay, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogStayContentsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStayContentsPayBinding>inflateInternal(inflater, R.layout.dialog_stay_contents_pay, null, false, component);
  }

  @NonNull
  public static DialogStayContentsPayBinding bind(@NonNull View view) {
    // Uses the default component, like the shorter inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStayContentsPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from dialog_stay_contents_pay.
    return ViewDataBinding.<DialogStayContentsPayBinding>bind(component, view, R.layout.dialog_stay_contents_pay);
  }
}

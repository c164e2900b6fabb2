/*
 * Binds the screen shown after a confirmation email is sent. It holds final fields for its texts
 * and buttons, a nested ToolbarLogoBinding for the toolbar, and one variable, a
 * SendEmailSuccessViewModel. The factories inflate or wrap fragment_send_email_success through
 * ViewDataBinding. setViewModel, implemented by the subclass, assigns the model that getViewModel
 * returns; mViewModel is null until a model is set.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.authentication.emailconfirmation.SendEmailSuccessViewModel;

public abstract class FragmentSendEmailSuccessBinding extends ViewDataBinding {
  public final TextView btnClickHere;

  public final TextView btnOpenEmailApp;

  /**
   * A nested binding rather than a View, so the toolbar's own views are reached through it. It is
   * null when the toolbar slot is missing, as the Impl constructor allows.
   */
  public final ToolbarLogoBinding toolbar;

  public final TextView tvDescription;

  public final TextView tvNotReceiveEmail;

  public final TextView tvSubTitle;

  /**
   * Protected so the subclass's setViewModel can assign it.
   */
  protected SendEmailSuccessViewModel mViewModel;

  public FragmentSendEmailSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnClickHere, TextView btnOpenEmailApp,
      ToolbarLogoBinding toolbar, TextView tvDescription, TextView tvNotReceiveEmail,
      TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClickHere = btnClickHere;
    this.btnOpenEmailApp = btnOpenEmailApp;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvNotReceiveEmail = tvNotReceiveEmail;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Until this is called, getViewModel returns null.
   */
  public abstract void setViewModel(SendEmailSuccessViewModel viewModel);

  public SendEmailSuccessViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component inflate, delegating to the explicit-component overload below.
   */
  public static FragmentSendEmailSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendEmailSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSendEmailSuccessBinding>inflateInternal(inflater, R.layout.fragment_send_email_success, root, attachToRoot, component);
  }

  public static FragmentSendEmailSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendEmailSuccessBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSendEmailSuccessBinding>inflateInternal(inflater, R.layout.fragment_send_email_success, null, false, component);
  }

  /**
   * Wraps an existing tree from this layout with the default component.
   */
  public static FragmentSendEmailSuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendEmailSuccessBinding bind(View view,
      Object component) {
    return (FragmentSendEmailSuccessBinding)bind(component, view, R.layout.fragment_send_email_success);
  }
}

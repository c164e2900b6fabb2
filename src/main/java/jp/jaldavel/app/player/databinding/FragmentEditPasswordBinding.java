/*
 * Typed access to the password-editing screen layout: three password inputs, their titles and
 * error text views, the forgot-password and reset-link text views, and the nested toolbar binding
 * are exposed as final fields, along with the view model reference. All four inflate overloads and
 * both bind overloads end in the library's inflateInternal or bind with
 * R.layout.fragment_edit_password, so which concrete subclass is built follows from that layout
 * id. The shorter overloads only add DataBindingUtil's default component.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.setting.password.EditPasswordViewModel;

/**
 * Abstract because the concrete subclass implements setViewModel and decides whether storing a
 * model also triggers a rebind.
 */
public abstract class FragmentEditPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnResetLink;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtCurrentPassword;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final ToolbarSettingDefaultBinding toolbar;

  @NonNull
  public final TextView tvCurrentPasswordTitle;

  @NonNull
  public final TextView tvErrorCurrentPassword;

  @NonNull
  public final TextView tvErrorNewPassword;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvNewPasswordTitle;

  @Bindable
  protected EditPasswordViewModel mViewModel;

  /**
   * Parameters follow the field order above, not the layout's slot order, so the subclass must
   * pass its looked-up views in this exact sequence or two same-typed views would be swapped
   * silently.
   */
  public FragmentEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnResetLink, EditText edtConfirmPassword, EditText edtCurrentPassword,
      EditText edtNewPassword, ToolbarSettingDefaultBinding toolbar,
      TextView tvCurrentPasswordTitle, TextView tvErrorCurrentPassword,
      TextView tvErrorNewPassword, TextView tvForgotPassword, TextView tvNewPasswordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetLink = btnResetLink;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtCurrentPassword = edtCurrentPassword;
    this.edtNewPassword = edtNewPassword;
    this.toolbar = toolbar;
    this.tvCurrentPasswordTitle = tvCurrentPasswordTitle;
    this.tvErrorCurrentPassword = tvErrorCurrentPassword;
    this.tvErrorNewPassword = tvErrorNewPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNewPasswordTitle = tvNewPasswordTitle;
  }

  public abstract void setViewModel(@Nullable EditPasswordViewModel viewModel);

  @Nullable
  public EditPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without their own DataBindingComponent get the app-wide default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentEditPasswordBinding>inflateInternal(inflater, R.layout.fragment_edit_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root means the layout's root params have no parent to resolve against.
    return ViewDataBinding.<FragmentEditPasswordBinding>inflateInternal(inflater, R.layout.fragment_edit_password, null, false, component);
  }

  public static FragmentEditPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_edit_password; the cast relies on the library matching
    // that layout id.
    return (FragmentEditPasswordBinding)bind(component, view, R.layout.fragment_edit_password);
  }
}

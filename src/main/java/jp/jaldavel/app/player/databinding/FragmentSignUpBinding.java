/*
 * Declares the typed view fields of the sign-up layout and the static factories that inflate or
 * bind it, while a concrete subclass supplies setViewModel and fills mViewModel. The overloads
 * without a component use the default one. Each path ends in inflateInternal or in the library's
 * bind lookup for R.layout.fragment_sign_up.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.authentication.signup.SignUpViewModel;

/**
 * Holds the views of the fragment_sign_up layout: nickname, e-mail and password fields, the password visibility toggle, the inline error and the sign-up button.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnShowPassword;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvErrorSignUp;

  /**
   * Written by the implementing setViewModel; getViewModel returns it, or null if none was set.
   */
  protected SignUpViewModel mViewModel;

  /**
   * The views arrive in alphabetical field order and are stored unchanged; _localFieldCount is
   * passed on to the base class.
   */
  public FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, ImageButton btnShowPassword, TextView btnSignUp, EditText edtEmail, EditText edtNickname, EditText edtPassword, TextView title, Toolbar toolbar, TextView tvErrorSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnShowPassword = btnShowPassword;
    this.btnSignUp = btnSignUp;
    this.edtEmail = edtEmail;
    this.edtNickname = edtNickname;
    this.edtPassword = edtPassword;
    this.title = title;
    this.toolbar = toolbar;
    this.tvErrorSignUp = tvErrorSignUp;
  }

  /**
   * Implemented by the concrete binding; the base only keeps the field.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is not attached and no layout params from a parent
    // apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent during inflation.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, parent, attachToParent, component);
  }

  public static FragmentSignUpBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_sign_up on view and casts the result to this type.
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}

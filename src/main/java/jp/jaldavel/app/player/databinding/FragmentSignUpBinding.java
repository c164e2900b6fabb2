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
 * Base binding for fragment_sign_up: the nickname, email and password fields, the sign-up button
 * and the loading view.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSignUp;

  @NonNull
  public final android.widget.EditText edtEmail;

  @NonNull
  public final android.widget.EditText edtNickName;

  @NonNull
  public final android.widget.EditText edtPassword;

  @NonNull
  public final jp.jaldavel.app.player.ui.widget.LoadingView viewLoading;

  @Bindable
  protected jp.jaldavel.app.player.ui.authentication.signup.SignUpViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnSignUp
      , android.widget.EditText edtEmail
      , android.widget.EditText edtNickName
      , android.widget.EditText edtPassword
      , jp.jaldavel.app.player.ui.widget.LoadingView viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.edtEmail = edtEmail;
    this.edtNickName = edtNickName;
    this.edtPassword = edtPassword;
    this.viewLoading = viewLoading;
  }

  public abstract void setViewModel(@Nullable jp.jaldavel.app.player.ui.authentication.signup.SignUpViewModel viewModel);

  @Nullable
  public jp.jaldavel.app.player.ui.authentication.signup.SignUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  public static FragmentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of fragment_sign_up.
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}

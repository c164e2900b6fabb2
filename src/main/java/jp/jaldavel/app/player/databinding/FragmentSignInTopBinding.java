/*
 * Declares the typed view references of the fragment_sign_in_top layout, including the five login
 * ImageButtons and a FrameLayout container, and holds the SignInTopViewModel that a subclass
 * stores. The static inflate and bind factories pass the layout id to ViewDataBinding, which
 * creates the concrete binding. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated overloads that take one.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.authentication.signin.SignInTopViewModel;

public abstract class FragmentSignInTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAppleLogin;

  @NonNull
  public final ImageButton btnFacebookLogin;

  @NonNull
  public final ImageButton btnGoogleLogin;

  @NonNull
  public final ImageButton btnLineLogin;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final ImageButton btnTwitterLogin;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textSignIn;

  protected SignInTopViewModel mViewModel;

  /**
   * Stores each view exactly as passed. Five parameters are ImageButtons, so a subclass that
   * passes them out of order would still compile but would wire the wrong login button to each
   * field.
   */
  public FragmentSignInTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAppleLogin, ImageButton btnFacebookLogin, ImageButton btnGoogleLogin,
      ImageButton btnLineLogin, TextView btnSignUp, ImageButton btnTwitterLogin,
      FrameLayout container, ImageView ivLogo, TextView textDescription, TextView textSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppleLogin = btnAppleLogin;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnLineLogin = btnLineLogin;
    this.btnSignUp = btnSignUp;
    this.btnTwitterLogin = btnTwitterLogin;
    this.container = container;
    this.ivLogo = ivLogo;
    this.textDescription = textDescription;
    this.textSignIn = textSignIn;
  }

  /**
   * Implementations decide whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SignInTopViewModel viewModel);

  /**
   * Returns the model last stored by setViewModel, or null before any call.
   */
  @Nullable
  public SignInTopViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentSignInTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInTopBinding>inflateInternal(inflater, R.layout.fragment_sign_in_top, null, false, component);
  }

  /**
   * With attachToParent set to true the new root is added to parent; with false, parent only
   * supplies the layout parameters.
   */
  @NonNull
  public static FragmentSignInTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInTopBinding>inflateInternal(inflater, R.layout.fragment_sign_in_top, parent, attachToParent, component);
  }

  /**
   * Binds a view already inflated from fragment_sign_in_top instead of inflating a new tree.
   */
  public static FragmentSignInTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignInTopBinding)bind(component, view, R.layout.fragment_sign_in_top);
  }
}

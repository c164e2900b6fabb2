/*
 * Declares the typed view references of the fragment_sign_in layout, together with a
 * SignInViewModel slot that a subclass fills. The static inflate and bind factories pass the
 * layout id to ViewDataBinding, which builds the concrete binding. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads that take one.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.authentication.signin.SignInViewModel;

public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAppleLogin;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnFacebookLogin;

  @NonNull
  public final ImageButton btnGoogleLogin;

  @NonNull
  public final ImageButton btnLineLogin;

  @NonNull
  public final TextView btnSignInWithEmail;

  @NonNull
  public final ImageButton btnTwitterLogin;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvTutorialSignIn;

  protected SignInViewModel mViewModel;

  /**
   * Stores each view exactly as passed. The parameter order must match the order in which a
   * subclass casts its bindings array: several parameters share a type, so a swap would still
   * compile but would wire the wrong view.
   */
  public FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAppleLogin, ImageView btnBack, ImageButton btnFacebookLogin,
      ImageButton btnGoogleLogin, ImageButton btnLineLogin, TextView btnSignInWithEmail,
      ImageButton btnTwitterLogin, TextView title, Toolbar toolbar, TextView tvFaq,
      TextView tvTutorialSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppleLogin = btnAppleLogin;
    this.btnBack = btnBack;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnLineLogin = btnLineLogin;
    this.btnSignInWithEmail = btnSignInWithEmail;
    this.btnTwitterLogin = btnTwitterLogin;
    this.title = title;
    this.toolbar = toolbar;
    this.tvFaq = tvFaq;
    this.tvTutorialSignIn = tvTutorialSignIn;
  }

  /**
   * Each implementation decides whether storing the model also marks the binding dirty.
   */
  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before any call.
   */
  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent, so the new root is not attached anywhere.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  /**
   * With attachToParent set to true the new root is added to parent; with false, parent only
   * supplies the layout parameters.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, parent, attachToParent, component);
  }

  /**
   * Wraps a view already inflated from fragment_sign_in instead of inflating a new one.
   */
  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}

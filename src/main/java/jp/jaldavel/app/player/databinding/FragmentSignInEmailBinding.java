/*
 * Declares the typed view references of the fragment_sign_in_email layout, including the email and
 * password fields, and holds the SignInViewModel that a subclass stores. The static inflate and
 * bind factories pass the layout id to ViewDataBinding, which builds the concrete binding. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that accept one.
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
import jp.jaldavel.app.player.ui.authentication.signin.SignInViewModel;

public abstract class FragmentSignInEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final ImageButton btnShowPassword;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvErrorSigninVoicyid;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvTutorialSignIn;

  protected SignInViewModel mViewModel;

  /**
   * Assigns each final view once. A subclass must pass the views in this exact parameter order:
   * both EditTexts and several TextViews share a type, so swapped arguments would compile but
   * connect the wrong views.
   */
  public FragmentSignInEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnForgotPassword, ImageButton btnShowPassword,
      TextView btnSignIn, EditText edtEmail, EditText edtPassword, TextView title, Toolbar toolbar,
      TextView tvErrorSigninVoicyid, TextView tvFaq, TextView tvTutorialSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnForgotPassword = btnForgotPassword;
    this.btnShowPassword = btnShowPassword;
    this.btnSignIn = btnSignIn;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.title = title;
    this.toolbar = toolbar;
    this.tvErrorSigninVoicyid = tvErrorSigninVoicyid;
    this.tvFaq = tvFaq;
    this.tvTutorialSignIn = tvTutorialSignIn;
  }

  /**
   * Implementations choose whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  /**
   * Returns the model last stored by setViewModel, or null before any call.
   */
  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_in_email, null, false, component);
  }

  /**
   * With attachToParent set to true the root is added to parent; with false, parent only supplies
   * the layout parameters.
   */
  @NonNull
  public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_in_email, parent, attachToParent, component);
  }

  /**
   * Binds a view already inflated from fragment_sign_in_email instead of creating a new tree.
   */
  public static FragmentSignInEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignInEmailBinding)bind(component, view, R.layout.fragment_sign_in_email);
  }
}

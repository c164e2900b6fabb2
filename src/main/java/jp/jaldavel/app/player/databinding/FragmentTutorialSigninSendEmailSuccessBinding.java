package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.authentication.tutorial.TutorialSignInSendEmailSuccessViewModel;

/**
 * Holds the views of the fragment_tutorial_signin_send_email_success layout: back and open-mail buttons.
 */
public abstract class FragmentTutorialSigninSendEmailSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnOpenEmailApp;

  protected TutorialSignInSendEmailSuccessViewModel mViewModel;

  public FragmentTutorialSigninSendEmailSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, TextView btnOpenEmailApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnOpenEmailApp = btnOpenEmailApp;
  }

  public abstract void setViewModel(@Nullable TutorialSignInSendEmailSuccessViewModel viewModel);

  @Nullable
  public TutorialSignInSendEmailSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialSigninSendEmailSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialSigninSendEmailSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialSigninSendEmailSuccessBinding>inflateInternal(inflater, R.layout.fragment_tutorial_signin_send_email_success, null, false, component);
  }

  @NonNull
  public static FragmentTutorialSigninSendEmailSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialSigninSendEmailSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialSigninSendEmailSuccessBinding>inflateInternal(inflater, R.layout.fragment_tutorial_signin_send_email_success, parent, attachToParent, component);
  }

  public static FragmentTutorialSigninSendEmailSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialSigninSendEmailSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTutorialSigninSendEmailSuccessBinding)bind(component, view, R.layout.fragment_tutorial_signin_send_email_success);
  }
}

/*
 * Holds the three views of the send-email-success layout and the view-model variable, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with the layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The subclass implements
 * setViewModel, which stores into mViewModel and asks for a rebind; getViewModel only reads that
 * field.
 */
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
 * Base binding for fragment_tutorial_signin_send_email_success: the back button, the title and the
 * button that opens the mail app.
 */
public abstract class FragmentTutorialSigninSendEmailSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.TextView btnOpenEmailApp;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Set only through the subclass's setViewModel; it stays null until a view model is given, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected jp.jaldavel.app.player.ui.authentication.tutorial.TutorialSignInSendEmailSuccessViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public FragmentTutorialSigninSendEmailSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView btnBack
      , android.widget.TextView btnOpenEmailApp
      , android.widget.TextView tvTitle) {
    // The parent takes the binding component, the root and the count of observables before the
    // view fields are filled; the subclass passes 0 here, since this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnOpenEmailApp = btnOpenEmailApp;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable jp.jaldavel.app.player.ui.authentication.tutorial.TutorialSignInSendEmailSuccessViewModel viewModel);

  @Nullable
  public jp.jaldavel.app.player.ui.authentication.tutorial.TutorialSignInSendEmailSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialSigninSendEmailSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; with attachToRoot true and a
    // non-null root, the inflated layout is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialSigninSendEmailSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialSigninSendEmailSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialSigninSendEmailSuccessBinding>inflateInternal(inflater, R.layout.fragment_tutorial_signin_send_email_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialSigninSendEmailSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialSigninSendEmailSuccessBinding>inflateInternal(inflater, R.layout.fragment_tutorial_signin_send_email_success, null, false, component);
  }

  public static FragmentTutorialSigninSendEmailSuccessBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialSigninSendEmailSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of fragment_tutorial_signin_send_email_success.
    return (FragmentTutorialSigninSendEmailSuccessBinding)bind(component, view, R.layout.fragment_tutorial_signin_send_email_success);
  }
}

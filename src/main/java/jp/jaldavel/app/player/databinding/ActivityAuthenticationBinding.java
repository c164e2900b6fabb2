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
 * Base binding for activity_authentication: the container of the sign-in screens and the loading
 * view, which the activity shows and hides itself.
 */
public abstract class ActivityAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragment;

  @NonNull
  public final jp.jaldavel.app.player.ui.widget.LoadingView viewLoading;

  @Bindable
  protected jp.jaldavel.app.player.ui.authentication.AuthenticationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public ActivityAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout fragment
      , jp.jaldavel.app.player.ui.widget.LoadingView viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.viewLoading = viewLoading;
  }

  public abstract void setViewModel(@Nullable jp.jaldavel.app.player.ui.authentication.AuthenticationViewModel viewModel);

  @Nullable
  public jp.jaldavel.app.player.ui.authentication.AuthenticationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationBinding>inflateInternal(inflater, R.layout.activity_authentication, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationBinding>inflateInternal(inflater, R.layout.activity_authentication, null, false, component);
  }

  public static ActivityAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of activity_authentication.
    return (ActivityAuthenticationBinding)bind(component, view, R.layout.activity_authentication);
  }
}

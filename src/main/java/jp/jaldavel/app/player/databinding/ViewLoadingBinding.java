/*
 * Declares the binding for the loading layout, whose only named view is its RelativeLayout root,
 * along with the static ways to get one. Every inflate and bind overload ends in a ViewDataBinding
 * call with R.layout.view_loading, which returns the concrete binding. The overloads without a
 * component argument pass DataBindingUtil's default one.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

@SuppressWarnings("unused")
public abstract class ViewLoadingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rootLoading;

  /**
   * _localFieldCount is the number of observables the subclass tracks; ViewLoadingBindingImpl
   * passes 0.
   */
  public ViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLoading = rootLoading;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Two overloads delegate with the default component, so the component argument is chosen in
    // one place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewLoadingBinding>inflateInternal(inflater, R.layout.view_loading, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewLoadingBinding>inflateInternal(inflater, R.layout.view_loading, null, false, bindingComponent);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast to this type, which relies on R.layout.view_loading producing a
    // ViewLoadingBinding.
    return (ViewLoadingBinding)bind(bindingComponent, view, R.layout.view_loading);
  }
}

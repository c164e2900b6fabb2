/*
 * Declares the data-binding class for terms_of_service, exposing its privacy-policy and terms
 * TextViews as final fields set once in the constructor. The factory overloads either inflate that
 * layout or bind an existing view. Those without a component use DataBindingUtil's default
 * component and forward to the deprecated ones, which call into ViewDataBinding with
 * R.layout.terms_of_service.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class TermsOfServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfService;

  /**
   * Takes the two views in the order privacy policy, then terms of service; swapping the arguments
   * would compile, since both are TextViews.
   */
  public TermsOfServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPrivacyPolicy, TextView tvTermsOfService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfService = tvTermsOfService;
  }

  @NonNull
  public static TermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TermsOfServiceBinding>inflateInternal(inflater, R.layout.terms_of_service, root, attachToRoot, component);
  }

  @NonNull
  public static TermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned unattached, leaving its
    // placement to the caller.
    return ViewDataBinding.<TermsOfServiceBinding>inflateInternal(inflater, R.layout.terms_of_service, null, false, component);
  }

  public static TermsOfServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsOfServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding for this layout id is a subclass of TermsOfServiceBinding.
    return (TermsOfServiceBinding)bind(component, view, R.layout.terms_of_service);
  }
}

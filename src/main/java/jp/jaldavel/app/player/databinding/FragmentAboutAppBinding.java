package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Binding for the fragment_about_app layout: four settings rows as RelativeLayouts, a version text
 * and the toolbar. The field comments name the rows without their "layout" prefix.
 */
@SuppressWarnings("unused")
public abstract class FragmentAboutAppBinding extends ViewDataBinding {
  /**
   * The CommercialTransactionActJaldavelSetting.
   */
  public final @NonNull RelativeLayout layoutCommercialTransactionActJaldavelSetting;

  /**
   * The PrivacyPolicySetting.
   */
  public final @NonNull RelativeLayout layoutPrivacyPolicySetting;

  /**
   * The TermsOfServiceSetting.
   */
  public final @NonNull RelativeLayout layoutTermsOfServiceSetting;

  /**
   * The VersionApp.
   */
  public final @NonNull RelativeLayout layoutVersionApp;

  /**
   * The Toolbar.
   */
  public final @NonNull ToolbarDefaultBinding toolbar;

  /**
   * The TvVersionApp.
   */
  public final @NonNull TextView tvVersionApp;

  /**
   * toolbar is passed in as a ToolbarDefaultBinding, the binding of an included layout, not a
   * View; reach its views through that binding's own fields. Four arguments share the
   * RelativeLayout type, so their order is what keeps the rows apart.
   */
  public FragmentAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutCommercialTransactionActJaldavelSetting,
      RelativeLayout layoutPrivacyPolicySetting, RelativeLayout layoutTermsOfServiceSetting,
      RelativeLayout layoutVersionApp, ToolbarDefaultBinding toolbar, TextView tvVersionApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCommercialTransactionActJaldavelSetting = layoutCommercialTransactionActJaldavelSetting;
    this.layoutPrivacyPolicySetting = layoutPrivacyPolicySetting;
    this.layoutTermsOfServiceSetting = layoutTermsOfServiceSetting;
    this.layoutVersionApp = layoutVersionApp;
    this.toolbar = toolbar;
    this.tvVersionApp = tvVersionApp;
  }

  /**
   * Binds to the already inflated view hierarchy of the specified XML layout.
   *
   * @param view The root view of the inflated layout. This view must be passed in with a
   *     '{@code layout}' tag in order to be bound.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static FragmentAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_about_app with a layout tag.
    return (FragmentAboutAppBinding) ViewDataBinding.bind(component, view, R.layout.fragment_about_app);
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   * This method is not suitable for binding to merge layouts.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not for merge layouts. With no parent the root comes back detached, without parent
    // LayoutParams.
    return (FragmentAboutAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_app,
        null, false, component);
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The root view for the binding. Depending on this value and attachToRoot the root
   *     can either be the ViewGroup into which the inflated view is added or simply used as a
   *     namespace for LayoutParams.
   * @param attachToRoot Whether the inflated hierarchy should be attached to root.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy is added to root; otherwise root only supplies
    // LayoutParams.
    return (FragmentAboutAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_app,
        root, attachToRoot, component);
  }

  /**
   * Binds to the already inflated view hierarchy of the specified XML layout.
   *
   * @param view The root view of the inflated layout. This view must be passed in with a
   *     '{@code layout}' tag in order to be bound.
   */
  public static FragmentAboutAppBinding bind(@NonNull View view) {
    // Fills in the default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   * This method is not suitable for binding to merge layouts.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   */
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The root view for the binding. Depending on this value and attachToRoot the root
   *     can either be the ViewGroup into which the inflated view is added or simply used as a
   *     namespace for LayoutParams.
   * @param attachToRoot Whether the inflated hierarchy should be attached to root.
   */
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Declares the binding for the multiple-purchase activity layout, holding a ComposeView, a
 * LoadingView and the bindable MultiplePurchaseListViewModel. Its static inflate and bind helpers
 * resolve R.layout.activity_multiple_purchase through ViewDataBinding, and a concrete subclass
 * maps the views and handles rebinding.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseListViewModel;
import jp.jaldavel.app.player.ui.widget.LoadingView;

/**
 * Abstract; setViewModel and the rebinding logic come from the concrete subclass.
 */
public abstract class ActivityMultiplePurchaseBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView fragmentMultiplePurchaseComposeView;

  @NonNull
  public final LoadingView viewLoading;

  /**
   * Set by the subclass in setViewModel and null until then.
   */
  @Bindable
  protected MultiplePurchaseListViewModel mViewModel;

  /**
   * The view arguments are stored unchanged, in the order they are declared.
   */
  public ActivityMultiplePurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView fragmentMultiplePurchaseComposeView, LoadingView viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMultiplePurchaseComposeView = fragmentMultiplePurchaseComposeView;
    this.viewLoading = viewLoading;
  }

  public abstract void setViewModel(@Nullable MultiplePurchaseListViewModel viewModel);

  @Nullable
  public MultiplePurchaseListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Defaults to the shared DataBindingComponent.
   */
  @NonNull
  public static ActivityMultiplePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMultiplePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMultiplePurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiplePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object and pass the layout id to
    // inflateInternal.
    return ViewDataBinding.<ActivityMultiplePurchaseBinding>inflateInternal(inflater, R.layout.activity_multiple_purchase, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMultiplePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is left detached.
    return ViewDataBinding.<ActivityMultiplePurchaseBinding>inflateInternal(inflater, R.layout.activity_multiple_purchase, null, false, component);
  }

  @Deprecated
  public static ActivityMultiplePurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_multiple_purchase.
    return (ActivityMultiplePurchaseBinding)bind(component, view, R.layout.activity_multiple_purchase);
  }
}

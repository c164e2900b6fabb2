/*
 * Declares the binding type for the fragment_purchase_history_compose layout and exposes its
 * ComposeView and an included toolbar binding as final fields. Each inflate or bind overload
 * without a component argument passes DataBindingUtil's default component to its deprecated
 * counterpart. That counterpart hands the layout id to ViewDataBinding and casts the result to
 * this type.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class FragmentPurchaseHistoryComposeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView fragmentPurchaseHistoryComposeView;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Passes the observable count on to ViewDataBinding and stores the two views supplied by the
   * subclass.
   */
  public FragmentPurchaseHistoryComposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView fragmentPurchaseHistoryComposeView,
      ToolbarDefaultBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPurchaseHistoryComposeView = fragmentPurchaseHistoryComposeView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPurchaseHistoryComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseHistoryComposeBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return (FragmentPurchaseHistoryComposeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchase_history_compose, null, false, component);
  }

  @NonNull
  public static FragmentPurchaseHistoryComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseHistoryComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // When root is non-null and attachToRoot is true the inflated layout is added to root; with
    // false, root only supplies layout parameters.
    return (FragmentPurchaseHistoryComposeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchase_history_compose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchaseHistoryComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchaseHistoryComposeBinding bind(@NonNull View view,
      Object component) {
    // The cast assumes the view was inflated from fragment_purchase_history_compose.
    return (FragmentPurchaseHistoryComposeBinding)bind(component, view, R.layout.fragment_purchase_history_compose);
  }
}

/*
 * Declares the binding for the fragment_multiple_purchase_list layout and exposes its single
 * ComposeView as a field. Each inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with that layout id. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class FragmentMultiplePurchaseListBinding extends ViewDataBinding {

  public final ComposeView fragmentMultiplePurchaseListComposeView;

  /**
   * Holds the ComposeView the subclass located. localFieldCount is the number of observed fields,
   * which the subclass passes as 0.
   */
  public FragmentMultiplePurchaseListBinding(Object bindingComponent, View root, int localFieldCount
                ,  ComposeView fragmentMultiplePurchaseListComposeView
            ) {
    super(bindingComponent, root, localFieldCount);
    this.fragmentMultiplePurchaseListComposeView = fragmentMultiplePurchaseListComposeView;
  }

  public static FragmentMultiplePurchaseListBinding inflate(LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMultiplePurchaseListBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiplePurchaseListBinding inflate(LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot, Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMultiplePurchaseListBinding>inflateInternal(inflater, R.layout.fragment_multiple_purchase_list, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMultiplePurchaseListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentMultiplePurchaseListBinding>inflateInternal(inflater, R.layout.fragment_multiple_purchase_list, null, false, component);
  }

  public static FragmentMultiplePurchaseListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiplePurchaseListBinding bind(View view,
      Object component) {
    // The cast holds only when view is the root of a fragment_multiple_purchase_list layout.
    return (FragmentMultiplePurchaseListBinding)bind(component, view, R.layout.fragment_multiple_purchase_list);
  }
}

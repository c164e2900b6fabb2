/*
 * Declares the typed view holder for the coin purchase layout: a ComposeView field and the
 * included toolbar's binding, both filled in by a concrete subclass constructor. Static inflate
 * and bind methods return a binding either by inflating R.layout.fragment_coin_purchase or by
 * attaching to an already inflated view. The short overloads fall back to DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call into ViewDataBinding.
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

public abstract class FragmentCoinPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView fragmentCoinPurchaseComposeView;

  @NonNull
  public final ToolbarCoinPurchaseBinding toolbarCoinPurchase;

  /**
   * The local field count tells the base class how many observable fields the subclass tracks; the
   * two views arrive already resolved from the inflated tree.
   */
  public FragmentCoinPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView fragmentCoinPurchaseComposeView, ToolbarCoinPurchaseBinding toolbarCoinPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentCoinPurchaseComposeView = fragmentCoinPurchaseComposeView;
    this.toolbarCoinPurchase = toolbarCoinPurchase;
  }

  /**
   * Inflates against the given parent, and attachToRoot decides whether the new tree is added to
   * it.
   */
  @NonNull
  public static FragmentCoinPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so no parent layout params are applied.
   */
  @NonNull
  public static FragmentCoinPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoinPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coin_purchase, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCoinPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCoinPurchaseBinding>inflateInternal(inflater, R.layout.fragment_coin_purchase, null, false, component);
  }

  /**
   * Wraps a view inflated from fragment_coin_purchase; the layout id tells ViewDataBinding which
   * binding to produce.
   */
  public static FragmentCoinPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoinPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.fragment_coin_purchase);
  }
}

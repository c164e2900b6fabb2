/*
 * Binding for fragment_select_free_price_tip, whose only named view is a ComposeView, so the
 * screen's content is drawn by Compose inside a view-based layout. This class just exposes that
 * host and declares no variables. Instances come from the inflate and bind factories, each passing
 * the layout id to ViewDataBinding. The overloads without a component use DataBindingUtil's
 * default.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class FragmentSelectFreePriceTipBinding extends ViewDataBinding {
  /**
   * Host for Compose content; nothing in this class sets what it shows.
   */
  public final ComposeView selectFreePriceTipComposeView;

  public FragmentSelectFreePriceTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView selectFreePriceTipComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectFreePriceTipComposeView = selectFreePriceTipComposeView;
  }

  public static FragmentSelectFreePriceTipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectFreePriceTipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSelectFreePriceTipBinding>inflateInternal(inflater, R.layout.fragment_select_free_price_tip, root, attachToRoot, component);
  }

  /**
   * No-parent inflate: the returned root has no container layout params until it is added
   * somewhere.
   */
  public static FragmentSelectFreePriceTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectFreePriceTipBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSelectFreePriceTipBinding>inflateInternal(inflater, R.layout.fragment_select_free_price_tip, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast in the delegate narrows the result to
   * this type.
   */
  public static FragmentSelectFreePriceTipBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectFreePriceTipBinding bind(View view,
      Object component) {
    return (FragmentSelectFreePriceTipBinding)bind(component, view, R.layout.fragment_select_free_price_tip);
  }
}

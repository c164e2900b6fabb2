/*
 * Binds the price picker layout, fragment_select_free_price_support, and exposes its NumberPicker,
 * its two text buttons and the row holding them as final fields. It declares no binding variables,
 * so there is no model to set. Instances come from the inflate or bind factories, which hand this
 * layout's id to ViewDataBinding. The overloads without a component use DataBindingUtil's default.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class FragmentSelectFreePriceSupportBinding extends ViewDataBinding {
  public final TextView btnCancel;

  public final TextView btnSetFreeSupport;

  public final LinearLayout llBtn;

  public final NumberPicker picker;

  /**
   * Views arrive in this order: cancel button, confirm button, button row, picker. The caller must
   * keep that order because three of the four are TextView-typed or layout-typed neighbours.
   */
  public FragmentSelectFreePriceSupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnSetFreeSupport, LinearLayout llBtn,
      NumberPicker picker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSetFreeSupport = btnSetFreeSupport;
    this.llBtn = llBtn;
    this.picker = picker;
  }

  /**
   * Default-component inflate. Every public path ends in inflateInternal or bind with
   * fragment_select_free_price_support.
   */
  public static FragmentSelectFreePriceSupportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectFreePriceSupportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSelectFreePriceSupportBinding>inflateInternal(inflater, R.layout.fragment_select_free_price_support, root, attachToRoot, component);
  }

  public static FragmentSelectFreePriceSupportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectFreePriceSupportBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSelectFreePriceSupportBinding>inflateInternal(inflater, R.layout.fragment_select_free_price_support, null, false, component);
  }

  /**
   * Use this for a view tree already inflated from this layout.
   */
  public static FragmentSelectFreePriceSupportBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectFreePriceSupportBinding bind(View view,
      Object component) {
    return (FragmentSelectFreePriceSupportBinding)bind(component, view, R.layout.fragment_select_free_price_support);
  }
}

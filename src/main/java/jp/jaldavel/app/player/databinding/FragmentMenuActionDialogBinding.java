/*
 * Declares the binding for the fragment_menu_action_dialog layout and exposes its three TextViews
 * as fields. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout id. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class FragmentMenuActionDialogBinding extends ViewDataBinding {

  public final TextView tvBlock;

  public final TextView tvDelete;

  public final TextView tvReport;

  /**
   * Holds the views the subclass located. localFieldCount is the number of observed fields, which
   * the subclass passes as 0.
   */
  public FragmentMenuActionDialogBinding(Object bindingComponent, View root, int localFieldCount
                ,  TextView tvBlock
                ,  TextView tvDelete
                ,  TextView tvReport
            ) {
    super(bindingComponent, root, localFieldCount);
    this.tvBlock = tvBlock;
    this.tvDelete = tvDelete;
    this.tvReport = tvReport;
  }

  public static FragmentMenuActionDialogBinding inflate(LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMenuActionDialogBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuActionDialogBinding inflate(LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot, Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMenuActionDialogBinding>inflateInternal(inflater, R.layout.fragment_menu_action_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMenuActionDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentMenuActionDialogBinding>inflateInternal(inflater, R.layout.fragment_menu_action_dialog, null, false, component);
  }

  public static FragmentMenuActionDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuActionDialogBinding bind(View view,
      Object component) {
    // The cast holds only when view is the root of a fragment_menu_action_dialog layout.
    return (FragmentMenuActionDialogBinding)bind(component, view, R.layout.fragment_menu_action_dialog);
  }
}

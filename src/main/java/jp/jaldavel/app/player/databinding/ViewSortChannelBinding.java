/*
 * Holds typed references to the five views of the R.layout.view_sort_channel layout and creates
 * instances by inflating that layout or by binding a view that is already inflated. Every factory
 * method ends in the base class's inflateInternal or bind with the same layout id. The shorter
 * overloads fill in the default binding component from DataBindingUtil. ViewSortChannelBindingImpl
 * supplies the concrete view references and takes the root LinearLayout as parent.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

@SuppressWarnings("unchecked")
public abstract class ViewSortChannelBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icPlayOrder;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView textPlayOrder;

  @NonNull
  public final TextView textSort;

  public ViewSortChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icPlayOrder, LinearLayout parent, TextView textPlayOrder,
      TextView textSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icPlayOrder = icPlayOrder;
    this.parent = parent;
    this.textPlayOrder = textPlayOrder;
    this.textSort = textSort;
  }

  public static ViewSortChannelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewSortChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSortChannelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSortChannelBinding>inflateInternal(inflater, R.layout.view_sort_channel, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewSortChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.view_sort_channel, the layout id passed
    // here.
    return (ViewSortChannelBinding)bind(component, view, R.layout.view_sort_channel);
  }

  @NonNull
  public static ViewSortChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSortChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated views come back detached, and the
    // caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ViewSortChannelBinding>inflateInternal(inflater, R.layout.view_sort_channel, null, false, component);
  }
}

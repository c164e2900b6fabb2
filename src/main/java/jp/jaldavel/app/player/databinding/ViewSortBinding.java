/*
 * Declares the binding for the sort layout: a LinearLayout root holding a sort TextView and a
 * play-order ImageView, exposed as final fields. The constructor only stores the views it is
 * given; the subclass decides which array slot each one comes from. Every inflate and bind
 * overload ends in a ViewDataBinding call with R.layout.view_sort, and those without a component
 * argument use DataBindingUtil's default one.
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

@SuppressWarnings("unused")
public abstract class ViewSortBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSort;

  @NonNull
  public final android.widget.ImageView icPlayOrder;

  @NonNull
  public final android.widget.LinearLayout parent;

  /**
   * parent is the layout's root view, not a separate container; ViewSortBindingImpl passes slot 0
   * for it.
   */
  public ViewSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSort, ImageView icPlayOrder, LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSort = btnSort;
    this.icPlayOrder = icPlayOrder;
    this.parent = parent;
  }

  @NonNull
  public static ViewSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload with the default component, so both public
    // inflate forms share one path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The view is inflated into R.layout.view_sort, and the binding returned is the one registered
    // for that layout id.
    return ViewDataBinding.<ViewSortBinding>inflateInternal(inflater, R.layout.view_sort, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewSortBinding>inflateInternal(inflater, R.layout.view_sort, null, false, bindingComponent);
  }

  @NonNull
  public static ViewSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSortBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast to this type, which relies on R.layout.view_sort producing a
    // ViewSortBinding.
    return (ViewSortBinding)bind(bindingComponent, view, R.layout.view_sort);
  }
}

/*
 * Gives typed access to the views of R.layout.fragment_tab_all_clipped and holds a
 * TabAllClippedViewModel, built on the data binding library's ViewDataBinding. The static inflate
 * and bind overloads obtain the concrete subclass through the library, so callers never construct
 * it directly. In FragmentTabAllClippedBindingImpl the stored model drives the visibility of
 * btnScrollDown, btnScrollUp and layoutEmpty, and supplies the value handed to
 * setMessageEmptyClipped. recycler, ivEmpty and titleEmpty are exposed only as fields for the
 * caller to use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.library.taball.TabAllClippedViewModel;

public abstract class FragmentTabAllClippedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnScrollDown;

  @NonNull
  public final LinearLayout btnScrollUp;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleEmpty;

  /**
   * Null until setViewModel is called; the subclass reads it during executeBindings.
   */
  protected TabAllClippedViewModel mViewModel;

  /**
   * The view arguments are stored in this order. _localFieldCount is the number of observable
   * slots the subclass registers, which is four for this layout.
   */
  public FragmentTabAllClippedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnScrollDown, LinearLayout btnScrollUp, ImageView ivEmpty,
      ConstraintLayout layoutEmpty, RecyclerView recycler, TextView titleEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollDown = btnScrollDown;
    this.btnScrollUp = btnScrollUp;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.recycler = recycler;
    this.titleEmpty = titleEmpty;
  }

  public abstract void setViewModel(@Nullable TabAllClippedViewModel viewModel);

  @Nullable
  public TabAllClippedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabAllClippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabAllClippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root is
    // only used to build the view's layout parameters.
    return ViewDataBinding.<FragmentTabAllClippedBinding>inflateInternal(inflater, R.layout.fragment_tab_all_clipped, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabAllClippedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabAllClippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabAllClippedBinding>inflateInternal(inflater, R.layout.fragment_tab_all_clipped, null, false, component);
  }

  public static FragmentTabAllClippedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabAllClippedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the result is cast to
    // this type.
    return (FragmentTabAllClippedBinding)bind(component, view, R.layout.fragment_tab_all_clipped);
  }
}

/*
 * Exposes the views of R.layout.fragment_tab_history that have ids, among them the empty-state
 * layoutEmpty beside the list and two scroll buttons. It also holds the TabHistoryViewModel they
 * are bound to. An instance comes from an inflate overload or from bind, and the view model is
 * supplied through the abstract setViewModel.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.library.tabhistory.TabHistoryViewModel;

public abstract class FragmentTabHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnScrollDown;

  @NonNull
  public final LinearLayout btnScrollUp;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected TabHistoryViewModel mViewModel;

  /**
   * _localFieldCount gives the number of observable slots the subclass uses; the four views are
   * passed in already found.
   */
  public FragmentTabHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnScrollDown, LinearLayout btnScrollUp, RelativeLayout layoutEmpty,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollDown = btnScrollDown;
    this.btnScrollUp = btnScrollUp;
    this.layoutEmpty = layoutEmpty;
    this.recycler = recycler;
  }

  /**
   * Uses the default binding component and leaves the new view without a parent.
   */
  @NonNull
  public static FragmentTabHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabHistoryBinding>inflateInternal(inflater, R.layout.fragment_tab_history, null, false, component);
  }

  /**
   * root, when given, supplies layout parameters; attachToRoot decides whether the view is also
   * added to it.
   */
  @NonNull
  public static FragmentTabHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are marked deprecated; the others call them with
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentTabHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabHistoryBinding>inflateInternal(inflater, R.layout.fragment_tab_history, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentTabHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabHistoryBinding)bind(component, view, R.layout.fragment_tab_history);
  }

  public abstract void setViewModel(@Nullable TabHistoryViewModel viewModel);

  @Nullable
  public TabHistoryViewModel getViewModel() {
    return mViewModel;
  }
}

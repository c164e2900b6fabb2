/*
 * Declares the typed binding for the fragment_live_list layout. It holds final references to the
 * scroll-up button, the pull-to-refresh container, the list and the included toolbar's own
 * binding, plus a nullable LiveListViewModel slot. The static bind and inflate methods hand the
 * layout id to ViewDataBinding, which builds the concrete subclass, and the result is cast back to
 * this type. The overloads without a component pass the default binding component. Storing the
 * view model and scheduling a rebind are left to the subclass's setViewModel.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListViewModel;

public abstract class FragmentLiveListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnScrollUp;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLive;

  /**
   * This is a binding for the included toolbar layout, not a view; reach the toolbar's views
   * through its own fields or its root.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  /**
   * Written only by the subclass's setViewModel; it stays null until then.
   */
  @Bindable
  protected LiveListViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of observed objects that the subclass registers; the views
   * are only stored here, never created.
   */
  public FragmentLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnScrollUp, SwipeRefreshLayout refreshLayout, RecyclerView rvLive,
      ToolbarDefaultBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollUp = btnScrollUp;
    this.refreshLayout = refreshLayout;
    this.rvLive = rvLive;
    this.toolbar = toolbar;
  }

  /**
   * The view must be the root of an inflated fragment_live_list layout.
   */
  public static FragmentLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLiveListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_live_list);
  }

  @Deprecated
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLiveListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_list, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLiveListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_list, null, false, component);
  }

  public abstract void setViewModel(@Nullable LiveListViewModel viewModel);

  /**
   * Returns whatever was set last, so it is null before any setViewModel call or after setting
   * null.
   */
  @Nullable
  public LiveListViewModel getViewModel() {
    return mViewModel;
  }
}

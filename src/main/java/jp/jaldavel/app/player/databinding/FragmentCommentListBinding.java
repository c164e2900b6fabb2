/*
 * Declares the typed holder for the comment list layout, with fields set once by a subclass
 * constructor: a SwipeRefreshLayout, a RecyclerView, the included default toolbar's binding and a
 * LoadingView. Static inflate overloads inflate R.layout.fragment_comment_list, and bind overloads
 * wrap an existing view of that layout. The versions without a component use DataBindingUtil's
 * default component and delegate to the deprecated ones, which hand off to ViewDataBinding.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.widget.LoadingView;

public abstract class FragmentCommentListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final LoadingView viewLoading;

  /**
   * The four view arguments must come in this order because subclasses pass them positionally from
   * their binding arrays.
   */
  public FragmentCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, RecyclerView rvComment, ToolbarDefaultBinding toolbar,
      LoadingView viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvComment = rvComment;
    this.toolbar = toolbar;
    this.viewLoading = viewLoading;
  }

  /**
   * Inflates with the given parent, and attachToRoot decides whether the new tree is added to it.
   */
  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comment_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentListBinding>inflateInternal(inflater, R.layout.fragment_comment_list, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_comment_list, which ViewDataBinding identifies by that
   * layout id.
   */
  public static FragmentCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.fragment_comment_list);
  }
}

/*
 * Gives typed access to the views of R.layout.fragment_tab_all_follow_list and holds a
 * PugcTabAllFollowListViewModel, on top of the data binding library's ViewDataBinding. Callers
 * obtain the concrete subclass through the static inflate or bind overloads rather than a
 * constructor. In FragmentTabAllFollowListBindingImpl the model sets the visibility of the two
 * scroll buttons, while recycler is exposed as a field only.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.follow.pugctaball.PugcTabAllFollowListViewModel;

public abstract class FragmentTabAllFollowListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnScrollDown;

  @NonNull
  public final LinearLayout btnScrollUp;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Null until setViewModel runs; the subclass reads it in executeBindings.
   */
  protected PugcTabAllFollowListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots: two in the subclass, one per scroll
   * button.
   */
  public FragmentTabAllFollowListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnScrollDown, LinearLayout btnScrollUp,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollDown = btnScrollDown;
    this.btnScrollUp = btnScrollUp;
    this.recycler = recycler;
  }

  public abstract void setViewModel(@Nullable PugcTabAllFollowListViewModel viewModel);

  @Nullable
  public PugcTabAllFollowListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabAllFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabAllFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabAllFollowListBinding>inflateInternal(inflater, R.layout.fragment_tab_all_follow_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabAllFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabAllFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached and the layout's root layout
    // parameters are not applied.
    return ViewDataBinding.<FragmentTabAllFollowListBinding>inflateInternal(inflater, R.layout.fragment_tab_all_follow_list, null, false, component);
  }

  public static FragmentTabAllFollowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabAllFollowListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the result is cast to
    // this type.
    return (FragmentTabAllFollowListBinding)bind(component, view, R.layout.fragment_tab_all_follow_list);
  }
}

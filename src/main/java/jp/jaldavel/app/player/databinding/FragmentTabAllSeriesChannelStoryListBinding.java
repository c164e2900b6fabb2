/*
 * Exposes the views of R.layout.fragment_tab_all_series_channel_story_list that have ids as
 * fields, and holds the TabAllSeriesChannelStoryListViewModel they are bound to. Callers get an
 * instance from an inflate overload, or from bind on an existing view. They then hand it a view
 * model through setViewModel, which the subclass implements.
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

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.stories.taball.TabAllSeriesChannelStoryListViewModel;

public abstract class FragmentTabAllSeriesChannelStoryListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnScrollDown;

  @NonNull
  public final LinearLayout btnScrollUp;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Written only through setViewModel and null until then; getViewModel returns it as is.
   */
  @Bindable
  protected TabAllSeriesChannelStoryListViewModel mViewModel;

  /**
   * The three views arrive already looked up and cast by the subclass; _localFieldCount is the
   * number of observable slots the subclass registers.
   */
  public FragmentTabAllSeriesChannelStoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnScrollDown, LinearLayout btnScrollUp,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollDown = btnScrollDown;
    this.btnScrollUp = btnScrollUp;
    this.recycler = recycler;
  }

  /**
   * Uses the default binding component; the new view has no parent and is not attached to one.
   */
  @NonNull
  public static FragmentTabAllSeriesChannelStoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabAllSeriesChannelStoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabAllSeriesChannelStoryListBinding>inflateInternal(inflater, R.layout.fragment_tab_all_series_channel_story_list, null, false, component);
  }

  /**
   * When root is given it supplies layout parameters, and attachToRoot decides whether the new
   * view is also added to it.
   */
  @NonNull
  public static FragmentTabAllSeriesChannelStoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabAllSeriesChannelStoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabAllSeriesChannelStoryListBinding>inflateInternal(inflater, R.layout.fragment_tab_all_series_channel_story_list, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static FragmentTabAllSeriesChannelStoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabAllSeriesChannelStoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTabAllSeriesChannelStoryListBinding)bind(component, view, R.layout.fragment_tab_all_series_channel_story_list);
  }

  public abstract void setViewModel(@Nullable TabAllSeriesChannelStoryListViewModel viewModel);

  @Nullable
  public TabAllSeriesChannelStoryListViewModel getViewModel() {
    return mViewModel;
  }
}

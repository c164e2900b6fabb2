/*
 * Base binding type for the fragment_tab_unlisten_series_channel_story_list layout. It exposes the
 * scroll-down and scroll-up buttons, the done image and the story recycler view, and holds a
 * TabUnListenSeriesChannelStoryListViewModel. Its static inflate and bind methods create the
 * binding from the layout or from an already inflated view, while a subclass supplies setViewModel
 * and the view updates.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.stories.tabunlisten.TabUnListenSeriesChannelStoryListViewModel;

public abstract class FragmentTabUnlistenSeriesChannelStoryListBinding extends ViewDataBinding {
  public final LinearLayout btnScrollDown;

  public final LinearLayout btnScrollUp;

  public final ImageView ivDone;

  public final RecyclerView rvSeriesChannelStoryUnListen;

  /**
   * Stored by the subclass's setViewModel; getViewModel returns null until one is set.
   */
  protected TabUnListenSeriesChannelStoryListViewModel mViewModel;

  public FragmentTabUnlistenSeriesChannelStoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnScrollDown, LinearLayout btnScrollUp,
      ImageView ivDone, RecyclerView rvSeriesChannelStoryUnListen) {
    // The base keeps one listener slot per local field, sized by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollDown = btnScrollDown;
    this.btnScrollUp = btnScrollUp;
    this.ivDone = ivDone;
    this.rvSeriesChannelStoryUnListen = rvSeriesChannelStoryUnListen;
  }

  public abstract void setViewModel(TabUnListenSeriesChannelStoryListViewModel viewModel);

  public TabUnListenSeriesChannelStoryListViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentTabUnlistenSeriesChannelStoryListBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent to the component-taking overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabUnlistenSeriesChannelStoryListBinding inflate(
      LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabUnlistenSeriesChannelStoryListBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // The layout id fixes which layout is inflated and which binding class is built for it.
    return ViewDataBinding.<FragmentTabUnlistenSeriesChannelStoryListBinding>inflateInternal(inflater, R.layout.fragment_tab_unlisten_series_channel_story_list, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentTabUnlistenSeriesChannelStoryListBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentTabUnlistenSeriesChannelStoryListBinding>inflateInternal(inflater, R.layout.fragment_tab_unlisten_series_channel_story_list, null, false, component);
  }

  public static FragmentTabUnlistenSeriesChannelStoryListBinding bind(View view) {
    // Uses the default component, then casts the result of the base bind to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabUnlistenSeriesChannelStoryListBinding bind(View view,
      Object component) {
    return (FragmentTabUnlistenSeriesChannelStoryListBinding)bind(component, view, R.layout.fragment_tab_unlisten_series_channel_story_list);
  }
}

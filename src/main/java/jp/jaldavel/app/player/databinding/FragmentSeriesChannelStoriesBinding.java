/*
 * Holds the views of the fragment_series_channel_stories layout (app bar, toolbar, back image,
 * channel-name text, tab layout, a plain line view, a swipe-refresh container and a ViewPager2)
 * plus two bindable variables, a TypePlayOrder and a SeriesChannelStoriesViewModel. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_series_channel_stories. Where no component is given, they fill in
 * DataBindingUtil's default component. The subclass implements both setters and supplies the views
 * through the constructor.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.stories.SeriesChannelStoriesViewModel;
import jp.jaldavel.app.player.utils.TypePlayOrder;

public abstract class FragmentSeriesChannelStoriesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final View lineTapLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayoutSeriesChannelStories;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final ViewPager2 vpSeriesChannelStories;

  /**
   * Set only through setTypePlayOderSelected in the subclass; getTypePlayOderSelected returns
   * whatever was last stored, and null before any call.
   */
  @Bindable
  protected TypePlayOrder mTypePlayOderSelected;

  /**
   * Same arrangement as mTypePlayOderSelected, here for the SeriesChannelStoriesViewModel: stored
   * by the subclass setter, returned as is by the getter.
   */
  @Bindable
  protected SeriesChannelStoriesViewModel mViewModel;

  /**
   * The subclass reads each argument from a fixed slot of its mapped array, so any change to the
   * parameter order here needs the same change in that call or views land in the wrong fields.
   */
  public FragmentSeriesChannelStoriesBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, AppBarLayout appbar, ImageView btnBack,
      View lineTapLayout, SwipeRefreshLayout refreshLayout,
      TabLayout tabLayoutSeriesChannelStories, Toolbar toolbar, TextView tvChannelName,
      ViewPager2 vpSeriesChannelStories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.lineTapLayout = lineTapLayout;
    this.refreshLayout = refreshLayout;
    this.tabLayoutSeriesChannelStories = tabLayoutSeriesChannelStories;
    this.toolbar = toolbar;
    this.tvChannelName = tvChannelName;
    this.vpSeriesChannelStories = vpSeriesChannelStories;
  }

  public abstract void setTypePlayOderSelected(@Nullable TypePlayOrder typePlayOderSelected);

  @Nullable
  public TypePlayOrder getTypePlayOderSelected() {
    return mTypePlayOderSelected;
  }

  public abstract void setViewModel(@Nullable SeriesChannelStoriesViewModel viewModel);

  @Nullable
  public SeriesChannelStoriesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSeriesChannelStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against root, adding the view to it only when attachToRoot is true; otherwise root
    // just supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSeriesChannelStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: equivalent to passing null and false to the four-argument overload, so the view
    // is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesChannelStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeriesChannelStoriesBinding>inflateInternal(inflater, R.layout.fragment_series_channel_stories, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesChannelStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSeriesChannelStoriesBinding>inflateInternal(inflater, R.layout.fragment_series_channel_stories, null, false, component);
  }

  public static FragmentSeriesChannelStoriesBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_series_channel_stories, returns its binding using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeriesChannelStoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSeriesChannelStoriesBinding)bind(component, view, R.layout.fragment_series_channel_stories);
  }
}

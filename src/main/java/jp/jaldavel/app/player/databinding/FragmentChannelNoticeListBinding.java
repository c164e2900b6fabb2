/*
 * Exposes the two views of the fragment_channel_notice_list layout: a RecyclerView for the notice
 * timeline and the SwipeRefreshLayout around it. It also holds a nullable
 * ChannelNoticeListViewModel variable, which FragmentChannelNoticeListBindingImpl implements and
 * observes. The static inflate and bind overloads all resolve this layout's id through
 * ViewDataBinding.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ChannelNoticeListViewModel;

public abstract class FragmentChannelNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTimelineNotice;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Read by the subclass's executeBindings when it refreshes the swipe state. It stays null until
   * setViewModel is called.
   */
  @Bindable
  protected ChannelNoticeListViewModel mViewModel;

  /**
   * The subclass passes a local field count of 1, matching the single observable it tracks.
   */
  public FragmentChannelNoticeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTimelineNotice, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTimelineNotice = rvTimelineNotice;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the views update on
   * the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable ChannelNoticeListViewModel viewModel);

  @Nullable
  public ChannelNoticeListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates detached: root null and attachToRoot false, by way of the two-argument overload.
   */
  @NonNull
  public static FragmentChannelNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChannelNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelNoticeListBinding>inflateInternal(inflater, R.layout.fragment_channel_notice_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChannelNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelNoticeListBinding>inflateInternal(inflater, R.layout.fragment_channel_notice_list, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_channel_notice_list tree instead of creating one.
   */
  @NonNull
  public static FragmentChannelNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelNoticeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChannelNoticeListBinding)bind(component, view, R.layout.fragment_channel_notice_list);
  }
}

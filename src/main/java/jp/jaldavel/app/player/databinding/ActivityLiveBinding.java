package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Base binding for activity_live: the container of the live screens and the loading view, which
 * the subclass shows while the view model is loading.
 */
public abstract class ActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentContent;

  @NonNull
  public final jp.jaldavel.app.player.ui.widget.LoadingView viewLoading;

  @Bindable
  protected jp.jaldavel.app.player.ui.live.LiveViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout fragmentContent
      , jp.jaldavel.app.player.ui.widget.LoadingView viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.viewLoading = viewLoading;
  }

  public abstract void setViewModel(@Nullable jp.jaldavel.app.player.ui.live.LiveViewModel viewModel);

  @Nullable
  public jp.jaldavel.app.player.ui.live.LiveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, null, false, component);
  }

  public static ActivityLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of activity_live.
    return (ActivityLiveBinding)bind(component, view, R.layout.activity_live);
  }
}

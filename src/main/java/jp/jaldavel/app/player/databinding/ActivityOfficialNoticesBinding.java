/*
 * Declares the binding for the official-notices activity layout, holding a FrameLayout for
 * content, a LoadingView and the bindable OfficialNoticesViewModel. Static helpers inflate or bind
 * R.layout.activity_official_notices through ViewDataBinding, and the non-deprecated ones pass the
 * default component. A concrete subclass supplies setViewModel and the rebinding.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.notice.officialnoticelist.OfficialNoticesViewModel;
import jp.jaldavel.app.player.ui.widget.LoadingView;

/**
 * Abstract; get instances through inflate or bind so that the layout's concrete class is chosen.
 */
public abstract class ActivityOfficialNoticesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final LoadingView viewLoading;

  /**
   * Holds the model passed to setViewModel; getViewModel returns it, and it is null before any
   * call.
   */
  @Bindable
  protected OfficialNoticesViewModel mViewModel;

  /**
   * The views are stored unchanged; _localFieldCount is passed on for the subclass's observable
   * slots.
   */
  public ActivityOfficialNoticesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContent, LoadingView viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.viewLoading = viewLoading;
  }

  public abstract void setViewModel(@Nullable OfficialNoticesViewModel viewModel);

  @Nullable
  public OfficialNoticesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the layout is added to root after inflating.
   */
  @NonNull
  public static ActivityOfficialNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOfficialNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view instead of inflating a new one.
   */
  @NonNull
  public static ActivityOfficialNoticesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class that matches it.
    return ViewDataBinding.<ActivityOfficialNoticesBinding>inflateInternal(inflater, R.layout.activity_official_notices, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOfficialNoticesBinding>inflateInternal(inflater, R.layout.activity_official_notices, null, false, component);
  }

  @Deprecated
  public static ActivityOfficialNoticesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_official_notices.
    return (ActivityOfficialNoticesBinding)bind(component, view, R.layout.activity_official_notices);
  }
}

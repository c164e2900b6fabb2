/*
 * Declares the fields and factory methods for binding the job settings layout: a RecyclerView, an
 * included settings toolbar binding and a JobViewModel variable whose setter a subclass supplies.
 * The overloads without a component use the default DataBindingComponent and delegate to the
 * deprecated ones, which pass the fragment_job layout to ViewDataBinding.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.setting.job.JobViewModel;

public abstract class FragmentJobBinding extends ViewDataBinding {
  public final RecyclerView rvJob;

  protected JobViewModel mViewModel;

  public final ToolbarSettingDefaultBinding toolbar;

  public FragmentJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvJob, ToolbarSettingDefaultBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvJob = rvJob;
    this.toolbar = toolbar;
  }

  /**
   * The implementing class decides whether storing the view model schedules a rebind; the getter
   * returns only what was stored, null until set.
   */
  public abstract void setViewModel(JobViewModel viewModel);

  public JobViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  public static FragmentJobBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentJobBinding>inflateInternal(inflater, R.layout.fragment_job, root, attachToRoot, component);
  }

  /**
   * This overload has no parent, so the layout is inflated detached.
   */
  public static FragmentJobBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentJobBinding>inflateInternal(inflater, R.layout.fragment_job, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentJobBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJobBinding bind(View view, Object component) {
    return (FragmentJobBinding)bind(component, view, R.layout.fragment_job);
  }
}

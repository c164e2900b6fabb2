/*
 * Declares the data-binding contract for the job_chip layout: it keeps the bound Job in mJob, and
 * its static factories either inflate R.layout.job_chip or attach to an existing view, returning
 * the subclass that implements setJob. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one. Both paths
 * therefore end in the same ViewDataBinding call.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Job;

public abstract class JobChipBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setJob, and getJob returns it as stored, so it stays null until
   * a Job is set.
   */
  protected Job mJob;

  public JobChipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setJob(@Nullable Job job);

  @Nullable
  public Job getJob() {
    return mJob;
  }

  @NonNull
  public static JobChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JobChipBinding>inflateInternal(inflater, R.layout.job_chip, root, attachToRoot, component);
  }

  @NonNull
  public static JobChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JobChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is left detached for the caller
    // to place.
    return ViewDataBinding.<JobChipBinding>inflateInternal(inflater, R.layout.job_chip, null, false, component);
  }

  public static JobChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JobChipBinding bind(@NonNull View view, @Nullable Object component) {
    return (JobChipBinding)bind(component, view, R.layout.job_chip);
  }
}

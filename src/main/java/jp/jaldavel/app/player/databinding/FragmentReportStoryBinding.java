/*
 * Declares the typed view handles and view-model slot for the fragment_report_story layout, plus
 * static factories that inflate that layout or attach to a view already inflated from it. Each
 * inflate overload funnels into ViewDataBinding.inflateInternal with the layout id, and the forms
 * without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass fills the
 * final view fields once in its constructor and implements setViewModel to store the model and
 * schedule a rebind.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportViewModel;

public abstract class FragmentReportStoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSendReport;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtParts;

  @NonNull
  public final RadioGroup rgReason;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView tvParts;

  @NonNull
  public final TextView tvPartsDescription;

  @NonNull
  public final TextView tvPartsTextCount;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStoryName;

  @NonNull
  public final TextView tvTarget;

  @Bindable
  protected ReportViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the view arguments are
   * stored as-is into the final fields.
   */
  public FragmentReportStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSendReport, View divider, EditText edtParts, RadioGroup rgReason,
      Space spaceLeft, Space spaceRight, TextView tvParts, TextView tvPartsDescription,
      TextView tvPartsTextCount, TextView tvReason, TextView tvStoryName, TextView tvTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendReport = btnSendReport;
    this.divider = divider;
    this.edtParts = edtParts;
    this.rgReason = rgReason;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.tvParts = tvParts;
    this.tvPartsDescription = tvPartsDescription;
    this.tvPartsTextCount = tvPartsTextCount;
    this.tvReason = tvReason;
    this.tvStoryName = tvStoryName;
    this.tvTarget = tvTarget;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the new view's parent.
   */
  @NonNull
  public static FragmentReportStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportStoryBinding>inflateInternal(inflater, R.layout.fragment_report_story, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached anywhere until the caller adds it.
   */
  @NonNull
  public static FragmentReportStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportStoryBinding>inflateInternal(inflater, R.layout.fragment_report_story, null, false, component);
  }

  /**
   * Takes a view tree already inflated from fragment_report_story and casts the result to this
   * type.
   */
  public static FragmentReportStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentReportStoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReportStoryBinding)bind(component, view, R.layout.fragment_report_story);
  }
}

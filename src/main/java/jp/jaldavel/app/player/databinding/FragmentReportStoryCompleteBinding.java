/*
 * Declares the typed view handles for the fragment_report_story_complete layout and static
 * factories that inflate it or attach to a view already inflated from it. The layout has no
 * variables, so the class holds only views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and the forms without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class FragmentReportStoryCompleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView tvStoryName;

  @NonNull
  public final TextView tvTarget;

  /**
   * The subclass passes 0 for _localFieldCount since nothing is observed; the five views are
   * stored as-is into final fields.
   */
  public FragmentReportStoryCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnReturn, Space spaceLeft, Space spaceRight,
      TextView tvStoryName, TextView tvTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReturn = btnReturn;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.tvStoryName = tvStoryName;
    this.tvTarget = tvTarget;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the new view's parent.
   */
  @NonNull
  public static FragmentReportStoryCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportStoryCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportStoryCompleteBinding>inflateInternal(inflater, R.layout.fragment_report_story_complete, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static FragmentReportStoryCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportStoryCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportStoryCompleteBinding>inflateInternal(inflater, R.layout.fragment_report_story_complete, null, false, component);
  }

  /**
   * Takes a view tree already inflated from fragment_report_story_complete and casts the result to
   * this type.
   */
  public static FragmentReportStoryCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentReportStoryCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentReportStoryCompleteBinding)bind(component, view, R.layout.fragment_report_story_complete);
  }
}

/*
 * Declares the view handles and bindable variables of the report-comment fragment layout, with
 * static factories that inflate or bind it. An implementing class passes eight views to the
 * constructor, which stores them in public final fields, including the included toolbar as a
 * nested binding. Two variables, a Comment and a ReportCommentViewModel, live in protected fields
 * whose setters are abstract so the implementation can schedule a rebind, while the getters only
 * return the last stored value. Each factory routes through ViewDataBinding with
 * R.layout.fragment_report_comment, using DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Comment;
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportCommentViewModel;

/**
 * Holds no binding logic; setters and executeBindings belong to the implementing class.
 */
public abstract class FragmentReportCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSendReport;

  @NonNull
  public final EditText edtContentReport;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding for the included toolbar layout, not a View.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvContent;

  /**
   * Backing fields set only through the implementation's setters; reading them never triggers a
   * rebind.
   */
  protected Comment mComment;

  protected ReportCommentViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the implementation watches; views are stored in
   * this parameter order.
   */
  public FragmentReportCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSendReport, EditText edtContentReport, CircleImageView ivAvatar,
      RelativeLayout rlAvatar, NestedScrollView scrollView, ToolbarDefaultBinding toolbar,
      TextView tvCommentDate, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendReport = btnSendReport;
    this.edtContentReport = edtContentReport;
    this.ivAvatar = ivAvatar;
    this.rlAvatar = rlAvatar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvCommentDate = tvCommentDate;
    this.tvContent = tvContent;
  }

  /**
   * Abstract so the implementation can mark the value dirty and request a rebind after storing it.
   */
  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  public abstract void setViewModel(@Nullable ReportCommentViewModel viewModel);

  @Nullable
  public ReportCommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReportCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has nothing to attach to and the root's layout params are not
    // applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReportCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false create a detached view tree.
    return ViewDataBinding.<FragmentReportCommentBinding>inflateInternal(inflater, R.layout.fragment_report_comment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReportCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportCommentBinding>inflateInternal(inflater, R.layout.fragment_report_comment, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from fragment_report_comment; it binds to the existing tree
   * instead of inflating.
   */
  public static FragmentReportCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from fragment_report_comment, since the layout id
    // selects which binding is built.
    return (FragmentReportCommentBinding)bind(component, view, R.layout.fragment_report_comment);
  }
}

/*
 * Gives typed access to the views of the layout R.layout.fragment_story_option_dialog and holds a
 * StoryOptionDialogViewModel for it, on top of the data binding library's ViewDataBinding.
 * Instances come from the static inflate overloads, which inflate that layout, or from bind, which
 * wraps a view already inflated from it. Both go through the library, which returns the concrete
 * subclass. The view fields are final and set once in the constructor, while mViewModel changes
 * only through the subclass's setViewModel.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.StoryOptionDialogViewModel;

public abstract class FragmentStoryOptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final RelativeLayout layoutReport;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View view;

  /**
   * Null until setViewModel stores a model; getViewModel returns it as is.
   */
  protected StoryOptionDialogViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register. The
   * view arguments arrive in this fixed order and are stored without checks.
   */
  public FragmentStoryOptionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView ivReport, RelativeLayout layoutReport,
      TextView tvCancel, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivReport = ivReport;
    this.layoutReport = layoutReport;
    this.tvCancel = tvCancel;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable StoryOptionDialogViewModel viewModel);

  @Nullable
  public StoryOptionDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStoryOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryOptionDialogBinding>inflateInternal(inflater, R.layout.fragment_story_option_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoryOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<FragmentStoryOptionDialogBinding>inflateInternal(inflater, R.layout.fragment_story_option_dialog, null, false, component);
  }

  public static FragmentStoryOptionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryOptionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the result is cast to
    // this type.
    return (FragmentStoryOptionDialogBinding)bind(component, view, R.layout.fragment_story_option_dialog);
  }
}

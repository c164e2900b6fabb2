package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Base binding for dialog_completed_play: the compose view that draws the end-of-series dialog.
 */
public abstract class DialogCompletedPlayBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView dialogComposeView;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public DialogCompletedPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.compose.ui.platform.ComposeView dialogComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogComposeView = dialogComposeView;
  }

  @NonNull
  public static DialogCompletedPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCompletedPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompletedPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCompletedPlayBinding>inflateInternal(inflater, R.layout.dialog_completed_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCompletedPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCompletedPlayBinding>inflateInternal(inflater, R.layout.dialog_completed_play, null, false, component);
  }

  public static DialogCompletedPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompletedPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of dialog_completed_play.
    return (DialogCompletedPlayBinding)bind(component, view, R.layout.dialog_completed_play);
  }
}

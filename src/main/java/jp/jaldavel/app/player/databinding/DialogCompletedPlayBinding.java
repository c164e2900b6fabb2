package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.jaldavel.app.player.R;

/**
 * Holds the views of the dialog_completed_play layout, whose content is Compose.
 */
public abstract class DialogCompletedPlayBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView dialogComposeView;

  public DialogCompletedPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView dialogComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogComposeView = dialogComposeView;
  }

  @NonNull
  public static DialogCompletedPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompletedPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCompletedPlayBinding>inflateInternal(inflater, R.layout.dialog_completed_play, null, false, component);
  }

  @NonNull
  public static DialogCompletedPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompletedPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogCompletedPlayBinding>inflateInternal(inflater, R.layout.dialog_completed_play, parent, attachToParent, component);
  }

  public static DialogCompletedPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompletedPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCompletedPlayBinding)bind(component, view, R.layout.dialog_completed_play);
  }
}

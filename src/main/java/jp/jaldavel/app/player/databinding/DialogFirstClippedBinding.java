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
 * Base binding for dialog_first_clipped: the title and the OK button.
 */
public abstract class DialogFirstClippedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnOk;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public DialogFirstClippedBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnOk
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogFirstClippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFirstClippedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstClippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFirstClippedBinding>inflateInternal(inflater, R.layout.dialog_first_clipped, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFirstClippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFirstClippedBinding>inflateInternal(inflater, R.layout.dialog_first_clipped, null, false, component);
  }

  public static DialogFirstClippedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirstClippedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of dialog_first_clipped.
    return (DialogFirstClippedBinding)bind(component, view, R.layout.dialog_first_clipped);
  }
}

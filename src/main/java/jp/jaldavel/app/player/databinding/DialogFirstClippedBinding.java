package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.jaldavel.app.player.R;

/**
 * Holds the views of the dialog_first_clipped layout: its OK button.
 */
public abstract class DialogFirstClippedBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  public DialogFirstClippedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
  }

  @NonNull
  public static DialogFirstClippedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstClippedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFirstClippedBinding>inflateInternal(inflater, R.layout.dialog_first_clipped, null, false, component);
  }

  @NonNull
  public static DialogFirstClippedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstClippedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogFirstClippedBinding>inflateInternal(inflater, R.layout.dialog_first_clipped, parent, attachToParent, component);
  }

  public static DialogFirstClippedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirstClippedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFirstClippedBinding)bind(component, view, R.layout.dialog_first_clipped);
  }
}

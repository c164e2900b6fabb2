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
 * Holds the views of the dialog_howling_prevention layout: its close button.
 */
public abstract class DialogHowlingPreventionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  public DialogHowlingPreventionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
  }

  @NonNull
  public static DialogHowlingPreventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHowlingPreventionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogHowlingPreventionBinding>inflateInternal(inflater, R.layout.dialog_howling_prevention, null, false, component);
  }

  @NonNull
  public static DialogHowlingPreventionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHowlingPreventionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogHowlingPreventionBinding>inflateInternal(inflater, R.layout.dialog_howling_prevention, parent, attachToParent, component);
  }

  public static DialogHowlingPreventionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHowlingPreventionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHowlingPreventionBinding)bind(component, view, R.layout.dialog_howling_prevention);
  }
}

/*
 * Exposes the single ComposeView of the series-explanation dialog layout through a data binding
 * class that holds no variables, along with inflate and bind factories. The short overloads supply
 * the default binding component and forward to the deprecated forms. Those forms inflate or bind
 * the dialog_series_explanation layout through ViewDataBinding.
 */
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

public abstract class DialogSeriesExplanationBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView dialogSeriesExplanationComposeView;

  /**
   * The view is stored once here and never replaced. The framework supplies it when it builds the
   * binding.
   */
  public DialogSeriesExplanationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView dialogSeriesExplanationComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogSeriesExplanationComposeView = dialogSeriesExplanationComposeView;
  }

  @NonNull
  public static DialogSeriesExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSeriesExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSeriesExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal returns the binding registered for dialog_series_explanation, cast to this
    // type.
    return ViewDataBinding.<DialogSeriesExplanationBinding>inflateInternal(inflater, R.layout.dialog_series_explanation, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogSeriesExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSeriesExplanationBinding>inflateInternal(inflater, R.layout.dialog_series_explanation, null, false, component);
  }

  @NonNull
  public static DialogSeriesExplanationBinding bind(@NonNull View view) {
    // Falls back to the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSeriesExplanationBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout.
    return ViewDataBinding.<DialogSeriesExplanationBinding>bind(component, view, R.layout.dialog_series_explanation);
  }
}

/*
 * Wraps a dialog layout whose only named view is a ComposeView, so the dialog's content is drawn
 * by Compose rather than by views from the layout. Static inflate methods create the tree and bind
 * methods wrap an existing one. The overloads without a component fill in the default and forward
 * to deprecated overloads that call ViewDataBinding. The binding never sets Compose content, so
 * the holder must call setContent on the field.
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

/**
 * Abstract; the concrete subclass supplied by the binding library finds the ComposeView in the
 * tree.
 */
public abstract class DialogCoinConsumptionCompletedBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView dialogCoinConsumptionCompletedComposeView;

  /**
   * The ComposeView passed in becomes the final field and is not touched further here.
   */
  public DialogCoinConsumptionCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView dialogCoinConsumptionCompletedComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCoinConsumptionCompletedComposeView = dialogCoinConsumptionCompletedComposeView;
  }

  @NonNull
  public static DialogCoinConsumptionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the root's XML layout parameters apply to that parent even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCoinConsumptionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the new tree is detached and its root layout parameters
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCoinConsumptionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload finishes here with the dialog_coin_consumption_completed layout id.
    return ViewDataBinding.<DialogCoinConsumptionCompletedBinding>inflateInternal(inflater, R.layout.dialog_coin_consumption_completed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCoinConsumptionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCoinConsumptionCompletedBinding>inflateInternal(inflater, R.layout.dialog_coin_consumption_completed, null, false, component);
  }

  public static DialogCoinConsumptionCompletedBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCoinConsumptionCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast converts the ViewDataBinding from the inherited bind to this type.
    return (DialogCoinConsumptionCompletedBinding)bind(component, view, R.layout.dialog_coin_consumption_completed);
  }
}

/*
 * Gives typed access to a dialog layout whose single named view is a ComposeView, used as the host
 * for the coin-use content. Inflate overloads create the tree and bind overloads attach to an
 * existing one. The short forms use the default binding component and delegate to the deprecated
 * forms, which call ViewDataBinding to obtain the concrete subclass. Content must be set on the
 * ComposeView by the holder of the binding.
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
 * Abstract so the binding library can supply the concrete class that finds
 * dialogCoinUseComposableView.
 */
public abstract class DialogCoinUseComposableBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView dialogCoinUseComposableView;

  /**
   * Stores the given ComposeView as a final field; observed-field tracking is left to
   * ViewDataBinding.
   */
  public DialogCoinUseComposableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView dialogCoinUseComposableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCoinUseComposableView = dialogCoinUseComposableView;
  }

  @NonNull
  public static DialogCoinUseComposableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root parameter supplies layout parameters and is the attach target only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCoinUseComposableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the result detached and ignores the root's XML
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCoinUseComposableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the dialog_coin_use_composable layout id.
    return ViewDataBinding.<DialogCoinUseComposableBinding>inflateInternal(inflater, R.layout.dialog_coin_use_composable, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCoinUseComposableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCoinUseComposableBinding>inflateInternal(inflater, R.layout.dialog_coin_use_composable, null, false, component);
  }

  public static DialogCoinUseComposableBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCoinUseComposableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited bind's ViewDataBinding result.
    return (DialogCoinUseComposableBinding)bind(component, view, R.layout.dialog_coin_use_composable);
  }
}

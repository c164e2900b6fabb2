/*
 * Wraps the success toast layout, whose only named view is a message TextView. Static inflate
 * methods create the tree and bind methods attach to one that already exists. The non-deprecated
 * overloads supply the default binding component and forward to the deprecated ones. Those reach
 * ViewDataBinding, which builds the concrete subclass for this layout.
 */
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
 * Callers work through this abstract type; the subclass that fills toastMessage is chosen by the
 * binding library.
 */
public abstract class CustomToastSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView toastMessage;

  /**
   * The TextView passed in becomes the final toastMessage field.
   */
  public CustomToastSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toastMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toastMessage = toastMessage;
  }

  @NonNull
  public static CustomToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lets the root's layout parameters be built for
    // that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point for the inflating overloads.
    return ViewDataBinding.<CustomToastSuccessBinding>inflateInternal(inflater, R.layout.custom_toast_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomToastSuccessBinding>inflateInternal(inflater, R.layout.custom_toast_success, null, false, component);
  }

  public static CustomToastSuccessBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from custom_toast_success; the default
    // component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomToastSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the inherited bind returns.
    return (CustomToastSuccessBinding)bind(component, view, R.layout.custom_toast_success);
  }
}

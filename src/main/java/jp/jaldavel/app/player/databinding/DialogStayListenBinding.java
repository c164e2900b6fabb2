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
 * Binding for the dialog_stay_listen layout. It holds only the ComposeView that carries the
 * dialog's UI; nothing in this layout is bound to variables.
 */
@SuppressWarnings("unused")
public abstract class DialogStayListenBinding extends ViewDataBinding {
  /**
   * The DialogStayListenComposeView.
   */
  public final @NonNull ComposeView dialogStayListenComposeView;

  /**
   * The view comes from the subclass's slot lookup. Being final, the reference cannot be swapped
   * after construction.
   */
  public DialogStayListenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView dialogStayListenComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogStayListenComposeView = dialogStayListenComposeView;
  }

  /**
   * Binds to the already inflated view hierarchy of the specified XML layout.
   *
   * @param view The root view of the inflated layout. This view must be passed in with a
   *     '{@code layout}' tag in order to be bound.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static DialogStayListenBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_stay_listen with a layout tag can be cast to this type.
    return (DialogStayListenBinding) ViewDataBinding.bind(component, view, R.layout.dialog_stay_listen);
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   * This method is not suitable for binding to merge layouts.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static DialogStayListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without parent
    // LayoutParams.
    return (DialogStayListenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_stay_listen,
        null, false, component);
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The root view for the binding. Depending on this value and attachToRoot the root
   *     can either be the ViewGroup into which the inflated view is added or simply used as a
   *     namespace for LayoutParams.
   * @param attachToRoot Whether the inflated hierarchy should be attached to root.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static DialogStayListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is either the parent the view is attached to, or just the source of LayoutParams when
    // attachToRoot is false.
    return (DialogStayListenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_stay_listen,
        root, attachToRoot, component);
  }

  /**
   * Binds to the already inflated view hierarchy of the specified XML layout.
   *
   * @param view The root view of the inflated layout. This view must be passed in with a
   *     '{@code layout}' tag in order to be bound.
   */
  public static DialogStayListenBinding bind(@NonNull View view) {
    // Passes the default component, null unless one was registered, to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   * This method is not suitable for binding to merge layouts.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   */
  public static DialogStayListenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The root view for the binding. Depending on this value and attachToRoot the root
   *     can either be the ViewGroup into which the inflated view is added or simply used as a
   *     namespace for LayoutParams.
   * @param attachToRoot Whether the inflated hierarchy should be attached to root.
   */
  public static DialogStayListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

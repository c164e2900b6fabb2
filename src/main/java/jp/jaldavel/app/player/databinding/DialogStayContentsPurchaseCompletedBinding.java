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
 * Binding for the dialog_stay_contents_purchase_completed layout. Its only view is a ComposeView,
 * so the dialog's content has to be set on that view from code; this layout binds no variables.
 */
@SuppressWarnings("unused")
public abstract class DialogStayContentsPurchaseCompletedBinding extends ViewDataBinding {
  /**
   * The DialogStayContentsPurchaseCompletedComposeView.
   */
  public final @NonNull ComposeView dialogStayContentsPurchaseCompletedComposeView;

  /**
   * The subclass supplies the view it found while mapping the layout. The field is final, so it
   * refers to the same ComposeView for the whole life of this binding. _localFieldCount goes
   * straight to the base class.
   */
  public DialogStayContentsPurchaseCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView dialogStayContentsPurchaseCompletedComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogStayContentsPurchaseCompletedComposeView = dialogStayContentsPurchaseCompletedComposeView;
  }

  /**
   * Binds to the already inflated view hierarchy of the specified XML layout.
   *
   * @param view The root view of the inflated layout. This view must be passed in with a
   *     '{@code layout}' tag in order to be bound.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static DialogStayContentsPurchaseCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout with a layout tag.
    return (DialogStayContentsPurchaseCompletedBinding) ViewDataBinding.bind(component, view,
        R.layout.dialog_stay_contents_purchase_completed);
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   * This method is not suitable for binding to merge layouts.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static DialogStayContentsPurchaseCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no
    // LayoutParams from a parent; the caller must add it to a hierarchy.
    return (DialogStayContentsPurchaseCompletedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_stay_contents_purchase_completed, null, false, component);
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
  public static DialogStayContentsPurchaseCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // LayoutParams.
    return (DialogStayContentsPurchaseCompletedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_stay_contents_purchase_completed, root, attachToRoot, component);
  }

  /**
   * Binds to the already inflated view hierarchy of the specified XML layout.
   *
   * @param view The root view of the inflated layout. This view must be passed in with a
   *     '{@code layout}' tag in order to be bound.
   */
  public static DialogStayContentsPurchaseCompletedBinding bind(@NonNull View view) {
    // Fills in the app-wide default component, which is null unless one was registered, and routes
    // through the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   * This method is not suitable for binding to merge layouts.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   */
  public static DialogStayContentsPurchaseCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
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
  public static DialogStayContentsPurchaseCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

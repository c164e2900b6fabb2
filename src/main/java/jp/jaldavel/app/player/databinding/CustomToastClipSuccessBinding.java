/*
 * Gives typed access to a toast layout that holds one message TextView. The inflate overloads
 * build a new view tree from the layout, and the bind overloads wrap a tree that was already
 * inflated from it. The shorter overloads fill in the default binding component and delegate to
 * the deprecated ones. Only the deprecated overloads call into ViewDataBinding, which returns the
 * concrete subclass the binding library picks for this layout.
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
 * Abstract so the binding library can supply the subclass; callers only see the toastMessage view.
 */
public abstract class CustomToastClipSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView toastMessage;

  /**
   * The caller must already have located toastMessage in the tree; the root and the observed-field
   * count go to ViewDataBinding.
   */
  public CustomToastClipSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView toastMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toastMessage = toastMessage;
  }

  @NonNull
  public static CustomToastClipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomToastClipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML have nothing to resolve against,
    // and the new view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastClipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every public entry point ends here or at bind below.
    return ViewDataBinding.<CustomToastClipSuccessBinding>inflateInternal(inflater, R.layout.custom_toast_clip_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomToastClipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomToastClipSuccessBinding>inflateInternal(inflater, R.layout.custom_toast_clip_success, null, false, component);
  }

  public static CustomToastClipSuccessBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomToastClipSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (CustomToastClipSuccessBinding)bind(component, view, R.layout.custom_toast_clip_success);
  }
}

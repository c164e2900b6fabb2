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
 * Binding of the dialog_pgc_free_contents layout, which the data binder maps; no screen reads its views.
 */
public abstract class DialogPgcFreeContentsBinding extends ViewDataBinding {
  public DialogPgcFreeContentsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPgcFreeContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPgcFreeContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPgcFreeContentsBinding>inflateInternal(inflater, R.layout.dialog_pgc_free_contents, null, false, component);
  }

  @NonNull
  public static DialogPgcFreeContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPgcFreeContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogPgcFreeContentsBinding>inflateInternal(inflater, R.layout.dialog_pgc_free_contents, parent, attachToParent, component);
  }

  public static DialogPgcFreeContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPgcFreeContentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPgcFreeContentsBinding)bind(component, view, R.layout.dialog_pgc_free_contents);
  }
}

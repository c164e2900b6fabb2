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
 * Base binding for dialog_pgc_free_contents: the compose view that draws the free contents dialog.
 */
public abstract class DialogPgcFreeContentsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView dialogPgcFreeContentsComposeView;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public DialogPgcFreeContentsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.compose.ui.platform.ComposeView dialogPgcFreeContentsComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogPgcFreeContentsComposeView = dialogPgcFreeContentsComposeView;
  }

  @NonNull
  public static DialogPgcFreeContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPgcFreeContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPgcFreeContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPgcFreeContentsBinding>inflateInternal(inflater, R.layout.dialog_pgc_free_contents, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPgcFreeContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPgcFreeContentsBinding>inflateInternal(inflater, R.layout.dialog_pgc_free_contents, null, false, component);
  }

  public static DialogPgcFreeContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPgcFreeContentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of dialog_pgc_free_contents.
    return (DialogPgcFreeContentsBinding)bind(component, view, R.layout.dialog_pgc_free_contents);
  }
}

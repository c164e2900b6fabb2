/*
 * Gives typed access to the single ComposeView in the promote-follow dialog layout and provides
 * factories that inflate R.layout.dialog_promote_follow or bind an existing view. The layout
 * declares no variables, so there is no setter. The concrete subclass returned through
 * ViewDataBinding locates the ComposeView and fills the field.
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

public abstract class DialogPromoteFollowBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView promoteFollowComposeView;

  /**
   * Stores the ComposeView located by the subclass; the field is final, so it cannot be replaced
   * after construction.
   */
  public DialogPromoteFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView promoteFollowComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoteFollowComposeView = promoteFollowComposeView;
  }

  @NonNull
  public static DialogPromoteFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoteFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPromoteFollowBinding>inflateInternal(inflater, R.layout.dialog_promote_follow, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add getRoot() to a view hierarchy.
   */
  @NonNull
  public static DialogPromoteFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromoteFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPromoteFollowBinding>inflateInternal(inflater, R.layout.dialog_promote_follow, null, false, component);
  }

  public static DialogPromoteFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPromoteFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, which holds only when the view was inflated from
    // R.layout.dialog_promote_follow.
    return (DialogPromoteFollowBinding)bind(component, view, R.layout.dialog_promote_follow);
  }
}

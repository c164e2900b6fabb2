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
 * Holds the views of the dialog_followed_explanation layout, whose content is Compose.
 */
public abstract class DialogFollowedExplanationBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView followedExplanationComposeView;

  public DialogFollowedExplanationBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView followedExplanationComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followedExplanationComposeView = followedExplanationComposeView;
  }

  @NonNull
  public static DialogFollowedExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFollowedExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFollowedExplanationBinding>inflateInternal(inflater, R.layout.dialog_followed_explanation, null, false, component);
  }

  @NonNull
  public static DialogFollowedExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFollowedExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogFollowedExplanationBinding>inflateInternal(inflater, R.layout.dialog_followed_explanation, parent, attachToParent, component);
  }

  public static DialogFollowedExplanationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFollowedExplanationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFollowedExplanationBinding)bind(component, view, R.layout.dialog_followed_explanation);
  }
}

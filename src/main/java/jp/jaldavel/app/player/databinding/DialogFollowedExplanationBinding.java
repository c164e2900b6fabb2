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
 * Base binding for dialog_followed_explanation: the compose view that draws the explanation shown after a follow.
 */
public abstract class DialogFollowedExplanationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView followedExplanationComposeView;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public DialogFollowedExplanationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.compose.ui.platform.ComposeView followedExplanationComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followedExplanationComposeView = followedExplanationComposeView;
  }

  @NonNull
  public static DialogFollowedExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFollowedExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFollowedExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFollowedExplanationBinding>inflateInternal(inflater, R.layout.dialog_followed_explanation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFollowedExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFollowedExplanationBinding>inflateInternal(inflater, R.layout.dialog_followed_explanation, null, false, component);
  }

  public static DialogFollowedExplanationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFollowedExplanationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of dialog_followed_explanation.
    return (DialogFollowedExplanationBinding)bind(component, view, R.layout.dialog_followed_explanation);
  }
}

/*
 * Wraps the playing-story panel layout, whose one bound view is a ComposeView exposed as a final
 * field. The inflate overloads create the tree from R.layout.fragment_playing_story_panel, and the
 * bind overloads wrap an existing tree. All of them end in ViewDataBinding.inflateInternal or
 * bind, with either the default DataBindingComponent or one the caller supplies. Unlike the other
 * bindings here, it declares no variables, so there is no setter or getter to call.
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

public abstract class FragmentPlayingStoryPanelBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView fragmentPlayingStoryPanelComposeView;

  /**
   * Receives the ComposeView already located by the subclass; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public FragmentPlayingStoryPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView fragmentPlayingStoryPanelComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPlayingStoryPanelComposeView = fragmentPlayingStoryPanelComposeView;
  }

  @NonNull
  public static FragmentPlayingStoryPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayingStoryPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayingStoryPanelBinding>inflateInternal(inflater, R.layout.fragment_playing_story_panel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayingStoryPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayingStoryPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves attaching getRoot() to the caller.
    return ViewDataBinding.<FragmentPlayingStoryPanelBinding>inflateInternal(inflater, R.layout.fragment_playing_story_panel, null, false, component);
  }

  public static FragmentPlayingStoryPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayingStoryPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_playing_story_panel; the generic result is cast to
    // this type.
    return (FragmentPlayingStoryPanelBinding)bind(component, view, R.layout.fragment_playing_story_panel);
  }
}

/*
 * Holds typed references to the views of the fragment_mypage layout (a ComposeView host and an
 * included toolbar binding) and offers static factories that inflate that layout or attach to an
 * existing view. The inflate and bind overloads that take no component fetch DataBindingUtil's
 * default component. They then delegate to the overloads that take one, which pass
 * R.layout.fragment_mypage to ViewDataBinding's internal helpers. The concrete subclass those
 * helpers build fills both final fields through the constructor, so they are set once and never
 * reassigned.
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

public abstract class FragmentMypageBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView fragmentMypageComposeView;

  @NonNull
  public final ToolbarMypageBinding toolbar;

  /**
   * Called by the concrete subclass with views already located in the inflated tree;
   * _localFieldCount tells the base class how many observed fields to track, zero for this layout.
   */
  public FragmentMypageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView fragmentMypageComposeView, ToolbarMypageBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMypageComposeView = fragmentMypageComposeView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMypageBinding>inflateInternal(inflater, R.layout.fragment_mypage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root view belongs to no
    // ViewGroup until the caller adds it.
    return ViewDataBinding.<FragmentMypageBinding>inflateInternal(inflater, R.layout.fragment_mypage, null, false, component);
  }

  public static FragmentMypageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMypageBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout's id, so view must be the root of an inflated
    // fragment_mypage for the cast to hold.
    return (FragmentMypageBinding)bind(component, view, R.layout.fragment_mypage);
  }
}

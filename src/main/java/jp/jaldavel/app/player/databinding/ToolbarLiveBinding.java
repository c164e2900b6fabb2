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
 * Holds the views of toolbar_live, the toolbar of the live screens: the left and right buttons and the title. The
 * layout has no variables; the including screen sets the views itself.
 */
public abstract class ToolbarLiveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnLeft;

  @NonNull
  public final android.widget.ImageView btnRight;

  @NonNull
  public final android.widget.TextView title;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public ToolbarLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView btnLeft
      , android.widget.ImageView btnRight
      , android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.title = title;
  }

  @NonNull
  public static ToolbarLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarLiveBinding>inflateInternal(inflater, R.layout.toolbar_live, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarLiveBinding>inflateInternal(inflater, R.layout.toolbar_live, null, false, component);
  }

  public static ToolbarLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of toolbar_live.
    return (ToolbarLiveBinding)bind(component, view, R.layout.toolbar_live);
  }
}

/*
 * Gives typed access to four views of the toolbar_setting layout and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Each inflate overload ends
 * in inflateInternal with R.layout.toolbar_setting. Each bind overload ends in the base class bind
 * for the same layout id. Overloads without a component argument fill one in from
 * DataBindingUtil.getDefaultComponent(). The constructor only stores views it is handed;
 * ToolbarSettingBindingImpl finds them in the view tree and passes them up.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class ToolbarSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLeft;

  /**
   * The views arrive already found and cast; this constructor neither looks them up nor checks
   * them for null.
   */
  public ToolbarSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft, TextView btnRight, TextView title, TextView tvLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.title = title;
    this.tvLeft = tvLeft;
  }

  @NonNull
  public static ToolbarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the returned root is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes a null parent and false, so the returned root is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and builds the matching binding for it.
    return ViewDataBinding.<ToolbarSettingBinding>inflateInternal(inflater, R.layout.toolbar_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarSettingBinding>inflateInternal(inflater, R.layout.toolbar_setting, null, false, component);
  }

  public static ToolbarSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base class bind, which is given this layout's id.
    return (ToolbarSettingBinding)bind(component, view, R.layout.toolbar_setting);
  }
}

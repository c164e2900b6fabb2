/*
 * Gives typed access to the left image button and the right and title text views of
 * toolbar_setting_default. It also provides static factories to inflate that layout or attach to a
 * view inflated from it. Every inflate path reaches inflateInternal with
 * R.layout.toolbar_setting_default, and every bind path reaches the base class bind with that id.
 * The short overloads fill the component argument from DataBindingUtil.getDefaultComponent().
 * ToolbarSettingDefaultBindingImpl does the view lookup and passes the three views to this
 * constructor.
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

public abstract class ToolbarSettingDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are stored as given; no lookup or null check happens here.
   */
  public ToolbarSettingDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolbarSettingDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root receives the inflated view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarSettingDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload that inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSettingDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and builds the binding registered for it.
    return ViewDataBinding.<ToolbarSettingDefaultBinding>inflateInternal(inflater, R.layout.toolbar_setting_default, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarSettingDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarSettingDefaultBinding>inflateInternal(inflater, R.layout.toolbar_setting_default, null, false, component);
  }

  public static ToolbarSettingDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSettingDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding produced by the base class bind for this layout id.
    return (ToolbarSettingDefaultBinding)bind(component, view, R.layout.toolbar_setting_default);
  }
}

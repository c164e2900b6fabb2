/*
 * Gives typed access to the back image, a plain divider View and the title text of toolbar_title,
 * with static factories to inflate that layout or bind an existing view of it. The inflate
 * overloads funnel into inflateInternal with R.layout.toolbar_title. The bind overloads funnel
 * into the base class bind with that id. A missing component argument is replaced by
 * DataBindingUtil.getDefaultComponent(). ToolbarTitleBindingImpl locates the views and passes them
 * to the constructor.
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

public abstract class ToolbarTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvTitle;

  /**
   * divider is typed as plain View, so only View methods are available on it without a cast.
   */
  public ToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft, View divider, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.divider = divider;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the inflated view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding.
    return ViewDataBinding.<ToolbarTitleBinding>inflateInternal(inflater, R.layout.toolbar_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarTitleBinding>inflateInternal(inflater, R.layout.toolbar_title, null, false, component);
  }

  public static ToolbarTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class bind result for this layout id.
    return (ToolbarTitleBinding)bind(component, view, R.layout.toolbar_title);
  }
}

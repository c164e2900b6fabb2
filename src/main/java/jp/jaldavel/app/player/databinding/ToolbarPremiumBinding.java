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

/**
 * Holds the views of the toolbar_premium layout the premium screen includes: back button and title.
 */
public abstract class ToolbarPremiumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final TextView title;

  public ToolbarPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnLeft, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.title = title;
  }

  @NonNull
  public static ToolbarPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarPremiumBinding>inflateInternal(inflater, R.layout.toolbar_premium, null, false, component);
  }

  @NonNull
  public static ToolbarPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ToolbarPremiumBinding>inflateInternal(inflater, R.layout.toolbar_premium, parent, attachToParent, component);
  }

  public static ToolbarPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarPremiumBinding)bind(component, view, R.layout.toolbar_premium);
  }
}

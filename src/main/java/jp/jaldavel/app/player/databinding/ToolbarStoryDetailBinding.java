/*
 * Gives typed access to the two image buttons and the title of toolbar_story_detail, plus static
 * factories to inflate or bind that layout. Each inflate overload ends in inflateInternal with
 * R.layout.toolbar_story_detail. Each bind overload ends in the base class bind with the same id.
 * Overloads lacking a component argument substitute DataBindingUtil.getDefaultComponent(). The
 * fields are filled only through the constructor, which ToolbarStoryDetailBindingImpl calls with
 * views it has already found.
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

public abstract class ToolbarStoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final TextView title;

  /**
   * Both buttons here are ImageView, unlike toolbar_setting where the right one is a TextView.
   */
  public ToolbarStoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft, ImageView btnRight, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.title = title;
  }

  @NonNull
  public static ToolbarStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied; attachment to root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarStoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflation with no parent and attachToRoot false, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and builds the matching binding.
    return ViewDataBinding.<ToolbarStoryDetailBinding>inflateInternal(inflater, R.layout.toolbar_story_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarStoryDetailBinding>inflateInternal(inflater, R.layout.toolbar_story_detail, null, false, component);
  }

  public static ToolbarStoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarStoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class bind returns for this layout id.
    return (ToolbarStoryDetailBinding)bind(component, view, R.layout.toolbar_story_detail);
  }
}

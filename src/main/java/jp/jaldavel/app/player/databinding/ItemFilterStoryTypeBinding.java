/*
 * Wraps the story-type filter layout, holding its container, check icon and type-name text plus a
 * StoryCountByFilterType variable. Static inflate and bind methods obtain an instance. Those
 * lacking a component argument pass DataBindingUtil's default to the deprecated overloads, which
 * look up item_filter_story_type through ViewDataBinding and cast the result.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.StoryCountByFilterType;

public abstract class ItemFilterStoryTypeBinding extends ViewDataBinding {
  public final ConstraintLayout content;

  public final ImageView ivCheck;

  public final TextView tvStoryTypeName;

  /**
   * Holds the last value given to setFilterType. It is null before the first call, which the
   * subclass treats as not selected.
   */
  protected StoryCountByFilterType mFilterType;

  public ItemFilterStoryTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, ImageView ivCheck, TextView tvStoryTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivCheck = ivCheck;
    this.tvStoryTypeName = tvStoryTypeName;
  }

  public abstract void setFilterType(StoryCountByFilterType filterType);

  public StoryCountByFilterType getFilterType() {
    return mFilterType;
  }

  /**
   * If attachToRoot is true the view is added to root at once; otherwise root only provides layout
   * parameters.
   */
  public static ItemFilterStoryTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterStoryTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return (ItemFilterStoryTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_story_type, root, attachToRoot, bindingComponent);
  }

  public static ItemFilterStoryTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterStoryTypeBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Passes a null parent and false, producing a detached view without parent layout parameters.
    return (ItemFilterStoryTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_story_type, null, false, bindingComponent);
  }

  /**
   * Use on a view already inflated from this layout to reach its child views without inflating
   * again.
   */
  public static ItemFilterStoryTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterStoryTypeBinding bind(View view,
      Object bindingComponent) {
    return (ItemFilterStoryTypeBinding)bind(bindingComponent, view, R.layout.item_filter_story_type);
  }
}

/*
 * Gives typed access to the divider and chapter-name views of the chapter title layout, together
 * with a Chapter variable. Each inflate or bind call without a component argument forwards to its
 * deprecated overload, passing DataBindingUtil's default component. That overload asks
 * ViewDataBinding for the item_chapter_title binding and casts it to this type.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Chapter;

public abstract class ItemChapterTitleBinding extends ViewDataBinding {
  public final View divider;

  public final TextView tvChapterName;

  /**
   * Written only by the subclass's setChapter. getChapter returns it unchanged, and it is null
   * until a chapter is set.
   */
  protected Chapter mChapter;

  public ItemChapterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView tvChapterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvChapterName = tvChapterName;
  }

  public abstract void setChapter(Chapter chapter);

  public Chapter getChapter() {
    return mChapter;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the view
   * itself.
   */
  public static ItemChapterTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ItemChapterTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chapter_title, root, attachToRoot, bindingComponent);
  }

  public static ItemChapterTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterTitleBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent is given, so the returned view is detached and has no parent layout parameters.
    return (ItemChapterTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chapter_title, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds this layout's hierarchy instead of inflating a new one.
   */
  public static ItemChapterTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterTitleBinding bind(View view,
      Object bindingComponent) {
    return (ItemChapterTitleBinding)bind(bindingComponent, view, R.layout.item_chapter_title);
  }
}

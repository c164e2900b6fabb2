/*
 * Binds an image-zoom dialog layout that exposes a close ImageView and a TouchImageView as final
 * fields. The inflate methods create the tree, and the bind methods wrap one that already exists.
 * The overloads without a component parameter pass the default component to the deprecated
 * overloads. Only those overloads call ViewDataBinding, which returns the concrete subclass that
 * reads both views from the tree.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.widget.TouchImageView;

/**
 * Abstract; the concrete class supplied by the binding library locates btnClose and
 * ivChapterAttach.
 */
public abstract class DialogChapterImageZoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TouchImageView ivChapterAttach;

  /**
   * Takes the close button before the image view, which is the reverse of the order in the
   * subclass's id table.
   */
  public DialogChapterImageZoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, TouchImageView ivChapterAttach) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ivChapterAttach = ivChapterAttach;
  }

  @NonNull
  public static DialogChapterImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses root only for layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChapterImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's XML layout parameters are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChapterImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Common end point for the inflating overloads, using this layout's id.
    return ViewDataBinding.<DialogChapterImageZoomBinding>inflateInternal(inflater, R.layout.dialog_chapter_image_zoom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogChapterImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChapterImageZoomBinding>inflateInternal(inflater, R.layout.dialog_chapter_image_zoom, null, false, component);
  }

  public static DialogChapterImageZoomBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_chapter_image_zoom tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChapterImageZoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding type that the inherited bind returns.
    return (DialogChapterImageZoomBinding)bind(component, view, R.layout.dialog_chapter_image_zoom);
  }
}

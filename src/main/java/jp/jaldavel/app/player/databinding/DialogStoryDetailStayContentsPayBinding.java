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

/**
 * Binding for the dialog_story_detail_stay_contents_pay layout. It exposes a single ComposeView,
 * and all of the dialog's content is set on it from code, since the layout binds no variables.
 */
@SuppressWarnings("unused")
public abstract class DialogStoryDetailStayContentsPayBinding extends ViewDataBinding {
  /**
   * The DialogStoryDetailStayContentsPayComposeView.
   */
  public final @NonNull ComposeView dialogStoryDetailStayContentsPayComposeView;

  /**
   * Receives the view already mapped by the subclass and keeps it in a final field for the
   * binding's lifetime.
   */
  public DialogStoryDetailStayContentsPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView dialogStoryDetailStayContentsPayComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogStoryDetailStayContentsPayComposeView = dialogStoryDetailStayContentsPayComposeView;
  }

  /**
   * Binds to the already inflated view hierarchy of the specified XML layout.
   *
   * @param view The root view of the inflated layout. This view must be passed in with a
   *     '{@code layout}' tag in order to be bound.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static DialogStoryDetailStayContentsPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_story_detail_stay_contents_pay with a
    // layout tag.
    return (DialogStoryDetailStayContentsPayBinding) ViewDataBinding.bind(component, view,
        R.layout.dialog_story_detail_stay_contents_pay);
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   * This method is not suitable for binding to merge layouts.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static DialogStoryDetailStayContentsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not for merge layouts. With a null parent and attachToRoot false, the root is returned
    // detached and without parent LayoutParams.
    return (DialogStoryDetailStayContentsPayBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_story_detail_stay_contents_pay, null, false, component);
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The root view for the binding. Depending on this value and attachToRoot the root
   *     can either be the ViewGroup into which the inflated view is added or simply used as a
   *     namespace for LayoutParams.
   * @param attachToRoot Whether the inflated hierarchy should be attached to root.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static DialogStoryDetailStayContentsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies LayoutParams.
    return (DialogStoryDetailStayContentsPayBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_story_detail_stay_contents_pay, root, attachToRoot, component);
  }

  /**
   * Binds to the already inflated view hierarchy of the specified XML layout.
   *
   * @param view The root view of the inflated layout. This view must be passed in with a
   *     '{@code layout}' tag in order to be bound.
   */
  public static DialogStoryDetailStayContentsPayBinding bind(@NonNull View view) {
    // Uses the default component, null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   * This method is not suitable for binding to merge layouts.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   */
  public static DialogStoryDetailStayContentsPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated two-argument inflate, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The root view for the binding. Depending on this value and attachToRoot the root
   *     can either be the ViewGroup into which the inflated view is added or simply used as a
   *     namespace for LayoutParams.
   * @param attachToRoot Whether the inflated hierarchy should be attached to root.
   */
  public static DialogStoryDetailStayContentsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

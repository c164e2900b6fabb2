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

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;

/**
 * Binding for the dialog_story_with_length layout, with eight views: six TextViews, an ImageView
 * and the avatar as a CircleImageView. The layout binds no variables, so text and images must be
 * set on these views from code.
 */
@SuppressWarnings("unused")
public abstract class DialogStoryWithLengthBinding extends ViewDataBinding {
  /**
   * The BtnHomeDialogSkip.
   */
  public final @NonNull TextView btnHomeDialogSkip;

  /**
   * The BtnStoryWithLengthDialogSeeStory.
   */
  public final @NonNull TextView btnStoryWithLengthDialogSeeStory;

  /**
   * The FramePersonality.
   */
  public final @NonNull ImageView framePersonality;

  /**
   * The IvAvatar.
   */
  public final @NonNull CircleImageView ivAvatar;

  /**
   * The TvStoryWithLengthDialogChannelName.
   */
  public final @NonNull TextView tvStoryWithLengthDialogChannelName;

  /**
   * The TvStoryWithLengthDialogStoryLength.
   */
  public final @NonNull TextView tvStoryWithLengthDialogStoryLength;

  /**
   * The TvStoryWithLengthDialogStoryName.
   */
  public final @NonNull TextView tvStoryWithLengthDialogStoryName;

  /**
   * The TvStoryWithLengthDialogTitle.
   */
  public final @NonNull TextView tvStoryWithLengthDialogTitle;

  /**
   * Parameters come in field-name order, not slot order. The subclass picks each one from its
   * slot: btnHomeDialogSkip from slot 8, tvStoryWithLengthDialogTitle from slot 1. Six of them are
   * TextViews, so swapping two arguments still compiles but crosses the views.
   */
  public DialogStoryWithLengthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnHomeDialogSkip, TextView btnStoryWithLengthDialogSeeStory,
      ImageView framePersonality, CircleImageView ivAvatar,
      TextView tvStoryWithLengthDialogChannelName, TextView tvStoryWithLengthDialogStoryLength,
      TextView tvStoryWithLengthDialogStoryName, TextView tvStoryWithLengthDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHomeDialogSkip = btnHomeDialogSkip;
    this.btnStoryWithLengthDialogSeeStory = btnStoryWithLengthDialogSeeStory;
    this.framePersonality = framePersonality;
    this.ivAvatar = ivAvatar;
    this.tvStoryWithLengthDialogChannelName = tvStoryWithLengthDialogChannelName;
    this.tvStoryWithLengthDialogStoryLength = tvStoryWithLengthDialogStoryLength;
    this.tvStoryWithLengthDialogStoryName = tvStoryWithLengthDialogStoryName;
    this.tvStoryWithLengthDialogTitle = tvStoryWithLengthDialogTitle;
  }

  /**
   * Binds to the already inflated view hierarchy of the specified XML layout.
   *
   * @param view The root view of the inflated layout. This view must be passed in with a
   *     '{@code layout}' tag in order to be bound.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static DialogStoryWithLengthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_story_with_length with a layout tag.
    return (DialogStoryWithLengthBinding) ViewDataBinding.bind(component, view, R.layout.dialog_story_with_length);
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   * This method is not suitable for binding to merge layouts.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static DialogStoryWithLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not for merge layouts. The root comes back detached, with no parent LayoutParams.
    return (DialogStoryWithLengthBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_story_with_length, null, false, component);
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
  public static DialogStoryWithLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy is added to root; otherwise root only shapes the
    // LayoutParams.
    return (DialogStoryWithLengthBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_story_with_length, root, attachToRoot, component);
  }

  /**
   * Binds to the already inflated view hierarchy of the specified XML layout.
   *
   * @param view The root view of the inflated layout. This view must be passed in with a
   *     '{@code layout}' tag in order to be bound.
   */
  public static DialogStoryWithLengthBinding bind(@NonNull View view) {
    // Fills in the default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   * This method is not suitable for binding to merge layouts.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   */
  public static DialogStoryWithLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component.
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
  public static DialogStoryWithLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

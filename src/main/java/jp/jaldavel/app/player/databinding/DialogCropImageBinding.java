package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Base binding for dialog_crop_image: the crop view, its progress bar and the cancel and complete
 * buttons.
 */
public abstract class DialogCropImageBinding extends ViewDataBinding {
  @NonNull
  public final com.steelkiwi.cropiwa.CropIwaView cropView;

  @NonNull
  public final android.widget.ProgressBar processbar;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvComplete;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public DialogCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.steelkiwi.cropiwa.CropIwaView cropView
      , android.widget.ProgressBar processbar
      , android.widget.TextView tvCancel
      , android.widget.TextView tvComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.processbar = processbar;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @NonNull
  public static DialogCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCropImageBinding>inflateInternal(inflater, R.layout.dialog_crop_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCropImageBinding>inflateInternal(inflater, R.layout.dialog_crop_image, null, false, component);
  }

  public static DialogCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of dialog_crop_image.
    return (DialogCropImageBinding)bind(component, view, R.layout.dialog_crop_image);
  }
}

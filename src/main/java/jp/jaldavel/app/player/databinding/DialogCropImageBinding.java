package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.steelkiwi.cropiwa.CropIwaView;
import jp.jaldavel.app.player.R;

/**
 * Holds the views of the dialog_crop_image layout: the crop view, its progress bar and the cancel and done buttons.
 */
public abstract class DialogCropImageBinding extends ViewDataBinding {
  @NonNull
  public final CropIwaView cropView;

  @NonNull
  public final ProgressBar processbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  public DialogCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount, CropIwaView cropView, ProgressBar processbar, TextView tvCancel, TextView tvComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.processbar = processbar;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @NonNull
  public static DialogCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCropImageBinding>inflateInternal(inflater, R.layout.dialog_crop_image, null, false, component);
  }

  @NonNull
  public static DialogCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogCropImageBinding>inflateInternal(inflater, R.layout.dialog_crop_image, parent, attachToParent, component);
  }

  public static DialogCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCropImageBinding)bind(component, view, R.layout.dialog_crop_image);
  }
}

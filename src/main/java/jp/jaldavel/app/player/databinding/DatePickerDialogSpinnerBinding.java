/*
 * Binds a dialog layout made of a DatePicker plus cancel and OK TextViews, exposing all three as
 * final fields. Two inflate overloads and one bind overload use the default binding component and
 * forward to deprecated versions that take an explicit component. Only those deprecated versions
 * reach ViewDataBinding, which creates the subclass that finds the three views in the tree. Click
 * handling and the date range are left to the code that holds the binding.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Abstract; the concrete type supplied by the binding library looks up the three views.
 */
public abstract class DatePickerDialogSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancelDialog;

  @NonNull
  public final TextView btnOkDialog;

  @NonNull
  public final DatePicker dialogDateDatePicker;

  /**
   * The constructor's argument order is cancel, OK, then picker, which differs from the order of
   * ids in the subclass table.
   */
  public DatePickerDialogSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancelDialog, TextView btnOkDialog,
      DatePicker dialogDateDatePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelDialog = btnCancelDialog;
    this.btnOkDialog = btnOkDialog;
    this.dialogDateDatePicker = dialogDateDatePicker;
  }

  @NonNull
  public static DatePickerDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the dialog's container as root with attachToRoot false keeps the XML layout
    // parameters without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DatePickerDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not applied and the tree is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DatePickerDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating path ends here with this layout's id.
    return ViewDataBinding.<DatePickerDialogSpinnerBinding>inflateInternal(inflater, R.layout.date_picker_dialog_spinner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DatePickerDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DatePickerDialogSpinnerBinding>inflateInternal(inflater, R.layout.date_picker_dialog_spinner, null, false, component);
  }

  public static DatePickerDialogSpinnerBinding bind(@NonNull View view) {
    // The view must be the root of a date_picker_dialog_spinner tree, or the cast below gets the
    // wrong type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatePickerDialogSpinnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast converts the generic ViewDataBinding result to this type.
    return (DatePickerDialogSpinnerBinding)bind(component, view, R.layout.date_picker_dialog_spinner);
  }
}

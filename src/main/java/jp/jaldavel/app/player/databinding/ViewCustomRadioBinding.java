/*
 * Wraps a layout whose root is an AppCompatRadioButton; inflate and bind are the only ways to
 * build the wrapper.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import jp.jaldavel.app.player.R;

@SuppressWarnings("unused")
public final class ViewCustomRadioBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.AppCompatRadioButton rootView;

  private ViewCustomRadioBinding(@NonNull androidx.appcompat.widget.AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so attachToParent true needs
    // a non-null parent; with false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_custom_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomRadioBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not an AppCompatRadioButton.
    return new ViewCustomRadioBinding((androidx.appcompat.widget.AppCompatRadioButton) rootView);
  }
}

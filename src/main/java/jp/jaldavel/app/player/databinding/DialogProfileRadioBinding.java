/*
 * Wraps the single radio button that forms the root of R.layout.dialog_profile_radio and hands it
 * out through getRoot().
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import jp.jaldavel.app.player.R;

public final class DialogProfileRadioBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  private DialogProfileRadioBinding(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand afterwards; parent still supplies layout
    // parameters when the view is not attached.
    View root = inflater.inflate(R.layout.dialog_profile_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileRadioBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException naming rootView, and any view that is
    // not an AppCompatRadioButton fails the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogProfileRadioBinding((AppCompatRadioButton) rootView);
  }
}

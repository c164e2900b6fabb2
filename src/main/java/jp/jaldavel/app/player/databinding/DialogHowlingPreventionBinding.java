/*
 * Wraps the dialog_howling_prevention layout in a binding holding its root and close button.
 * inflate builds the view tree unattached, optionally adds it to the parent, then passes the root
 * to bind, which looks the button up by id and throws when it is absent.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.jaldavel.app.player.R;

/**
 * View binding for dialog_howling_prevention: the views are looked up once in bind(), with no
 * variables and no rebinding.
 */
public final class DialogHowlingPreventionBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView btnClose;

  private DialogHowlingPreventionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHowlingPreventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHowlingPreventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.dialog_howling_prevention, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHowlingPreventionBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.btn_close;
      android.widget.TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        // Leaving the block skips construction and falls through to the throw.
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogHowlingPreventionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of toolbar_profile, a Toolbar root with a left image button, a right text
 * button and a title text, so screens reach them as fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind checks the three children in turn and builds the binding
 * only when all of them are found.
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
 * View binding for toolbar_profile: the views are looked up once in bind(), with no variables and
 * no rebinding.
 */
public final class ToolbarProfileBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.Toolbar rootView;

  @NonNull
  public final android.widget.ImageView btnLeft;

  @NonNull
  public final android.widget.TextView btnRight;

  @NonNull
  public final android.widget.TextView tvTitle;

  private ToolbarProfileBinding(@NonNull androidx.appcompat.widget.Toolbar rootView, @NonNull android.widget.ImageView btnLeft, @NonNull android.widget.TextView btnRight, @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params. The addView
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProfileBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    // Lookups run btn_left, btn_right, tv_title and stop at the first null, so with btn_right and
    // tv_title both missing the message names btn_right.
    missingId: {
      id = R.id.btn_left;
      android.widget.ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      android.widget.TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolbarProfileBinding((androidx.appcompat.widget.Toolbar) rootView, btnLeft, btnRight, tvTitle);
    }
    // getResourceName gives the full package:type/entry form of the id, which becomes the text of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

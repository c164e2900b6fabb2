/*
 * Finds the back button, reload button and title of toolbar_web_view by id and holds them with the
 * root Toolbar. It uses plain view binding, with no data binding component, variables or rebinds.
 * inflate creates the view tree and passes it to bind. bind looks up each child in turn and either
 * builds the binding or throws naming the first id it could not find.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.jaldavel.app.player.R;

public final class ToolbarWebViewBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.Toolbar rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnReload;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all three views were found.
   */
  private ToolbarWebViewBinding(@NonNull androidx.appcompat.widget.Toolbar rootView,
      @NonNull ImageView btnLeft, @NonNull ImageView btnReload, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnReload = btnReload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not the parent, comes back; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.toolbar_web_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWebViewBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    // Each lookup sets id before searching, so leaving the block early leaves id naming the view
    // that was absent.
    missingId: {
      id = R.id.btn_left;
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      ImageView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a Toolbar; any other root type fails this cast.
      return new ToolbarWebViewBinding((androidx.appcompat.widget.Toolbar) rootView, btnLeft,
          btnReload, tvTitle);
    }
    // Turns the numeric id into its resource name, in the package:id/name form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

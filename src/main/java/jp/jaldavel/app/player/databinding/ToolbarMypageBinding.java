/*
 * Wraps the view tree of toolbar_mypage, a Toolbar root with one title text, so screens reach the
 * title as a field. The inflate overloads inflate the layout and hand its root to bind. bind
 * either finds the title child and builds the binding or throws, naming the missing id.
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
 * View binding for toolbar_mypage: the views are looked up once in bind(), with no variables and
 * no rebinding.
 */
public final class ToolbarMypageBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.Toolbar rootView;

  @NonNull
  public final android.widget.TextView title;

  private ToolbarMypageBinding(@NonNull androidx.appcompat.widget.Toolbar rootView, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMypageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMypageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still giving the root parent's layout
    // params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar_mypage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMypageBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    missingId: {
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to Toolbar, so a layout whose root is another view type fails here with
      // ClassCastException instead of the missing-view error.
      return new ToolbarMypageBinding((androidx.appcompat.widget.Toolbar) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

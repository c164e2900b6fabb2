package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.jaldavel.app.player.R;

/**
 * View binding for dialog_howling_prevention (a plain layout, not a data binding one): its root
 * and the close button.
 */
public final class DialogHowlingPreventionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnClose;

  private DialogHowlingPreventionBinding(@NonNull View rootView, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHowlingPreventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHowlingPreventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_howling_prevention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHowlingPreventionBinding bind(@NonNull View rootView) {
    TextView btnClose = rootView.findViewById(R.id.btn_close);
    if (btnClose == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.btn_close));
    }
    return new DialogHowlingPreventionBinding(rootView, btnClose);
  }
}

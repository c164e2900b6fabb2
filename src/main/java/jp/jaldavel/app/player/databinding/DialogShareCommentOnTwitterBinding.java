/*
 * Holds references to the image, the cancel text and the title of the share-on-Twitter dialog,
 * found by id once, with no data variables. inflate creates the view tree from
 * dialog_share_comment_on_twitter and passes it to bind. bind looks up the three ids in order and
 * either builds the holder or throws an exception naming the first one missing.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.jaldavel.app.player.R;

public final class DialogShareCommentOnTwitterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShareTwitter;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitleDialog;

  private DialogShareCommentOnTwitterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgShareTwitter, @NonNull TextView tvCancel,
      @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.imgShareTwitter = imgShareTwitter;
    this.tvCancel = tvCancel;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCommentOnTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCommentOnTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is attached separately and only when asked.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_share_comment_on_twitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCommentOnTwitterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it at the failing id. For example, with
    // the cancel view missing, the image lookup succeeds and the error names R.id.tv_cancel.
    missingId: {
      id = R.id.img_share_twitter;
      ImageView imgShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgShareTwitter == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogShareCommentOnTwitterBinding((ConstraintLayout) rootView, imgShareTwitter,
          tvCancel, tvTitleDialog);
    }
    // The resource name, not the raw number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the four views of the recommend-share dialog, found by id once, with
 * no data variables and no rebinding. inflate builds the view tree and hands it to bind. bind
 * checks each required id in turn and either returns the filled holder or throws an exception
 * naming the first id it could not find.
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

public final class DialogRecommendShareCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView imgRecommendShareTwitter;

  @NonNull
  public final TextView tvRecommendShareTwitter;

  @NonNull
  public final TextView tvTitleDialog;

  private DialogRecommendShareCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOk, @NonNull ImageView imgRecommendShareTwitter,
      @NonNull TextView tvRecommendShareTwitter, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgRecommendShareTwitter = imgRecommendShareTwitter;
    this.tvRecommendShareTwitter = tvRecommendShareTwitter;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendShareCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendShareCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view separately lets the parent supply
    // layout params while this flag alone controls attachment. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recommend_share_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendShareCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so after a break the variable holds exactly the id
    // that failed. For example, a missing title view leaves id at R.id.tv_title_dialog.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_recommend_share_twitter;
      ImageView imgRecommendShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendShareTwitter == null) {
        break missingId;
      }

      id = R.id.tv_recommend_share_twitter;
      TextView tvRecommendShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendShareTwitter == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new DialogRecommendShareCommentBinding((ConstraintLayout) rootView, btnOk,
          imgRecommendShareTwitter, tvRecommendShareTwitter, tvTitleDialog);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the support_section layout to typed fields: a ConstraintLayout holding a give-support
 * TextView, an avatar, a support image, a nested message container and four text views. inflate
 * produces the view tree detached and passes its root to bind. bind resolves all eight children by
 * id, one after another, and returns a binding only when every one is found. Otherwise it stops at
 * the first missing id and throws NullPointerException with that id's resource name, so the fields
 * of a returned binding are never null.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;

public final class SupportSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the layout may use any TextView subclass, such as a Button, for this id.
   */
  @NonNull
  public final TextView btnGiveSupport;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final ConstraintLayout layoutSupportMessage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRepletionDescription;

  @NonNull
  public final TextView tvTitle;

  private SupportSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGiveSupport, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivSupport, @NonNull ConstraintLayout layoutSupportMessage,
      @NonNull TextView tvDescription, @NonNull TextView tvMessage,
      @NonNull TextView tvRepletionDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGiveSupport = btnGiveSupport;
    this.ivAvatar = ivAvatar;
    this.ivSupport = ivSupport;
    this.layoutSupportMessage = layoutSupportMessage;
    this.tvDescription = tvDescription;
    this.tvMessage = tvMessage;
    this.tvRepletionDescription = tvRepletionDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eight lookups run in field order, and id is reassigned before each one, so the message
      // after the block reports exactly the first absent view.
      id = R.id.btn_give_support;
      TextView btnGiveSupport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGiveSupport == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView ivSupport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      // The cast to ConstraintLayout means that changing this container's type in the layout fails
      // here with ClassCastException, not with the missing-id error.
      id = R.id.layout_support_message;
      ConstraintLayout layoutSupportMessage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportMessage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Example: if tv_repletion_description is missing, the first six lookups succeed, id holds
      // R.id.tv_repletion_description, tv_title is never searched, and the message names
      // tv_repletion_description.
      id = R.id.tv_repletion_description;
      TextView tvRepletionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepletionDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SupportSectionBinding((ConstraintLayout) rootView, btnGiveSupport, ivAvatar,
          ivSupport, layoutSupportMessage, tvDescription, tvMessage, tvRepletionDescription,
          tvTitle);
    }
    // Reached only through a break; getResourceName converts the stored id into its name, such as
    // one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the notification_start_live_custom_heads_up layout, a RelativeLayout with a circular image
 * and a title text, to typed fields. inflate builds the view tree detached, adds it to the parent
 * only when asked, and passes the layout root to bind. bind requires both children and throws
 * NullPointerException naming the first missing id.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;

public final class NotificationStartLiveCustomHeadsUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgPersonality;

  @NonNull
  public final TextView txtTitle;

  private NotificationStartLiveCustomHeadsUpBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgPersonality, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgPersonality = imgPersonality;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStartLiveCustomHeadsUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStartLiveCustomHeadsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_start_live_custom_heads_up, parent, false);
    // When attachToParent is true, parent must be non-null. The layout is added after inflation so
    // bind still receives the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStartLiveCustomHeadsUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if both views are missing, only img_personality is
      // reported.
      id = R.id.img_personality;
      CircleImageView imgPersonality = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPersonality == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new NotificationStartLiveCustomHeadsUpBinding((RelativeLayout) rootView,
          imgPersonality, txtTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message, in the
    // package:id/name form, such as one ending in id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

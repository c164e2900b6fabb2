/*
 * Binds the social_login layout, a LinearLayout holding four image buttons for Apple, Facebook,
 * Google and Twitter sign-in, to typed fields. inflate always inflates detached, adds the result
 * to the parent only if asked, and then calls bind. bind finds the four buttons by id in a fixed
 * order. All four must exist: the first missing one ends the lookup and raises
 * NullPointerException naming that id, so a layout without one of the buttons cannot be bound.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import jp.jaldavel.app.player.R;

public final class SocialLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAppleLogin;

  @NonNull
  public final ImageButton btnFacebookLogin;

  @NonNull
  public final ImageButton btnGoogleLogin;

  @NonNull
  public final ImageButton btnTwitterLogin;

  private SocialLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAppleLogin,
      @NonNull ImageButton btnFacebookLogin, @NonNull ImageButton btnGoogleLogin,
      @NonNull ImageButton btnTwitterLogin) {
    this.rootView = rootView;
    this.btnAppleLogin = btnAppleLogin;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnTwitterLogin = btnTwitterLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent's layout params apply to the root, while
    // root stays the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.social_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if only btn_google_login is absent, the Apple and Facebook buttons are found, id
      // is left as R.id.btn_google_login, and the exception names that id.
      id = R.id.btn_apple_login;
      ImageButton btnAppleLogin = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAppleLogin == null) {
        break missingId;
      }

      id = R.id.btn_facebook_login;
      ImageButton btnFacebookLogin = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btn_google_login;
      ImageButton btnGoogleLogin = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btn_twitter_login;
      ImageButton btnTwitterLogin = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTwitterLogin == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, so no field of the returned binding is null.
      return new SocialLoginBinding((LinearLayout) rootView, btnAppleLogin, btnFacebookLogin,
          btnGoogleLogin, btnTwitterLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

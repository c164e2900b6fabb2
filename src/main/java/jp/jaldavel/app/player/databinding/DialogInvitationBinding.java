package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import de.hdodenhof.circleimageview.CircleImageView;
import jp.jaldavel.app.player.R;

/**
 * Holds the views of the dialog_invitation layout: the host avatar, the invitation text and its two buttons.
 */
public abstract class DialogInvitationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final CircleImageView icProfile;

  @NonNull
  public final TextView txtDetail;

  public DialogInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnComplete, TextView btnSkip, CircleImageView icProfile, TextView txtDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.btnSkip = btnSkip;
    this.icProfile = icProfile;
    this.txtDetail = txtDetail;
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogInvitationBinding>inflateInternal(inflater, R.layout.dialog_invitation, null, false, component);
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogInvitationBinding>inflateInternal(inflater, R.layout.dialog_invitation, parent, attachToParent, component);
  }

  public static DialogInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInvitationBinding)bind(component, view, R.layout.dialog_invitation);
  }
}

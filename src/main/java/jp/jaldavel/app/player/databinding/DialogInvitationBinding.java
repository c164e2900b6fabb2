package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Base binding for dialog_invitation: the host's icon, the invitation text and the accept and skip
 * buttons.
 */
public abstract class DialogInvitationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnComplete;

  @NonNull
  public final android.widget.TextView btnSkip;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView icProfile;

  @NonNull
  public final android.widget.TextView txtDetail;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public DialogInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnComplete
      , android.widget.TextView btnSkip
      , de.hdodenhof.circleimageview.CircleImageView icProfile
      , android.widget.TextView txtDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.btnSkip = btnSkip;
    this.icProfile = icProfile;
    this.txtDetail = txtDetail;
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInvitationBinding>inflateInternal(inflater, R.layout.dialog_invitation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInvitationBinding>inflateInternal(inflater, R.layout.dialog_invitation, null, false, component);
  }

  public static DialogInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of dialog_invitation.
    return (DialogInvitationBinding)bind(component, view, R.layout.dialog_invitation);
  }
}

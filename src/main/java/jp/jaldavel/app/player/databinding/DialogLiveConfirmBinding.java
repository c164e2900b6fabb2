package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.jaldavel.app.player.R;

/**
 * Holds the views of the dialog_live_confirm layout: title, text and the confirm and skip buttons.
 */
public abstract class DialogLiveConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtTitle;

  public DialogLiveConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnComplete, TextView btnSkip, TextView txtDetail, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.btnSkip = btnSkip;
    this.txtDetail = txtDetail;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogLiveConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveConfirmBinding>inflateInternal(inflater, R.layout.dialog_live_confirm, null, false, component);
  }

  @NonNull
  public static DialogLiveConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveConfirmBinding>inflateInternal(inflater, R.layout.dialog_live_confirm, parent, attachToParent, component);
  }

  public static DialogLiveConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLiveConfirmBinding)bind(component, view, R.layout.dialog_live_confirm);
  }
}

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
 * Base binding for dialog_live_confirm: the title, the text and the confirm and skip buttons.
 */
public abstract class DialogLiveConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnComplete;

  @NonNull
  public final android.widget.TextView btnSkip;

  @NonNull
  public final android.widget.TextView txtDetail;

  @NonNull
  public final android.widget.TextView txtTitle;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public DialogLiveConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnComplete
      , android.widget.TextView btnSkip
      , android.widget.TextView txtDetail
      , android.widget.TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.btnSkip = btnSkip;
    this.txtDetail = txtDetail;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogLiveConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveConfirmBinding>inflateInternal(inflater, R.layout.dialog_live_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLiveConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLiveConfirmBinding>inflateInternal(inflater, R.layout.dialog_live_confirm, null, false, component);
  }

  public static DialogLiveConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of dialog_live_confirm.
    return (DialogLiveConfirmBinding)bind(component, view, R.layout.dialog_live_confirm);
  }
}

/*
 * Exposes the rating prompt dialog's six views (five text views and one image) and provides
 * factories that inflate R.layout.dialog_prompt_rate or bind a view already inflated from it. No
 * layout variables are declared, so nothing beyond the views is stored. The concrete subclass
 * locates the views and passes them to the constructor.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class DialogPromptRateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCheer;

  @NonNull
  public final TextView btnSendOpinion;

  @NonNull
  public final TextView btnSkipRate;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtRateMessage;

  @NonNull
  public final TextView txtRateTitle;

  /**
   * Stores each view passed in; the parameters follow the alphabetical order of the field names,
   * not their order in the layout.
   */
  public DialogPromptRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCheer, TextView btnSendOpinion, TextView btnSkipRate, ImageView imgLogo,
      TextView txtRateMessage, TextView txtRateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheer = btnCheer;
    this.btnSendOpinion = btnSendOpinion;
    this.btnSkipRate = btnSkipRate;
    this.imgLogo = imgLogo;
    this.txtRateMessage = txtRateMessage;
    this.txtRateTitle = txtRateTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static DialogPromptRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromptRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPromptRateBinding>inflateInternal(inflater, R.layout.dialog_prompt_rate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPromptRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent, so the root's layout parameters from the XML are not applied until the
   * caller adds it to a parent.
   */
  @NonNull
  @Deprecated
  public static DialogPromptRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPromptRateBinding>inflateInternal(inflater, R.layout.dialog_prompt_rate, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogPromptRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPromptRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.dialog_prompt_rate.
    return (DialogPromptRateBinding)bind(component, view, R.layout.dialog_prompt_rate);
  }
}

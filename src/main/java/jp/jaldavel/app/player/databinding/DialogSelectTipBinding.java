/*
 * Declares the typed view references and the Channel variable for the tip-selection dialog layout,
 * with factory methods that inflate or bind that layout through the data binding framework.
 * Fourteen views are exposed as final fields, each set once in the constructor. The channel lives
 * in mChannel and is written through the abstract setChannel, which DialogSelectTipBindingImpl
 * implements by storing the value and scheduling a rebind. The shorter inflate and bind overloads
 * pass the default binding component to the longer ones.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.ui.billing.support.view.TipItemView;
import jp.jaldavel.app.player.ui.widget.LoadingView;

public abstract class DialogSelectTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmitTip;

  @NonNull
  public final ConstraintLayout ccTipDialog;

  @NonNull
  public final TipItemView customItem;

  @NonNull
  public final EditText edtThanksMessage;

  @NonNull
  public final CircleImageView imgAvatarChannel;

  @NonNull
  public final TipItemView item0;

  @NonNull
  public final TipItemView item1;

  @NonNull
  public final TipItemView item2;

  @NonNull
  public final TextView tvTipMessageTextCount;

  @NonNull
  public final AppCompatTextView tvTitleTipAmount;

  @NonNull
  public final AppCompatTextView tvTitleTipMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LoadingView viewLoading;

  /**
   * Protected so the implementing class can store the value. It stays null until setChannel is
   * called.
   */
  protected Channel mChannel;

  /**
   * _localFieldCount tells the parent how many observable fields to track. Subclasses must pass
   * the views in exactly this parameter order.
   */
  public DialogSelectTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSubmitTip, ConstraintLayout ccTipDialog,
      TipItemView customItem, EditText edtThanksMessage, CircleImageView imgAvatarChannel,
      TipItemView item0, TipItemView item1, TipItemView item2, TextView tvTipMessageTextCount,
      AppCompatTextView tvTitleTipAmount, AppCompatTextView tvTitleTipMessage, TextView txtTitle,
      LoadingView viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmitTip = btnSubmitTip;
    this.ccTipDialog = ccTipDialog;
    this.customItem = customItem;
    this.edtThanksMessage = edtThanksMessage;
    this.imgAvatarChannel = imgAvatarChannel;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
    this.tvTipMessageTextCount = tvTipMessageTextCount;
    this.tvTitleTipAmount = tvTitleTipAmount;
    this.tvTitleTipMessage = tvTitleTipMessage;
    this.txtTitle = txtTitle;
    this.viewLoading = viewLoading;
  }

  /**
   * Implementations store the channel and mark the bindings dirty, so views that read it refresh
   * on the next pass.
   */
  public abstract void setChannel(@Nullable Channel channel);

  @Nullable
  public Channel getChannel() {
    // Returns the last value passed to setChannel, or null if it has never been called.
    return mChannel;
  }

  @NonNull
  public static DialogSelectTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and the default component, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates dialog_select_tip and returns the binding registered for that
    // layout, cast to this type.
    return ViewDataBinding.<DialogSelectTipBinding>inflateInternal(inflater, R.layout.dialog_select_tip, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectTipBinding>inflateInternal(inflater, R.layout.dialog_select_tip, null, false, component);
  }

  @NonNull
  public static DialogSelectTipBinding bind(@NonNull View view) {
    // Uses the default component, the same one the shorter inflate overloads pick.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding for the dialog_select_tip layout to a view that has already been
    // inflated.
    return ViewDataBinding.<DialogSelectTipBinding>bind(component, view, R.layout.dialog_select_tip);
  }
}

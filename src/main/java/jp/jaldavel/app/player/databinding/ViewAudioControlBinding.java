/*
 * Gives typed access to the views of view_audio_control, holds an AudioControlViewVM view model,
 * and offers static factories to inflate or bind that layout. The constructor stores the views and
 * layout helpers it is handed: a Barrier, buttons, image views, text labels, and two container
 * layouts. It does no lookup or checks. Inflation goes through inflateInternal with
 * R.layout.view_audio_control. Binding goes through the base class bind with the same id. The view
 * model is read back from mViewModel through getViewModel, while storing it is left to subclasses
 * through the abstract setViewModel.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.player.AudioControlViewVM;

public abstract class ViewAudioControlBinding extends ViewDataBinding {
  /**
   * A constraint helper from the layout, exposed like the other views.
   */
  @NonNull
  public final Barrier barrierLabel;

  @NonNull
  public final ImageButton btnOut;

  @NonNull
  public final ImageView btnPlayBackTime;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout imgAvatarChannel;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivPremiumStory;

  /**
   * Typed as AppCompatImageView, unlike the plain ImageView fields.
   */
  @NonNull
  public final AppCompatImageView loadingAudio;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvTrialListening;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final TextView txtChapterName;

  @NonNull
  public final TextView txtStatus;

  /**
   * The two containers are different layout types: a LinearLayout and a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout viewParent;

  @NonNull
  public final ConstraintLayout viewParentLive;

  /**
   * Written by subclasses; it is the value getViewModel hands back, and Java starts it at null.
   */
  protected AudioControlViewVM mViewModel;

  /**
   * Takes seventeen views in alphabetical order of their field names and stores each one
   * unchanged.
   */
  public ViewAudioControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierLabel, ImageButton btnOut, ImageView btnPlayBackTime, View divider,
      RelativeLayout imgAvatarChannel, ImageView ivPremium, ImageView ivPremiumStory,
      AppCompatImageView loadingAudio, TextView speedLabel, TextView tvHostName,
      TextView tvLiveTitle, TextView tvTrialListening, TextView txtChannelName,
      TextView txtChapterName, TextView txtStatus, LinearLayout viewParent,
      ConstraintLayout viewParentLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLabel = barrierLabel;
    this.btnOut = btnOut;
    this.btnPlayBackTime = btnPlayBackTime;
    this.divider = divider;
    this.imgAvatarChannel = imgAvatarChannel;
    this.ivPremium = ivPremium;
    this.ivPremiumStory = ivPremiumStory;
    this.loadingAudio = loadingAudio;
    this.speedLabel = speedLabel;
    this.tvHostName = tvHostName;
    this.tvLiveTitle = tvLiveTitle;
    this.tvTrialListening = tvTrialListening;
    this.txtChannelName = txtChannelName;
    this.txtChapterName = txtChapterName;
    this.txtStatus = txtStatus;
    this.viewParent = viewParent;
    this.viewParentLive = viewParentLive;
  }

  /**
   * Abstract, so each concrete binding decides how the view model is stored and whether views are
   * refreshed.
   */
  public abstract void setViewModel(@Nullable AudioControlViewVM viewModel);

  @Nullable
  public AudioControlViewVM getViewModel() {
    // Returns whatever subclasses last stored, or null if nothing was.
    return mViewModel;
  }

  @NonNull
  public static ViewAudioControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAudioControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAudioControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and builds the binding registered for it.
    return ViewDataBinding.<ViewAudioControlBinding>inflateInternal(inflater, R.layout.view_audio_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewAudioControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives a detached root, so the caller must add it to a view group itself.
    return ViewDataBinding.<ViewAudioControlBinding>inflateInternal(inflater, R.layout.view_audio_control, null, false, component);
  }

  public static ViewAudioControlBinding bind(@NonNull View view) {
    // Uses the default component for binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAudioControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base class bind, which is given this layout's id.
    return (ViewAudioControlBinding)bind(component, view, R.layout.view_audio_control);
  }
}

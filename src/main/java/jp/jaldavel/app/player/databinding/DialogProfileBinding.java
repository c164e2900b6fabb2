/*
 * Holds typed references to the views of the profile dialog layout and to its vm variable, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each factory ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.dialog_profile. The concrete subclass returned by those calls passes the located views
 * to the constructor and implements setVm. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers need not supply one.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.mypage.MypageViewModel;

public abstract class DialogProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView icProfile;

  @NonNull
  public final ChipGroup jobGroup;

  @NonNull
  public final LinearLayout jobLoading;

  /**
   * The three gender options are each wrapped in a DialogProfileRadioBinding rather than held as
   * plain views, so each exposes its radio button through getRoot().
   */
  @NonNull
  public final DialogProfileRadioBinding rdFemale;

  @NonNull
  public final DialogProfileRadioBinding rdMale;

  @NonNull
  public final DialogProfileRadioBinding rdOther;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final NestedScrollView scrollableContent;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView txtJob;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the view model the subclass stores in setVm; getVm reads it, and it is null until a
   * model is set.
   */
  @Bindable
  protected MypageViewModel mVm;

  /**
   * Stores every view located by the subclass unchanged; _localFieldCount tells the base class how
   * many observable fields it must watch.
   */
  public DialogProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnComplete, TextView btnSkip, ImageView icProfile, ChipGroup jobGroup,
      LinearLayout jobLoading, DialogProfileRadioBinding rdFemale,
      DialogProfileRadioBinding rdMale, DialogProfileRadioBinding rdOther, RadioGroup rgGender,
      NestedScrollView scrollableContent, TextView tvBirthday, TextView tvBirthdayTitle,
      TextView tvGenderTitle, TextView txtJob, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.btnSkip = btnSkip;
    this.icProfile = icProfile;
    this.jobGroup = jobGroup;
    this.jobLoading = jobLoading;
    this.rdFemale = rdFemale;
    this.rdMale = rdMale;
    this.rdOther = rdOther;
    this.rgGender = rgGender;
    this.scrollableContent = scrollableContent;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvGenderTitle = tvGenderTitle;
    this.txtJob = txtJob;
    this.txtTitle = txtTitle;
  }

  public abstract void setVm(@Nullable MypageViewModel vm);

  @Nullable
  public MypageViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProfileBinding>inflateInternal(inflater, R.layout.dialog_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProfileBinding>inflateInternal(inflater, R.layout.dialog_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.dialog_profile instead of inflating a new one.
   */
  public static DialogProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so this cast holds only when the view came
    // from R.layout.dialog_profile.
    return (DialogProfileBinding)bind(component, view, R.layout.dialog_profile);
  }
}

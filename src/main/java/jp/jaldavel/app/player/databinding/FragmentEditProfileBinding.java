/*
 * Typed access to the profile-editing screen layout: the name, introduction and three
 * social-account inputs, their icons and titles, the two text-count views, the round avatar image
 * and the nested toolbar binding are exposed as final fields. The binding carries two @Bindable
 * properties, a User whose values fill the inputs and avatar, and the screen's view model, each
 * with an abstract setter that the concrete subclass implements. All four inflate overloads and
 * both bind overloads end in the library's inflateInternal or bind with
 * R.layout.fragment_edit_profile, so which concrete subclass is built follows from that layout id;
 * the shorter overloads only add DataBindingUtil's default component.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.User;
import jp.jaldavel.app.player.ui.setting.profile.EditProfileViewModel;

/**
 * Abstract so that the concrete subclass supplies setUser and setViewModel, which differ in
 * whether they schedule a rebind.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtIntroduction;

  @NonNull
  public final EditText edtPersonalityName;

  @NonNull
  public final EditText edtSnsFacebookId;

  @NonNull
  public final EditText edtSnsInstagram;

  @NonNull
  public final EditText edtSnsTwitterId;

  @NonNull
  public final ImageView imgSnsFacebook;

  @NonNull
  public final ImageView imgSnsInstagram;

  @NonNull
  public final ImageView imgTwitter;

  /**
   * A CircleImageView from an external library rather than a plain ImageView; the subclass casts
   * its slot to this type, so changing the layout tag requires changing both.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ToolbarSettingDefaultBinding toolbar;

  @NonNull
  public final TextView tvIntroductionTextCount;

  @NonNull
  public final TextView tvPersonalityTextCount;

  @NonNull
  public final TextView tvTitleIntroduction;

  @NonNull
  public final TextView tvTitlePersonalityName;

  @NonNull
  public final TextView tvTitleSn;

  /**
   * Holds the profile shown in the inputs; it stays null until setUser is called, and a null user
   * leaves every bound text and the avatar URL null on the next bind.
   */
  @Bindable
  protected User mUser;

  /**
   * Stays null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * Parameters follow the field order above, not the layout's slot order; the subclass must match
   * this sequence exactly, since five EditTexts and several TextViews share types and a swap would
   * still compile.
   */
  public FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtIntroduction, EditText edtPersonalityName, EditText edtSnsFacebookId,
      EditText edtSnsInstagram, EditText edtSnsTwitterId, ImageView imgSnsFacebook,
      ImageView imgSnsInstagram, ImageView imgTwitter, CircleImageView ivAvatar,
      ToolbarSettingDefaultBinding toolbar, TextView tvIntroductionTextCount,
      TextView tvPersonalityTextCount, TextView tvTitleIntroduction,
      TextView tvTitlePersonalityName, TextView tvTitleSn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtIntroduction = edtIntroduction;
    this.edtPersonalityName = edtPersonalityName;
    this.edtSnsFacebookId = edtSnsFacebookId;
    this.edtSnsInstagram = edtSnsInstagram;
    this.edtSnsTwitterId = edtSnsTwitterId;
    this.imgSnsFacebook = imgSnsFacebook;
    this.imgSnsInstagram = imgSnsInstagram;
    this.imgTwitter = imgTwitter;
    this.ivAvatar = ivAvatar;
    this.toolbar = toolbar;
    this.tvIntroductionTextCount = tvIntroductionTextCount;
    this.tvPersonalityTextCount = tvPersonalityTextCount;
    this.tvTitleIntroduction = tvTitleIntroduction;
    this.tvTitlePersonalityName = tvTitlePersonalityName;
    this.tvTitleSn = tvTitleSn;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without their own DataBindingComponent get the app-wide default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the layout's root params have no parent to resolve against.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_edit_profile; the cast relies on the library matching
    // that layout id.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}

/*
 * Declares the account-setting screen's binding: final fields for each bound view of
 * fragment_account_setting, the included settings toolbar as its own binding, and two bindable
 * variables whose setters a subclass supplies. Static inflate and bind methods create an instance
 * either by inflating the layout or by wrapping a view already inflated from it. Every path ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. Forms
 * without a component argument pass DataBindingUtil's default component.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.setting.account.AccountSettingViewModel;

public abstract class FragmentAccountSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPasswordArrow;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBirthdayArrowRight;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivJobArrowRight;

  @NonNull
  public final ImageView ivSexArrowRight;

  @NonNull
  public final RelativeLayout layoutBirthdaySetting;

  @NonNull
  public final RelativeLayout layoutBlockSetting;

  @NonNull
  public final RelativeLayout layoutEmailSetting;

  @NonNull
  public final RelativeLayout layoutJobSetting;

  @NonNull
  public final RelativeLayout layoutListenerId;

  @NonNull
  public final RelativeLayout layoutLoginMethod;

  @NonNull
  public final RelativeLayout layoutPasswordSetting;

  @NonNull
  public final RelativeLayout layoutSexSetting;

  /**
   * Holds the binding of the included toolbar_setting layout rather than a plain view, so it keeps
   * its own variables and pending bindings.
   */
  @NonNull
  public final ToolbarSettingBinding toolbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvListenerId;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSnsAuthentication;

  @NonNull
  public final TextView tvTitleEmailSetting;

  @NonNull
  public final TextView tvTitleLoginMethod;

  @NonNull
  public final TextView tvTitlePasswordSetting;

  /**
   * Null until setIsLoginWithJaldavelId is called. The subclass reads it when it binds views.
   */
  @Bindable
  protected Boolean mIsLoginWithJaldavelId;

  /**
   * Set only through setViewModel and returned by getViewModel.
   */
  @Bindable
  protected AccountSettingViewModel mViewModel;

  /**
   * The subclass looks up the views and passes them in; this constructor only stores them.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  public FragmentAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPasswordArrow, ImageView ivArrowRight, ImageView ivBirthdayArrowRight,
      ImageView ivCopy, ImageView ivJobArrowRight, ImageView ivSexArrowRight,
      RelativeLayout layoutBirthdaySetting, RelativeLayout layoutBlockSetting,
      RelativeLayout layoutEmailSetting, RelativeLayout layoutJobSetting,
      RelativeLayout layoutListenerId, RelativeLayout layoutLoginMethod,
      RelativeLayout layoutPasswordSetting, RelativeLayout layoutSexSetting,
      ToolbarSettingBinding toolbar, TextView tvBirthday, TextView tvEmail, TextView tvJob,
      TextView tvListenerId, TextView tvLogout, TextView tvSex, TextView tvSnsAuthentication,
      TextView tvTitleEmailSetting, TextView tvTitleLoginMethod, TextView tvTitlePasswordSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPasswordArrow = imgPasswordArrow;
    this.ivArrowRight = ivArrowRight;
    this.ivBirthdayArrowRight = ivBirthdayArrowRight;
    this.ivCopy = ivCopy;
    this.ivJobArrowRight = ivJobArrowRight;
    this.ivSexArrowRight = ivSexArrowRight;
    this.layoutBirthdaySetting = layoutBirthdaySetting;
    this.layoutBlockSetting = layoutBlockSetting;
    this.layoutEmailSetting = layoutEmailSetting;
    this.layoutJobSetting = layoutJobSetting;
    this.layoutListenerId = layoutListenerId;
    this.layoutLoginMethod = layoutLoginMethod;
    this.layoutPasswordSetting = layoutPasswordSetting;
    this.layoutSexSetting = layoutSexSetting;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvEmail = tvEmail;
    this.tvJob = tvJob;
    this.tvListenerId = tvListenerId;
    this.tvLogout = tvLogout;
    this.tvSex = tvSex;
    this.tvSnsAuthentication = tvSnsAuthentication;
    this.tvTitleEmailSetting = tvTitleEmailSetting;
    this.tvTitleLoginMethod = tvTitleLoginMethod;
    this.tvTitlePasswordSetting = tvTitlePasswordSetting;
  }

  /**
   * The subclass stores the value and decides which views to update and when.
   */
  public abstract void setIsLoginWithJaldavelId(@Nullable Boolean isLoginWithJaldavelId);

  @Nullable
  public Boolean getIsLoginWithJaldavelId() {
    return mIsLoginWithJaldavelId;
  }

  public abstract void setViewModel(@Nullable AccountSettingViewModel viewModel);

  @Nullable
  public AccountSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with root's layout parameters and the default binding component. attachToRoot true
   * also adds the new view to root.
   */
  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no container layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id decides which binding inflateInternal builds. Because of that, the type
    // argument matches only for fragment_account_setting.
    return ViewDataBinding.<FragmentAccountSettingBinding>inflateInternal(inflater, R.layout.fragment_account_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSettingBinding>inflateInternal(inflater, R.layout.fragment_account_setting, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_account_setting, for example by the
   * fragment, using the default component.
   */
  public static FragmentAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_account_setting, because the layout id passed here selects
    // the binding that is built before the cast.
    return (FragmentAccountSettingBinding)bind(component, view, R.layout.fragment_account_setting);
  }
}

/*
 * Holds typed references to the views of the birthday-setting layout and to the bound
 * BirthdayViewModel: an included toolbar binding and two text views. Its static factories either
 * inflate R.layout.fragment_birthday_setting or attach to a view that is already inflated. Every
 * inflate overload ends in inflateInternal with that layout, and both bind overloads end in the
 * base bind with the same layout, so the subclass the library builds fills the fields.
 * setViewModel is left abstract for that subclass.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.ui.setting.birthday.BirthdayViewModel;

public abstract class FragmentBirthdaySettingBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarSettingDefaultBinding toolbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTitle;

  @Bindable
  protected BirthdayViewModel mViewModel;

  public FragmentBirthdaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarSettingDefaultBinding toolbar, TextView tvBirthday, TextView tvBirthdayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
  }

  public abstract void setViewModel(@Nullable BirthdayViewModel viewModel);

  @Nullable
  public BirthdayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBirthdaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBirthdaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirthdaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<FragmentBirthdaySettingBinding>inflateInternal(inflater, jp.jaldavel.app.player.R.layout.fragment_birthday_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBirthdaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentBirthdaySettingBinding>inflateInternal(inflater, jp.jaldavel.app.player.R.layout.fragment_birthday_setting, null, false, component);
  }

  public static FragmentBirthdaySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBirthdaySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the cast relies on
    // that binding extending this class.
    return (FragmentBirthdaySettingBinding)bind(component, view, jp.jaldavel.app.player.R.layout.fragment_birthday_setting);
  }
}

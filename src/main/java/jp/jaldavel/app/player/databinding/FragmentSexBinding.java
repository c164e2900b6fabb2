/*
 * Holds the views of the fragment_sex layout plus a SexViewModel variable. The views are a
 * RadioGroup of three AppCompatRadioButton choices and an included toolbar exposed as its own
 * ToolbarSettingDefaultBinding. The inflate and bind overloads funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_sex. When no
 * component is passed, they use DataBindingUtil's default component.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.setting.gender.SexViewModel;

public abstract class FragmentSexBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton rdFemale;

  @NonNull
  public final AppCompatRadioButton rdMale;

  @NonNull
  public final AppCompatRadioButton rdOther;

  @NonNull
  public final RadioGroup rgGender;

  /**
   * A nested binding rather than a view: the toolbar's own views and variables are reached through
   * it, and the subclass keeps its lifecycle owner and pending work in step with this one.
   */
  @NonNull
  public final ToolbarSettingDefaultBinding toolbar;

  @Bindable
  protected SexViewModel mViewModel;

  /**
   * The three radio buttons share one type, so a swapped argument order compiles but mislabels
   * rdFemale, rdMale and rdOther.
   */
  public FragmentSexBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatRadioButton rdFemale, AppCompatRadioButton rdMale,
      AppCompatRadioButton rdOther, RadioGroup rgGender, ToolbarSettingDefaultBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rdFemale = rdFemale;
    this.rdMale = rdMale;
    this.rdOther = rdOther;
    this.rgGender = rgGender;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SexViewModel viewModel);

  @Nullable
  public SexViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSexBinding>inflateInternal(inflater, R.layout.fragment_sex, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSexBinding>inflateInternal(inflater, R.layout.fragment_sex, null, false, component);
  }

  public static FragmentSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSexBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSexBinding)bind(component, view, R.layout.fragment_sex);
  }
}

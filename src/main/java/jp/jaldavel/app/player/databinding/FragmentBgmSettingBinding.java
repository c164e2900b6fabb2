/*
 * Declares the BGM-setting screen's binding: three seek bars, a spinner, a sound-effect switch and
 * the included settings toolbar's binding, plus a bindable view model whose setter a subclass
 * supplies. Static inflate and bind methods build an instance from fragment_bgm_setting, either by
 * inflating it or by wrapping a view already inflated from it. Forms without a component argument
 * use DataBindingUtil's default one.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.setting.bgm.BgmSettingViewModel;

public abstract class FragmentBgmSettingBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekBarBgm;

  @NonNull
  public final SeekBar seekBarSoundEffect;

  @NonNull
  public final SeekBar seekBarVoice;

  @NonNull
  public final Spinner spinBgmOption;

  @NonNull
  public final SwitchCompat swEnableSoundEffect;

  /**
   * Holds the binding of the included toolbar_setting layout, with its own pending bindings, not a
   * plain view.
   */
  @NonNull
  public final ToolbarSettingBinding toolbar;

  /**
   * Null until setViewModel is called. The subclass reads its sound-effect field while binding.
   */
  @Bindable
  protected BgmSettingViewModel mViewModel;

  /**
   * Stores views the subclass has already found. _localFieldCount sizes the base class's table of
   * observed fields.
   */
  public FragmentBgmSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBarBgm, SeekBar seekBarSoundEffect, SeekBar seekBarVoice, Spinner spinBgmOption,
      SwitchCompat swEnableSoundEffect, ToolbarSettingBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBarBgm = seekBarBgm;
    this.seekBarSoundEffect = seekBarSoundEffect;
    this.seekBarVoice = seekBarVoice;
    this.spinBgmOption = spinBgmOption;
    this.swEnableSoundEffect = swEnableSoundEffect;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BgmSettingViewModel viewModel);

  @Nullable
  public BgmSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBgmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and is not
   * attached.
   */
  @NonNull
  public static FragmentBgmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBgmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBgmSettingBinding>inflateInternal(inflater, R.layout.fragment_bgm_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBgmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBgmSettingBinding>inflateInternal(inflater, R.layout.fragment_bgm_setting, root, attachToRoot, component);
  }

  /**
   * Wraps a view inflated from fragment_bgm_setting, using the default component.
   */
  public static FragmentBgmSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBgmSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBgmSettingBinding)bind(component, view, R.layout.fragment_bgm_setting);
  }
}

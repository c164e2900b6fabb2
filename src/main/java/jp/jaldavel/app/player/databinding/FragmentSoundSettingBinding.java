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
 * Base binding for fragment_sound_setting: the included default toolbar and the row that opens the
 * BGM settings.
 */
public abstract class FragmentSoundSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutBgmSetting;

  @NonNull
  public final jp.jaldavel.app.player.databinding.ToolbarSettingBinding toolbar;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public FragmentSoundSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , jp.jaldavel.app.player.databinding.ToolbarSettingBinding toolbar
      , android.widget.LinearLayout layoutBgmSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBgmSetting = layoutBgmSetting;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSoundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSoundSettingBinding>inflateInternal(inflater, R.layout.fragment_sound_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSoundSettingBinding>inflateInternal(inflater, R.layout.fragment_sound_setting, null, false, component);
  }

  public static FragmentSoundSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoundSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of fragment_sound_setting.
    return (FragmentSoundSettingBinding)bind(component, view, R.layout.fragment_sound_setting);
  }
}

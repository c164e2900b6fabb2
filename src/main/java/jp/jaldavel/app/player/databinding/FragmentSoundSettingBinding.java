package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.databinding.ToolbarSettingBinding;

/**
 * Holds the views of the fragment_sound_setting layout: the setting toolbar and the row that opens the BGM setting.
 */
public abstract class FragmentSoundSettingBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarSettingBinding toolbar;

  @NonNull
  public final LinearLayout layoutBgmSetting;

  public FragmentSoundSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarSettingBinding toolbar, LinearLayout layoutBgmSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.layoutBgmSetting = layoutBgmSetting;
  }

  @NonNull
  public static FragmentSoundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSoundSettingBinding>inflateInternal(inflater, R.layout.fragment_sound_setting, null, false, component);
  }

  @NonNull
  public static FragmentSoundSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSoundSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSoundSettingBinding>inflateInternal(inflater, R.layout.fragment_sound_setting, parent, attachToParent, component);
  }

  public static FragmentSoundSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoundSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSoundSettingBinding)bind(component, view, R.layout.fragment_sound_setting);
  }
}

/*
 * Holds typed references to the views of the block-setting layout and to the bound
 * BlockSettingViewModel: a RecyclerView list, an included toolbar binding and an empty-state text
 * view. Its static factories inflate R.layout.fragment_block_setting or attach to a view that is
 * already inflated. Every inflate overload ends in inflateInternal with that layout, and both bind
 * overloads end in the base bind with the same layout. The subclass the library builds fills the
 * fields and implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.jaldavel.app.player.ui.setting.block.BlockSettingViewModel;

public abstract class FragmentBlockSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerListBlock;

  @NonNull
  public final ToolbarSettingDefaultBinding toolbar;

  @NonNull
  public final TextView tvEmpty;

  @Bindable
  protected BlockSettingViewModel mViewModel;

  public FragmentBlockSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerListBlock, ToolbarSettingDefaultBinding toolbar, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerListBlock = recyclerListBlock;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setViewModel(@Nullable BlockSettingViewModel viewModel);

  @Nullable
  public BlockSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBlockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBlockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<FragmentBlockSettingBinding>inflateInternal(inflater, jp.jaldavel.app.player.R.layout.fragment_block_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBlockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentBlockSettingBinding>inflateInternal(inflater, jp.jaldavel.app.player.R.layout.fragment_block_setting, null, false, component);
  }

  public static FragmentBlockSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlockSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build; the cast relies on that binding
    // extending this class.
    return (FragmentBlockSettingBinding)bind(component, view, jp.jaldavel.app.player.R.layout.fragment_block_setting);
  }
}

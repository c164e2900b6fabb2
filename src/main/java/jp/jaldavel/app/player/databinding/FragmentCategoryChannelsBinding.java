/*
 * Holds typed references to the views of the category-channels layout and to a
 * CategoryChannelsViewModel: a LinearLayout scroll-up button, a RecyclerView and an included
 * ToolbarDefaultBinding. Its static factories inflate R.layout.fragment_category_channels or
 * attach to a view that is already inflated. Every inflate overload ends in inflateInternal with
 * that layout, and both bind overloads end in the base bind with the same layout. The subclass the
 * library builds fills the fields and implements setVm.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jaldavel.app.player.ui.channel.category.CategoryChannelsViewModel;

public abstract class FragmentCategoryChannelsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnScrollUp;

  @NonNull
  public final RecyclerView rvCategoryChannels;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @Bindable
  protected CategoryChannelsViewModel mVm;

  public FragmentCategoryChannelsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnScrollUp, RecyclerView rvCategoryChannels,
      ToolbarDefaultBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollUp = btnScrollUp;
    this.rvCategoryChannels = rvCategoryChannels;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable CategoryChannelsViewModel vm);

  @Nullable
  public CategoryChannelsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCategoryChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoryChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<FragmentCategoryChannelsBinding>inflateInternal(inflater, jp.jaldavel.app.player.R.layout.fragment_category_channels, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentCategoryChannelsBinding>inflateInternal(inflater, jp.jaldavel.app.player.R.layout.fragment_category_channels, null, false, component);
  }

  public static FragmentCategoryChannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryChannelsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build; the cast relies on that binding
    // extending this class.
    return (FragmentCategoryChannelsBinding)bind(component, view, jp.jaldavel.app.player.R.layout.fragment_category_channels);
  }
}

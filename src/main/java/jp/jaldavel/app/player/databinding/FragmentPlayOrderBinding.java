/*
 * Holds typed references to the seventeen id-tagged views of the fragment_play_order layout and a
 * bindable PlayOrderViewModel slot. The views are buttons with icons for two sort directions and
 * two play directions, description and cancel texts, and containers. The static inflate and bind
 * overloads resolve DataBindingUtil's default component when none is passed. They hand
 * R.layout.fragment_play_order to ViewDataBinding's helpers, which return the concrete subclass.
 * That subclass fills every final view field through the single constructor. The view model is
 * stored through setViewModel and read back with getViewModel.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.playorder.PlayOrderViewModel;

public abstract class FragmentPlayOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnPlayToDown;

  @NonNull
  public final LinearLayout btnPlayToUp;

  @NonNull
  public final LinearLayout btnSortNewToOld;

  @NonNull
  public final LinearLayout btnSortOldToNew;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivPlayToDown;

  @NonNull
  public final ImageView ivPlayToUp;

  @NonNull
  public final ImageView ivSortToDown;

  @NonNull
  public final ImageView ivSortToUp;

  @NonNull
  public final LinearLayout playOrder;

  @NonNull
  public final RelativeLayout rlSortOrder;

  @NonNull
  public final LinearLayout sortOrder;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textPlayOrderDescription;

  @NonNull
  public final TextView textSortOrderDescription;

  @NonNull
  public final View topTransparent;

  @NonNull
  public final RelativeLayout viewTopPlayer;

  /**
   * Written only by the subclass's setViewModel; null until one is set.
   */
  @Bindable
  protected PlayOrderViewModel mViewModel;

  /**
   * Parameters follow the field names in alphabetical order, not their order in the layout. For
   * example, btnPlayToDown comes first here but is the twelfth tagged view in the layout. The
   * subclass has to pass each view from the matching array slot, and a change to either list must
   * keep the two in step.
   */
  public FragmentPlayOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnPlayToDown, LinearLayout btnPlayToUp, LinearLayout btnSortNewToOld,
      LinearLayout btnSortOldToNew, View divider, ImageView ivPlayToDown, ImageView ivPlayToUp,
      ImageView ivSortToDown, ImageView ivSortToUp, LinearLayout playOrder,
      RelativeLayout rlSortOrder, LinearLayout sortOrder, TextView textCancel,
      TextView textPlayOrderDescription, TextView textSortOrderDescription, View topTransparent,
      RelativeLayout viewTopPlayer) {
    // Every view argument is stored as-is; a null would break the NonNull promise on the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayToDown = btnPlayToDown;
    this.btnPlayToUp = btnPlayToUp;
    this.btnSortNewToOld = btnSortNewToOld;
    this.btnSortOldToNew = btnSortOldToNew;
    this.divider = divider;
    this.ivPlayToDown = ivPlayToDown;
    this.ivPlayToUp = ivPlayToUp;
    this.ivSortToDown = ivSortToDown;
    this.ivSortToUp = ivSortToUp;
    this.playOrder = playOrder;
    this.rlSortOrder = rlSortOrder;
    this.sortOrder = sortOrder;
    this.textCancel = textCancel;
    this.textPlayOrderDescription = textPlayOrderDescription;
    this.textSortOrderDescription = textSortOrderDescription;
    this.topTransparent = topTransparent;
    this.viewTopPlayer = viewTopPlayer;
  }

  /**
   * Accepts null to clear the model.
   */
  public abstract void setViewModel(@Nullable PlayOrderViewModel viewModel);

  @Nullable
  public PlayOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned view.
    return ViewDataBinding.<FragmentPlayOrderBinding>inflateInternal(inflater, R.layout.fragment_play_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied to the root.
    return ViewDataBinding.<FragmentPlayOrderBinding>inflateInternal(inflater, R.layout.fragment_play_order, null, false, component);
  }

  public static FragmentPlayOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id, so the view must be the root of an inflated
    // fragment_play_order before the cast can hold.
    return (FragmentPlayOrderBinding)bind(component, view, R.layout.fragment_play_order);
  }
}

/*
 * Declares the typed views and the view-model slot for layout fragment_tab_unlistener_clipped, and
 * the static entry points that inflate that layout or bind an existing view of it. The concrete
 * subclass supplies setViewModel and the logic that pushes model values into the views.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.library.tabunlistener.TabUnListenerClippedViewModel;

public abstract class FragmentTabUnlistenerClippedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnScrollDown;

  @NonNull
  public final LinearLayout btnScrollUp;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final RecyclerView rvUnListen;

  /**
   * Held for the subclass, which stores the value from setViewModel and reads it when binding;
   * getViewModel returns it unchanged, and it is null until set.
   */
  @Bindable
  protected TabUnListenerClippedViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may register listeners for; the views
   * arrive already cast from the inflated tree.
   */
  public FragmentTabUnlistenerClippedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnScrollDown, LinearLayout btnScrollUp, ImageView ivDone,
      RecyclerView rvUnListen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollDown = btnScrollDown;
    this.btnScrollUp = btnScrollUp;
    this.ivDone = ivDone;
    this.rvUnListen = rvUnListen;
  }

  public abstract void setViewModel(@Nullable TabUnListenerClippedViewModel viewModel);

  @Nullable
  public TabUnListenerClippedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabUnlistenerClippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. When attachToRoot is false, root only
    // supplies layout parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabUnlistenerClippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_unlistener_clipped, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabUnlistenerClippedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is neither attached to nor sized by a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabUnlistenerClippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_unlistener_clipped, null, false, component);
  }

  public static FragmentTabUnlistenerClippedBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, returns its binding through the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabUnlistenerClippedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTabUnlistenerClippedBinding)bind(component, view, R.layout.fragment_tab_unlistener_clipped);
  }
}

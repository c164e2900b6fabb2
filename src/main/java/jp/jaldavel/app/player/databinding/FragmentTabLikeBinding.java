/*
 * Exposes the views of R.layout.fragment_tab_like that have ids: the list, two scroll buttons,
 * layoutEmpty and ivEmpty. It also holds the TabLikeViewModel they are bound to. Callers inflate
 * it or bind an existing view, then pass a view model through the abstract setViewModel.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.library.tablike.TabLikeViewModel;

public abstract class FragmentTabLikeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnScrollDown;

  @NonNull
  public final LinearLayout btnScrollUp;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Null until setViewModel assigns it; getViewModel hands it back as is.
   */
  @Bindable
  protected TabLikeViewModel mViewModel;

  /**
   * The five views come in already found and cast; _localFieldCount is the number of observer
   * slots a subclass registers.
   */
  public FragmentTabLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnScrollDown, LinearLayout btnScrollUp, ImageView ivEmpty,
      ConstraintLayout layoutEmpty, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollDown = btnScrollDown;
    this.btnScrollUp = btnScrollUp;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.recycler = recycler;
  }

  /**
   * Uses the default binding component; the inflated view has no parent.
   */
  @NonNull
  public static FragmentTabLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabLikeBinding>inflateInternal(inflater, R.layout.fragment_tab_like, null, false, component);
  }

  /**
   * A given root supplies layout parameters, and attachToRoot decides whether the view is also
   * added to it.
   */
  @NonNull
  public static FragmentTabLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the other component overloads, this is marked deprecated; the public ones pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentTabLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabLikeBinding>inflateInternal(inflater, R.layout.fragment_tab_like, root, attachToRoot, component);
  }

  /**
   * Binds an existing view inflated from this layout instead of inflating a new one.
   */
  public static FragmentTabLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabLikeBinding)bind(component, view, R.layout.fragment_tab_like);
  }

  public abstract void setViewModel(@Nullable TabLikeViewModel viewModel);

  @Nullable
  public TabLikeViewModel getViewModel() {
    return mViewModel;
  }
}

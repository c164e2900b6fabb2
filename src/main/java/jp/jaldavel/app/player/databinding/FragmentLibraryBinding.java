/*
 * Declares the library screen binding: final fields for an AppBarLayout, a TabLayout, a
 * ViewPager2, a SwipeRefreshLayout, a TextView, a plain View and an included sort-view binding,
 * all assigned once in the constructor. Two variables, the selected TypePlayOrder and a
 * LibraryViewModel, are kept in protected fields with public getters, while their setters are
 * abstract. The implementing class therefore decides how a change reaches the views. The static
 * inflate and bind overloads resolve to the fragment_library layout, and the versions without a
 * component use the default DataBindingComponent.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.library.LibraryViewModel;
import jp.jaldavel.app.player.utils.TypePlayOrder;

public abstract class FragmentLibraryBinding extends ViewDataBinding {
  public final AppBarLayout appbar;

  public final View lineTapLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final TabLayout tabLayout;

  public final TextView titleHeaderClipped;

  public final ViewPager2 viewPager;

  public final ViewSortBinding viewSort;

  protected TypePlayOrder mTypePlayOderSelected;

  protected LibraryViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the implementing class
   * passes the number it registers.
   */
  public FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View lineTapLayout, SwipeRefreshLayout refreshLayout, TabLayout tabLayout,
      TextView titleHeaderClipped, ViewPager2 viewPager, ViewSortBinding viewSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.lineTapLayout = lineTapLayout;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.titleHeaderClipped = titleHeaderClipped;
    this.viewPager = viewPager;
    this.viewSort = viewSort;
  }

  public abstract void setTypePlayOderSelected(TypePlayOrder typePlayOderSelected);

  /**
   * Returns whatever the implementing setter stored, null until a value is set.
   */
  public TypePlayOrder getTypePlayOderSelected() {
    return mTypePlayOderSelected;
  }

  public abstract void setViewModel(LibraryViewModel viewModel);

  public LibraryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout
   * parameters.
   */
  public static FragmentLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  /**
   * Without a parent, inflation passes null and false, so the layout is not attached anywhere.
   */
  public static FragmentLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
  }

  /**
   * Wraps an existing view; the cast assumes the view was inflated from fragment_library.
   */
  public static FragmentLibraryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding bind(View view, Object component) {
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}

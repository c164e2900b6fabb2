/*
 * Declares the binding for the main activity layout: final references to the views the layout
 * exposes, plus the bindable MainViewModel. The static inflate and bind methods resolve
 * R.layout.activity_main through ViewDataBinding, and the non-deprecated ones pass the default
 * binding component. A concrete subclass does the view mapping and the rebinding.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.MainViewModel;
import jp.jaldavel.app.player.ui.main.StayFreeTicketFooterView;
import jp.jaldavel.app.player.ui.main.player.AudioControlView;

/**
 * Abstract so the layout's concrete binding can supply setViewModel and the rebinding logic; get
 * instances through inflate or bind.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView ivMiniPlayerCoachMark;

  @NonNull
  public final LinearLayout llNotifyCategory;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final RelativeLayout mainScreen;

  @NonNull
  public final AudioControlView viewMiniPlayer;

  @NonNull
  public final StayFreeTicketFooterView viewStayFreeTicketFooter;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; it stays null until
   * a model is set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the view
   * arguments are stored unchanged in the order given.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, ImageView ivMiniPlayerCoachMark,
      LinearLayout llNotifyCategory, FrameLayout mainContainer, RelativeLayout mainScreen,
      AudioControlView viewMiniPlayer, StayFreeTicketFooterView viewStayFreeTicketFooter,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.ivMiniPlayerCoachMark = ivMiniPlayerCoachMark;
    this.llNotifyCategory = llNotifyCategory;
    this.mainContainer = mainContainer;
    this.mainScreen = mainScreen;
    this.viewMiniPlayer = viewMiniPlayer;
    this.viewStayFreeTicketFooter = viewStayFreeTicketFooter;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout is not attached to any view group.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated activity_main view instead of inflating a new one.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the binding class that matches this layout.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

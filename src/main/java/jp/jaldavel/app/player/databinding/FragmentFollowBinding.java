/*
 * Holds typed references to the fragment_follow layout's tab bar, pager, divider line and
 * container frame, plus a FollowViewModel variable kept in mVm. It offers static factories to
 * inflate the layout or bind an existing view. Assigning the model is left to a subclass through
 * setVm, while getVm reads the stored field. The short factories supply DataBindingUtil's default
 * component and delegate to deprecated overloads that call inflateInternal or bind with
 * R.layout.fragment_follow.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.follow.FollowViewModel;

public abstract class FragmentFollowBinding extends ViewDataBinding {
  public final FrameLayout followSeriesPugcContainer;

  public final View lineTapLayout;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Protected so the subclass's setVm can assign it; it stays null until setVm is called.
   */
  protected FollowViewModel mVm;

  /**
   * Takes the views in parameter order; the model is not part of construction.
   */
  public FragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout followSeriesPugcContainer, View lineTapLayout, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followSeriesPugcContainer = followSeriesPugcContainer;
    this.lineTapLayout = lineTapLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setVm(FollowViewModel vm);

  public FollowViewModel getVm() {
    return mVm;
  }

  public static FragmentFollowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root comes back unattached.
   */
  public static FragmentFollowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFollowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentFollowBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, null, false, component);
  }

  @Deprecated
  public static FragmentFollowBinding bind(View view, Object component) {
    return (FragmentFollowBinding)bind(component, view, R.layout.fragment_follow);
  }
}

/*
 * Holds typed references to the views of the fragment_notice layout (a tab strip, a pager, a tab
 * container, a tap area and an included default toolbar) plus a bindable NoticeViewModel slot. The
 * static inflate and bind overloads resolve DataBindingUtil's default component when none is
 * given. They then pass R.layout.fragment_notice to ViewDataBinding's helpers, which return the
 * concrete subclass. The subclass fills the view fields through the constructor and stores the
 * view model through setViewModel.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.notice.NoticeViewModel;

public abstract class FragmentNoticeBinding extends ViewDataBinding {
  @NonNull
  public final View lineTapLayout;

  @NonNull
  public final ConstraintLayout tabContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel; null until a model is
   * set.
   */
  @Bindable
  protected NoticeViewModel mViewModel;

  /**
   * Parameters arrive in field-name order, not layout order; the subclass picks each one from its
   * own array slot.
   */
  public FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineTapLayout, ConstraintLayout tabContent, TabLayout tabLayout,
      ToolbarDefaultBinding toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineTapLayout = lineTapLayout;
    this.tabContent = tabContent;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Takes null to clear the model; the subclass defines whether setting it triggers a rebind.
   */
  public abstract void setViewModel(@Nullable NoticeViewModel viewModel);

  @Nullable
  public NoticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so no parent layout parameters apply.
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.fragment_notice, null, false, component);
  }

  public static FragmentNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_notice; the binding is found by this
    // layout's id before the cast.
    return (FragmentNoticeBinding)bind(component, view, R.layout.fragment_notice);
  }
}

/*
 * Declares the typed holder for the official notice detail layout: the included toolbar binding,
 * three TextViews for content, publish time and title, and the view model reference the subclass
 * binds from. setViewModel is abstract so the subclass can mark its dirty bits and request a
 * rebind, while getViewModel returns the stored field. Static inflate and bind overloads produce a
 * binding for R.layout.fragment_detail_official_notice, and the short ones use DataBindingUtil's
 * default component.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.notice.officialnoticedetail.DetailOfficialNoticeViewModel;

public abstract class FragmentDetailOfficialNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTimePublish;

  @NonNull
  public final TextView tvTitleNotify;

  /**
   * Written by the subclass's setViewModel and read during its executeBindings; when it is null
   * the subclass binds null strings and an id of 0.
   */
  protected DetailOfficialNoticeViewModel mViewModel;

  /**
   * The views arrive already cast from the subclass's binding array, in this parameter order.
   */
  public FragmentDetailOfficialNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarDefaultBinding toolbar, TextView tvContent,
      TextView tvTimePublish, TextView tvTitleNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvTimePublish = tvTimePublish;
    this.tvTitleNotify = tvTitleNotify;
  }

  /**
   * The subclass stores the value in mViewModel, sets its view-model dirty bit and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable DetailOfficialNoticeViewModel viewModel);

  /**
   * Returns whatever was last set, or null before any call.
   */
  @Nullable
  public DetailOfficialNoticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_official_notice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDetailOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailOfficialNoticeBinding>inflateInternal(inflater, R.layout.fragment_detail_official_notice, null, false, component);
  }

  /**
   * Wraps an existing view of fragment_detail_official_notice using the default component.
   */
  public static FragmentDetailOfficialNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailOfficialNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.fragment_detail_official_notice);
  }
}

/*
 * Holds a typed reference to the RecyclerView in the fragment_official_notice_list layout and a
 * bindable OfficialNoticeListViewModel slot. Static inflate and bind overloads without a component
 * resolve DataBindingUtil's default component. They then hand
 * R.layout.fragment_official_notice_list to ViewDataBinding's helpers, which produce the concrete
 * subclass. The subclass supplies the list through the constructor and stores the view model via
 * setViewModel, which getViewModel then returns.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.notice.officialnoticelist.OfficialNoticeListViewModel;

public abstract class FragmentOfficialNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOfficialNotice;

  /**
   * Protected so the subclass can write it; remains null until setViewModel is called.
   */
  @Bindable
  protected OfficialNoticeListViewModel mViewModel;

  /**
   * The subclass passes the RecyclerView it found in the inflated tree; the field is final, so a
   * binding never switches lists.
   */
  public FragmentOfficialNoticeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvOfficialNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOfficialNotice = rvOfficialNotice;
  }

  /**
   * Accepts null to clear the model.
   */
  public abstract void setViewModel(@Nullable OfficialNoticeListViewModel viewModel);

  @Nullable
  public OfficialNoticeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOfficialNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfficialNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<FragmentOfficialNoticeListBinding>inflateInternal(inflater, R.layout.fragment_official_notice_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfficialNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfficialNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied to the inflated root.
    return ViewDataBinding.<FragmentOfficialNoticeListBinding>inflateInternal(inflater, R.layout.fragment_official_notice_list, null, false, component);
  }

  public static FragmentOfficialNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfficialNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is located by this layout's id, so the view must be the root of an inflated
    // fragment_official_notice_list.
    return (FragmentOfficialNoticeListBinding)bind(component, view, R.layout.fragment_official_notice_list);
  }
}

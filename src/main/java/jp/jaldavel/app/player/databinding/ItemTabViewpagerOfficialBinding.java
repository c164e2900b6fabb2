/*
 * Exposes the two text views of a view-pager tab item, a page title and an unread count, with no
 * bound variables. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component on to the overloads that take one. Those overloads inflate or bind the
 * item_tab_viewpager_official layout.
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

public abstract class ItemTabViewpagerOfficialBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCountUnread;

  @NonNull
  public final TextView tvTitlePage;

  /**
   * The local field count goes to ViewDataBinding, and both text views are kept in final fields.
   */
  public ItemTabViewpagerOfficialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCountUnread, TextView tvTitlePage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountUnread = tvCountUnread;
    this.tvTitlePage = tvTitlePage;
  }

  @NonNull
  public static ItemTabViewpagerOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTabViewpagerOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTabViewpagerOfficialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabViewpagerOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemTabViewpagerOfficialBinding>inflateInternal(inflater, R.layout.item_tab_viewpager_official, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTabViewpagerOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<ItemTabViewpagerOfficialBinding>inflateInternal(inflater, R.layout.item_tab_viewpager_official, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTabViewpagerOfficialBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout id and casts the result to this type.
    return (ItemTabViewpagerOfficialBinding)bind(component, view, R.layout.item_tab_viewpager_official);
  }
}

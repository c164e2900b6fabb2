/*
 * Declares the typed handle for the item_office_notification layout: four view fields and one
 * CountUnread model slot. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view that already
 * exists. Both return an instance whose concrete subclass implements setCountUnread, and
 * getCountUnread returns whatever that setter last stored.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.CountUnread;

public abstract class ItemOfficeNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNavigation;

  @NonNull
  public final ImageView ivIconTitle;

  @NonNull
  public final TextView tvNotificationUnreadTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the subclass's setCountUnread writes this field, so it stays null until that setter runs
   * and getCountUnread can return null.
   */
  @Bindable
  protected CountUnread mCountUnread;

  public ItemOfficeNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNavigation, ImageView ivIconTitle, TextView tvNotificationUnreadTotal,
      TextView tvTitle) {
    // The subclass passes these views in already resolved from its binding array; the order
    // follows the parameter list, not the array slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavigation = btnNavigation;
    this.ivIconTitle = ivIconTitle;
    this.tvNotificationUnreadTotal = tvNotificationUnreadTotal;
    this.tvTitle = tvTitle;
  }

  public abstract void setCountUnread(@Nullable CountUnread countUnread);

  @Nullable
  public CountUnread getCountUnread() {
    return mCountUnread;
  }

  @NonNull
  public static ItemOfficeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so callers can leave out the component
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfficeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four-argument inflate calls end here; root may be null, and attachToRoot decides whether
    // the new tree is added to it.
    return ViewDataBinding.<ItemOfficeNotificationBinding>inflateInternal(inflater, R.layout.item_office_notification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOfficeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree stays detached until the caller adds
    // it.
    return ViewDataBinding.<ItemOfficeNotificationBinding>inflateInternal(inflater, R.layout.item_office_notification, null, false, component);
  }

  public static ItemOfficeNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficeNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an inflated item_office_notification layout.
    return (ItemOfficeNotificationBinding)bind(component, view, R.layout.item_office_notification);
  }
}

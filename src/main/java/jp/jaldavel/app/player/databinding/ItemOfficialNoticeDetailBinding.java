/*
 * Declares the typed handle for the item_official_notice_detail layout: an icon, a content
 * container and two text views, plus one OfficialInfo model slot named notice. The inflate
 * overloads create the tree through inflateInternal with that layout id, and the bind overloads
 * adopt an existing view. The concrete subclass supplies setNotice, and getNotice reads back the
 * field that setter writes.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.OfficialInfo;

public abstract class ItemOfficialNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setNotice is called on the subclass, so getNotice may return null.
   */
  @Bindable
  protected OfficialInfo mNotice;

  public ItemOfficialNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, ConstraintLayout layoutContent, TextView tvDate, TextView tvTitle) {
    // The views arrive already resolved; the base class only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.layoutContent = layoutContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  public abstract void setNotice(@Nullable OfficialInfo notice);

  @Nullable
  public OfficialInfo getNotice() {
    return mNotice;
  }

  @NonNull
  public static ItemOfficialNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller does not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfficialNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false, the tree is only measured against root and not
    // added to it.
    return ViewDataBinding.<ItemOfficialNoticeDetailBinding>inflateInternal(inflater, R.layout.item_official_notice_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOfficialNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ItemOfficialNoticeDetailBinding>inflateInternal(inflater, R.layout.item_official_notice_detail, null, false, component);
  }

  public static ItemOfficialNoticeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficialNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view being the root of an item_official_notice_detail layout for the cast.
    return (ItemOfficialNoticeDetailBinding)bind(component, view, R.layout.item_official_notice_detail);
  }
}

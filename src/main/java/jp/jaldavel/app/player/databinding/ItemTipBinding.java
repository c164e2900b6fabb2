/*
 * Declares the typed view holder for the item_tip layout: the root RelativeLayout, two image views
 * and two price text views, plus the TipItem variable that a concrete subclass binds. The static
 * inflate and bind overloads all resolve to the item_tip layout; the ones without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.TipItem;

public abstract class ItemTipBinding extends ViewDataBinding {
  public final RelativeLayout clTipItem;

  public final ImageView ivSelector;

  public final ImageView ivTip;

  public final TextView tvPrice;

  public final TextView tvSelectedPrice;

  /**
   * Written only through the subclass's setTipItem; getTipItem returns whatever was last set, null
   * until then.
   */
  protected TipItem mTipItem;

  public ItemTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clTipItem, ImageView ivSelector, ImageView ivTip, TextView tvPrice,
      TextView tvSelectedPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTipItem = clTipItem;
    this.ivSelector = ivSelector;
    this.ivTip = ivTip;
    this.tvPrice = tvPrice;
    this.tvSelectedPrice = tvSelectedPrice;
  }

  public abstract void setTipItem(TipItem tipItem);

  public TipItem getTipItem() {
    return mTipItem;
  }

  public static ItemTipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.item_tip into root and returns the binding created for
    // that layout.
    return ViewDataBinding.<ItemTipBinding>inflateInternal(inflater, R.layout.item_tip, root, attachToRoot, component);
  }

  public static ItemTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ItemTipBinding>inflateInternal(inflater, R.layout.item_tip, null, false, component);
  }

  public static ItemTipBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from item_tip.
    return (ItemTipBinding)bind(component, view, R.layout.item_tip);
  }
}

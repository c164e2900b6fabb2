/*
 * Declares the view references and the Live variable for the item_live_list layout, with static
 * factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one. Those overloads
 * cast the result of ViewDataBinding.inflateInternal or bind to this type, and setLive is left to
 * a subclass.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Live;

public abstract class ItemLiveListBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RelativeLayout imgAvatarChannel;

  public final ConstraintLayout itemContent;

  public final TextView tvHeader;

  public final TextView txtHostName;

  public final TextView txtLiveDescription;

  public final TextView txtLiveTitle;

  public final TextView txtPremiumTargetMonth;

  public final TextView txtStatus;

  /**
   * Holds the value that setLive stores and getLive returns; subclasses assign it.
   */
  protected Live mLive;

  public ItemLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout imgAvatarChannel, ConstraintLayout itemContent,
      TextView tvHeader, TextView txtHostName, TextView txtLiveDescription, TextView txtLiveTitle,
      TextView txtPremiumTargetMonth, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imgAvatarChannel = imgAvatarChannel;
    this.itemContent = itemContent;
    this.tvHeader = tvHeader;
    this.txtHostName = txtHostName;
    this.txtLiveDescription = txtLiveDescription;
    this.txtLiveTitle = txtLiveTitle;
    this.txtPremiumTargetMonth = txtPremiumTargetMonth;
    this.txtStatus = txtStatus;
  }

  public abstract void setLive(Live live);

  public Live getLive() {
    return mLive;
  }

  /**
   * root may be null; when attachToRoot is true, the inflated views are added to it.
   */
  public static ItemLiveListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((ItemLiveListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_live_list, root, attachToRoot, component));
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  public static ItemLiveListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ((ItemLiveListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_live_list, null, false, component));
  }

  /**
   * Expects a view inflated from item_live_list, because the result is cast to this type.
   */
  public static ItemLiveListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveListBinding bind(View view, Object component) {
    return (ItemLiveListBinding)bind(component, view, R.layout.item_live_list);
  }
}

/*
 * Declares the binding type for the item_home_live layout and holds the Live model shown in it. A
 * subclass constructor passes in seven views, which are exposed as public final fields. mLive is
 * read through getLive, and setLive is left abstract for the subclass. The static inflate and bind
 * methods resolve R.layout.item_home_live, using DataBindingUtil's default component unless one is
 * passed in.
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

public abstract class ItemHomeLiveBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RelativeLayout imgAvatarChannel;

  public final ConstraintLayout itemContent;

  public final TextView txtHostName;

  public final TextView txtLiveDescription;

  public final TextView txtLiveTitle;

  public final TextView txtStatus;

  /**
   * Protected and never assigned in this class; getLive returns it as is, so it stays null until a
   * subclass writes it.
   */
  protected Live mLive;

  /**
   * Views arrive in alphabetical field order; several share the TextView type, so a subclass that
   * passes two of them in swapped order still compiles but binds the wrong views.
   */
  public ItemHomeLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout imgAvatarChannel, ConstraintLayout itemContent,
      TextView txtHostName, TextView txtLiveDescription, TextView txtLiveTitle, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imgAvatarChannel = imgAvatarChannel;
    this.itemContent = itemContent;
    this.txtHostName = txtHostName;
    this.txtLiveDescription = txtLiveDescription;
    this.txtLiveTitle = txtLiveTitle;
    this.txtStatus = txtStatus;
  }

  /**
   * Implemented by a subclass; the base class only declares it and reads mLive back in getLive.
   */
  public abstract void setLive(Live live);

  public Live getLive() {
    return mLive;
  }

  public static ItemHomeLiveBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeLiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeLiveBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeLiveBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal creates the concrete binding for item_home_live, and attachToRoot decides
    // whether the result is added to root.
    return ViewDataBinding.<ItemHomeLiveBinding>inflateInternal(inflater, R.layout.item_home_live, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemHomeLiveBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attach set to false, the inflated root is returned unattached.
    return ViewDataBinding.<ItemHomeLiveBinding>inflateInternal(inflater, R.layout.item_home_live, null, false, component);
  }

  @Deprecated
  public static ItemHomeLiveBinding bind(View view, Object component) {
    // Binds to a view that already exists; the cast holds only if the view was inflated from
    // item_home_live.
    return (ItemHomeLiveBinding)bind(component, view, R.layout.item_home_live);
  }
}

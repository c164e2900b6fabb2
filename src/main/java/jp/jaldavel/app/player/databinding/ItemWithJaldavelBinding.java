/*
 * Holds the single image view of the item_with_jaldavel layout and offers the static inflate and
 * bind entry points for that layout. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * inflateInternal or the base bind with the layout id.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Binding for R.layout.item_with_jaldavel. It has no data variables, only the imgWithJaldavel view.
 */
public abstract class ItemWithJaldavelBinding extends ViewDataBinding {
  public final ImageView imgWithJaldavel;

  public ItemWithJaldavelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgWithJaldavel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWithJaldavel = imgWithJaldavel;
  }

  public static ItemWithJaldavelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithJaldavelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Attaches the inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<ItemWithJaldavelBinding>inflateInternal(inflater, R.layout.item_with_jaldavel, root, attachToRoot, component);
  }

  public static ItemWithJaldavelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithJaldavelBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemWithJaldavelBinding>inflateInternal(inflater, R.layout.item_with_jaldavel, null, false, component);
  }

  public static ItemWithJaldavelBinding bind(View view) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from R.layout.item_with_jaldavel.
   */
  @Deprecated
  public static ItemWithJaldavelBinding bind(View view, Object component) {
    return (ItemWithJaldavelBinding)bind(component, view, R.layout.item_with_jaldavel);
  }
}

/*
 * Declares the typed view holder for the item_user_block layout: an unblock button text view, a
 * circular avatar and a username text view, with a User variable named userBlock that a subclass
 * binds. The static inflate and bind overloads all lead to the item_user_block layout, and the
 * ones without a component fill in DataBindingUtil's default.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.User;

public abstract class ItemUserBlockBinding extends ViewDataBinding {
  public final TextView btnUnblock;

  public final CircleImageView ivAvatar;

  public final TextView tvUsername;

  /**
   * Written only through the subclass's setUserBlock; null until then.
   */
  protected User mUserBlock;

  public ItemUserBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnUnblock, CircleImageView ivAvatar, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnblock = btnUnblock;
    this.ivAvatar = ivAvatar;
    this.tvUsername = tvUsername;
  }

  public abstract void setUserBlock(User userBlock);

  public User getUserBlock() {
    return mUserBlock;
  }

  public static ItemUserBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ItemUserBlockBinding>inflateInternal(inflater, R.layout.item_user_block, root, attachToRoot, component);
  }

  public static ItemUserBlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBlockBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemUserBlockBinding>inflateInternal(inflater, R.layout.item_user_block, null, false, component);
  }

  public static ItemUserBlockBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBlockBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from item_user_block.
    return (ItemUserBlockBinding)bind(component, view, R.layout.item_user_block);
  }
}

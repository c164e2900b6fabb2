/*
 * Declares the views of a hash-tag suggestion row (a divider, the item container and two text
 * views) together with the HashTag shown in it. The short inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to the overloads that take a component. Those
 * overloads inflate or bind the item_suggest_hash_tag layout. A subclass implements setHashTag and
 * writes mHashTag, which getHashTag returns.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.HashTag;

public abstract class ItemSuggestHashTagBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final TextView tvHash;

  @NonNull
  public final TextView tvHashTag;

  /**
   * Holds the tag last passed to setHashTag; it is null until one is set.
   */
  protected HashTag mHashTag;

  /**
   * The local field count goes to ViewDataBinding, and the view arguments are kept as-is in the
   * final fields.
   */
  public ItemSuggestHashTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout itemContent, TextView tvHash, TextView tvHashTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.itemContent = itemContent;
    this.tvHash = tvHash;
    this.tvHashTag = tvHashTag;
  }

  public abstract void setHashTag(@Nullable HashTag hashTag);

  @Nullable
  public HashTag getHashTag() {
    return mHashTag;
  }

  @NonNull
  public static ItemSuggestHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSuggestHashTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSuggestHashTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSuggestHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemSuggestHashTagBinding>inflateInternal(inflater, R.layout.item_suggest_hash_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSuggestHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view comes back detached.
    return ViewDataBinding.<ItemSuggestHashTagBinding>inflateInternal(inflater, R.layout.item_suggest_hash_tag, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSuggestHashTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout id and casts the result to this type.
    return (ItemSuggestHashTagBinding)bind(component, view, R.layout.item_suggest_hash_tag);
  }
}

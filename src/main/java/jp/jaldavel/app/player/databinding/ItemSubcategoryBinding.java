/*
 * Declares the binding type for the item_subcategory layout. It holds the root FrameLayout and the
 * two bound variables, a SubCategory and a position, whose setters a subclass implements. The
 * static inflate and bind methods all resolve through ViewDataBinding to a concrete binding for
 * that layout, using the default component when none is given.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.SubCategory;

public abstract class ItemSubcategoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemContent;

  /**
   * Set only by a subclass's setSubcategory; the getter below returns it and may return null.
   */
  protected SubCategory mSubcategory;

  protected Integer mPosition;

  /**
   * The local field count is passed straight to ViewDataBinding, and the root view comes from the
   * subclass's mapped bindings.
   */
  public ItemSubcategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
  }

  public abstract void setSubcategory(@Nullable SubCategory subcategory);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public SubCategory getSubcategory() {
    return mSubcategory;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated view to this binding type; attachToRoot is applied only when
    // a root is given.
    return ViewDataBinding.<ItemSubcategoryBinding>inflateInternal(inflater, R.layout.item_subcategory, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubcategoryBinding>inflateInternal(inflater, R.layout.item_subcategory, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from item_subcategory.
   */
  public static ItemSubcategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubcategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so a view from another layout fails here rather than later.
    return (ItemSubcategoryBinding)bind(component, view, R.layout.item_subcategory);
  }
}

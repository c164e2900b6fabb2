/*
 * Holds the view references and the category variable for the item_category layout, and offers
 * static factories that create or attach an instance. Each inflate or bind overload without a
 * component fetches DataBindingUtil's default component and passes it to the overload that takes
 * one. That overload calls into ViewDataBinding with R.layout.item_category.
 * ItemCategoryBindingImpl supplies setCategory and does the actual view updates.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Category;

public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSubcategory;

  /**
   * Last category given to setCategory and returned by getCategory; it may be null.
   */
  protected Category mCategory;

  public ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSubcategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSubcategory = rvSubcategory;
  }

  /**
   * ItemCategoryBindingImpl stores the value in mCategory, marks it dirty and requests a rebind.
   */
  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated view is not added to any
    // group.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view under R.layout.item_category and casts the
    // result to ItemCategoryBinding.
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}

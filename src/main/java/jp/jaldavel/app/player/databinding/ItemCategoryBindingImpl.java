/*
 * Binds a Category to the item_category row by writing the category's name into the TextView at
 * slot 1 on each rebind. It keeps the category and a bit mask of pending changes. setCategory and
 * invalidateAll set bits under the object's lock and request a rebind. executeBindings later
 * copies and clears the mask under the same lock, and rewrites the text only when a relevant bit
 * was set. The RecyclerView at slot 2 is handed to the base class and is not touched here.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Category;

public class ItemCategoryBindingImpl extends ItemCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps the RecyclerView's id to slot 2 of the array built by mapBindings; slots 0 and 1 are
    // the root and the name view.
    sViewsWithIds.put(R.id.rv_subcategory, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root LinearLayout, 1 the name TextView, 2 the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 0x1 marks a category change and 0x2 a full refresh. mDirtyFlags starts at -1, with every
   * bit set, until the constructor's invalidateAll replaces it with 0x2.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending category bit is dropped; 0x2 alone still passes
        // the 0x3 mask in executeBindings, so the name is rewritten anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 5 is accepted; any other id returns false and leaves the binding unchanged.
    if (5 == variableId) {
      setCategory((Category) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCategory(@Nullable Category Category) {
    this.mCategory = Category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 5 matches the id accepted in setVariable.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and resetting inside the lock means a setter that runs during the rebind sets a
      // fresh bit that survives to the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Category category = mCategory;
    java.lang.String categoryName = null;

    // The 0x3 mask covers a category change or a full refresh. Example: after only invalidateAll,
    // dirtyFlags is 0x2, and 0x2 & 0x3 is non-zero.
    if ((dirtyFlags & 0x3L) != 0) {



        if (category != null) {
          // read category.name
          categoryName = category.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null category leaves categoryName null, and that null is passed on to the TextView.
        TextViewBindingAdapter.setText(this.mboundView1, categoryName);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): category
      flag 1 (0x2L): null
  flag mapping end*/
}

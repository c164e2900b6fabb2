/*
 * Concrete binding for the chapter title row. It resolves the root ConstraintLayout, the chapter
 * name text and the divider from the inflated hierarchy, and tracks pending work in a dirty-flag
 * word. No view in this layout reads the chapter, so setChapter only stores it and executeBindings
 * just clears the flags that invalidateAll set.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Chapter;

public class ItemChapterTitleBindingImpl extends ItemChapterTitleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns id-bearing views to slots in the bindings array: the name text to slot 1 and the
   * divider to slot 2. Slot 0 is the root, which is why three slots are requested from
   * mapBindings.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_chapter_name, 1);
    sViewsWithIds.put(R.id.divider, 2);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * All bits start set, so hasPendingBindings reports work even before invalidateAll resets the
   * word to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemChapterTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemChapterTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setChapter((Chapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChapter(Chapter Chapter) {
    // Sets no dirty bit and requests no rebind, because nothing displayed depends on the chapter.
    this.mChapter = Chapter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing is bound in this layout; only clear the dirty flags
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}

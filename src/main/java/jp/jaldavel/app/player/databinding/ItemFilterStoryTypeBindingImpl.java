/*
 * Concrete binding for a story-type filter row whose check icon and bold name follow the selected
 * flag of the bound StoryCountByFilterType. Setting the filter type, through setFilterType or
 * through setVariable with id 15, records dirty bit 0x1, notifies property listeners and requests
 * a rebind. executeBindings later consumes the flags and updates the views in one pass.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.model.StoryCountByFilterType;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemFilterStoryTypeBindingImpl extends ItemFilterStoryTypeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;

  public ItemFilterStoryTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: the root container in 0, the icon in 1 and the name text in 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemFilterStoryTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.content.setTag(null);
    this.ivCheck.setTag(null);
    this.tvStoryTypeName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces the next executeBindings to refresh every view even when no variable
        // changed.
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
    if (15 == variableId) {
      setFilterType((StoryCountByFilterType) variable);
    }
    else {
      // Unknown variable ids are rejected with false and change nothing.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFilterType(StoryCountByFilterType FilterType) {
    this.mFilterType = FilterType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int filterTypeViewVISIBLEViewGONE = 0;
    boolean filterTypeSelected = false;
    StoryCountByFilterType filterType = mFilterType;

    // Mask 0x3 covers both a changed filter type (0x1) and a full invalidate (0x2). When neither
    // is set, the views keep their current state.
    if ((dirtyFlags & 0x3L) != 0) {

        if (filterType != null) {
          // read FilterType.selected
          filterTypeSelected = filterType.isSelected();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(filterTypeSelected) {
                  dirtyFlags |= 0x8L;
          }
          else {
                  dirtyFlags |= 0x4L;
          }
        }

        // read FilterType.selected ? View.VISIBLE : View.GONE
        filterTypeViewVISIBLEViewGONE = ((filterTypeSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: a selected type yields VISIBLE for the icon and bold name text, while an unselected
    // or null one yields GONE and regular text.
    if ((dirtyFlags & 0x3L) != 0) {

      this.ivCheck.setVisibility(filterTypeViewVISIBLEViewGONE);
      BindingAdapterKt.isBold(this.tvStoryTypeName, filterTypeSelected);
    }
  }

}

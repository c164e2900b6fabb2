/*
 * Concrete binding for a month filter row that shows whether a month is selected. setFilterMonth
 * stores the value, sets dirty bit 0x1 and schedules a rebind. executeBindings then takes and
 * clears the flags under the lock. If bit 0x1 or the full-rebind bit 0x2 is set, it shows the
 * check icon and bolds both texts for a selected month; otherwise it hides the icon and leaves the
 * text normal.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.model.StoryCountByMonth;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemFilterMonthBindingImpl extends ItemFilterMonthBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view ids are mapped, so all four views are located through their binding tags, which the
   * constructor then clears with setTag(null).
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;

  public ItemFilterMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemFilterMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: tvCount comes from slot 3 and tvMonth from slot 2.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.content.setTag(null);
    this.ivCheck.setTag(null);
    this.tvCount.setTag(null);
    this.tvMonth.setTag(null);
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
    if (14 == variableId) {
      setFilterMonth((StoryCountByMonth) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFilterMonth(StoryCountByMonth FilterMonth) {
    this.mFilterMonth = FilterMonth;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners registered on this binding for variable id 14, the same id that
    // setVariable accepts.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing inside the lock means a set that arrives mid-bind marks new work instead
    // of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int filterMonthViewVISIBLEViewGONE = 0;
    boolean filterMonthSelected = false;
    StoryCountByMonth filterMonth = mFilterMonth;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null filter month leaves selected false, so the row renders as unselected: the icon is
        // GONE and the text is plain.
        if (filterMonth != null) {
          // read FilterMonth.selected
          filterMonthSelected = filterMonth.isSelected();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(filterMonthSelected) {
                  dirtyFlags |= 0x8L;
          }
          else {
                  dirtyFlags |= 0x4L;
          }
        }

        // read FilterMonth.selected ? View.VISIBLE : View.GONE
        filterMonthViewVISIBLEViewGONE = ((filterMonthSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.ivCheck.setVisibility(filterMonthViewVISIBLEViewGONE);
      BindingAdapterKt.isBold(this.tvCount, filterMonthSelected);
      BindingAdapterKt.isBold(this.tvMonth, filterMonthSelected);
    }
  }

}

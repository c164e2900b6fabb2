/*
 * Binds a TipItem's price string into tvPrice through setFormattedStringCurrency; no other view
 * gets a bound value. Construction maps the five views, clears the tags of the root and tvPrice,
 * and queues a full rebind. setTipItem sets the item bit and schedules a rebind, and
 * executeBindings takes and clears the dirty flags under the lock before formatting the price.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.TipItem;

public class ItemTipBindingImpl extends ItemTipBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_tip, 2);
    sViewsWithIds.put(R.id.tv_selected_price, 3);
    // Slots 2 to 4 are found by ID; slot 0 is the root and slot 1 is tvPrice, both located through
    // their layout tags, which the constructor then clears.
    sViewsWithIds.put(R.id.iv_selector, 4);
  }

  public ItemTipBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
    );
    this.clTipItem.setTag(null);
    this.tvPrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only this variable id is accepted; it matches the id sent by notifyPropertyChanged in
    // setTipItem, and any other id returns false.
    if (53 == variableId) {
      setTipItem((TipItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTipItem(TipItem TipItem) {
    this.mTipItem = TipItem;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.jaldavel.app.player.model.TipItem tipItem = mTipItem;
    java.lang.String tipItemPrice = null;
    // Either the tipItem bit or the full-rebind bit triggers the update, for example 0x1 after
    // setTipItem or 0x2 from invalidateAll.
    long bindingRowCount = dirtyFlags & 0x3L;

    if (bindingRowCount != 0) {
      // With no item the price stays null, and setFormattedStringCurrency still receives that
      // null.
      if (tipItem != null) {
        tipItemPrice = tipItem.getPrice();
      }
    }
    if (bindingRowCount != 0) {
      jp.jaldavel.app.player.utils.BindingAdapterKt.setFormattedStringCurrency(this.tvPrice, tipItemPrice);
    }
  }

  // dirty flags: 0x1 = tipItem changed, 0x2 = full rebind requested
  private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a CountUnread value to tvNotificationUnreadTotal through
 * BindingAdapterKt.setTotalNotification. setCountUnread stores the model, sets bit 0x1 in
 * mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears those bits under the instance lock, then calls the adapter if either bit was set. The
 * other views are looked up by id and never written.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class ItemOfficeNotificationBindingImpl extends ItemOfficeNotificationBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the array that mapBindings fills. Slot 0 (the root) and slot 1
    // (tvNotificationUnreadTotal) are missing here, and those are the two views whose tags the
    // constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_navigation, 2);
    sViewsWithIds.put(R.id.iv_icon_title, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemOfficeNotificationBindingImpl(@Nullable  androidx.databinding.DataBindingComponent bindingComponent, @NonNull  View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemOfficeNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvNotificationUnreadTotal.setTag(null);
    setRootTag(root);
    // Forces a first full bind, so the adapter runs even if setCountUnread is never called; in
    // that case it receives null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment replaces the all-ones starting value with only the full-rebind bit.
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
    // This is the same id that setCountUnread reports to notifyPropertyChanged. Any other id
    // leaves the binding unchanged and returns false.
    if (13 == variableId) {
      setCountUnread((jp.jaldavel.app.player.model.CountUnread) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCountUnread(@Nullable jp.jaldavel.app.player.model.CountUnread CountUnread) {
    this.mCountUnread = CountUnread;
    synchronized(this) {
      // OR keeps a pending 0x2, so a model set before the first bind does not shrink that bind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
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
      // Flags are read and reset under one lock, so a setter that runs during this pass sets a
      // fresh bit instead of losing its change.
      mDirtyFlags = 0;
    }
    jp.jaldavel.app.player.model.CountUnread countUnread = mCountUnread;

    // 0x3 covers both bits. A model change (0x1) or an invalidateAll (0x2) each lead to the
    // adapter call.
    if ((dirtyFlags & 0x3L) != 0) {
      jp.jaldavel.app.player.utils.BindingAdapterKt.setTotalNotification(this.tvNotificationUnreadTotal, countUnread);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): countUnread
      flag 1 (0x2L): null
    flag mapping end*/
}

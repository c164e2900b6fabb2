/*
 * Binds an OfficialInfo to two text views: its title goes into tvTitle, and its published value is
 * formatted into tvDate by ViewBindingsKt.bindIsoDateTime. setNotice sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings clears them and reads both fields from the model
 * only when one of those bits was set. imgIcon and layoutContent are resolved by id but receive no
 * values.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class ItemOfficialNoticeDetailBindingImpl extends ItemOfficialNoticeDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slots 3 and 4 are found by id. Slots 0, 1 and 2 (root, tvTitle, tvDate) are the views
    // whose tags the constructor clears.
    sViewsWithIds.put(R.id.layout_content, 3);
    sViewsWithIds.put(R.id.img_icon, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemOfficialNoticeDetailBindingImpl(@Nullable  androidx.databinding.DataBindingComponent bindingComponent, @NonNull  View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemOfficialNoticeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base-class parameter order, so slot 4 comes first. Swapping any of them
    // would put the wrong view into a field or fail the cast.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDate.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Schedules an initial bind so both text views are set even when no notice is ever supplied.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Matches the id that setNotice passes to notifyPropertyChanged; for other ids the method
    // returns false and does nothing.
    if (39 == variableId) {
      setNotice((jp.jaldavel.app.player.model.OfficialInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotice(@Nullable jp.jaldavel.app.player.model.OfficialInfo Notice) {
    this.mNotice = Notice;
    synchronized(this) {
      // OR rather than assignment, so a pending full rebind (0x2) is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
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
      // Taking and zeroing the flags together under the lock means a setNotice during this pass
      // starts a new rebind.
      mDirtyFlags = 0;
    }
    java.lang.String notiTitle = null;
    java.lang.String date = null;
    jp.jaldavel.app.player.model.OfficialInfo notice = mNotice;

    if ((dirtyFlags & 0x3L) != 0) {
                // With a null notice, both strings stay null, so the title is cleared and
                // bindIsoDateTime receives null.
                if (notice != null) {
                    // read notice.title
                    notiTitle = notice.getTitle();
                    // read notice.published
                    date = notice.getPublished();
                }
    }
    // Same mask as the read above. For example, after setNotice the flags are 0x1, and 0x1 & 0x3
    // is nonzero, so both views are updated.
    if ((dirtyFlags & 0x3L) != 0) {
      jp.jaldavel.app.core.utils.ViewBindingsKt.bindIsoDateTime(this.tvDate, date);
      this.tvTitle.setText(notiTitle);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): notice
      flag 1 (0x2L): null
    flag mapping end*/
}

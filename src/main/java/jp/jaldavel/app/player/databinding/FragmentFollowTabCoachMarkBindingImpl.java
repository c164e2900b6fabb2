/*
 * Fills the coach-mark binding's fields by looking up the layout's views once, then keeps an
 * almost empty rebind cycle. The static id table tells ViewDataBinding.mapBindings which array
 * slot each view with an id goes to, and the private constructor casts those slots into the
 * parent's fields. The layout has no variables or observed fields. So invalidateAll only sets one
 * dirty bit and schedules a rebind, hasPendingBindings reports that bit, and executeBindings
 * clears it.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class FragmentFollowTabCoachMarkBindingImpl extends FragmentFollowTabCoachMarkBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is kept for the root, so the seven ids take slots 1 to 7.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_agreement_contents, 1);
    sViewsWithIds.put(R.id.iv_channel_detail_coach_mark, 2);
    sViewsWithIds.put(R.id.tv_channel_detail_coach_mark, 3);
    sViewsWithIds.put(R.id.iv_coach_mark, 4);
    sViewsWithIds.put(R.id.iv_story_detail_coach_mark, 5);
    sViewsWithIds.put(R.id.tv_story_detail_coach_mark, 6);
    sViewsWithIds.put(R.id.tv_follow_coach_mark_close_btn, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentFollowTabCoachMarkBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 8 covers slot 0 for the root plus slots 1 to 7 from the table, so the count and the
    // table must change together.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentFollowTabCoachMarkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: slot 2 goes first as
    // ivChannelDetailCoachMark, and slot 1 goes fourth as layoutAgreementContents.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping is done; setRootTag then records this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

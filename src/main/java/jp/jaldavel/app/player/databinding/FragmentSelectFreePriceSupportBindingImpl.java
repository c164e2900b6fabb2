/*
 * Concrete binding for the price picker layout. It maps the inflated tree once into an array
 * indexed by the slot numbers in sViewsWithIds, passes the typed views to the parent constructor,
 * and afterwards tracks only a dirty flag. With no variables or observed fields, executeBindings
 * has nothing to copy into views and only clears that flag.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class FragmentSelectFreePriceSupportBindingImpl extends FragmentSelectFreePriceSupportBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each slot number decides where a view lands in the bindings array; slot 0 holds the root
    // layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.picker, 1);
    sViewsWithIds.put(R.id.ll_btn, 2);
    sViewsWithIds.put(R.id.btn_cancel, 3);
    sViewsWithIds.put(R.id.btn_set_free_support, 4);
  }
  private final RelativeLayout mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentSelectFreePriceSupportBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the array size: the root at index 0 plus the four ids mapped to 1 through 4 above.
    // Adding an id needs both a new slot and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentSelectFreePriceSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, because nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[2]
        , (NumberPicker) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag, then setRootTag marks the root as belonging to this binding, so a
    // later bind on the same view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The binding starts dirty, so hasPendingBindings is true until the first executeBindings.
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
  public boolean setVariable(int variableId, Object variable)  {
    // No variable is stored, and any id gets true back.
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
}

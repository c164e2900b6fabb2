/*
 * Concrete binding for the password layout. The constructor gathers the root, the included toolbar
 * and nine views with ids from the inflated tree into slots, passes them to the abstract parent in
 * its parameter order, and marks everything dirty. A single long of dirty bits, guarded by this
 * object's lock, records full invalidation and toolbar changes; executeBindings clears it and only
 * forwards to the toolbar binding, since no view here is bound by expression. setViewModel keeps
 * the reference without dirtying or rebinding.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.jaldavel.app.player.R;

public class FragmentEditPasswordBindingImpl extends FragmentEditPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven slots: 0 is the root, 1 the included toolbar under the root's slot 0, and 2 to 10 the
    // views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_setting_default"},
        new int[] {1},
        new int[] {R.layout.toolbar_setting_default});
    // Slot numbers here must match the indexes the private constructor reads, e.g.
    // R.id.btn_reset_link goes to slot 10 and then to btnResetLink.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_current_password_title, 2);
    sViewsWithIds.put(R.id.edt_current_password, 3);
    sViewsWithIds.put(R.id.tv_error_current_password, 4);
    sViewsWithIds.put(R.id.tv_new_password_title, 5);
    sViewsWithIds.put(R.id.edt_new_password, 6);
    sViewsWithIds.put(R.id.edt_confirm_password, 7);
    sViewsWithIds.put(R.id.tv_error_new_password, 8);
    sViewsWithIds.put(R.id.tv_forgot_password, 9);
    sViewsWithIds.put(R.id.btn_reset_link, 10);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentEditPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings runs inside the this(...) call because the private constructor needs the
    // finished array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentEditPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not the slot order, so the first one is slot
    // 10 and the toolbar is slot 1; the 1 before them is the one observed local field, the
    // toolbar.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[10]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[6]
        , (ToolbarSettingDefaultBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root.
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Called last so the first pass binds everything, including the toolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit, and 0x1 is set by toolbar changes.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The toolbar's pending work makes this binding pending as well.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 58: view model variable id
    if (58 == variableId) {
      setViewModel((jp.jaldavel.app.player.ui.setting.password.EditPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable jp.jaldavel.app.player.ui.setting.password.EditPasswordViewModel ViewModel) {
    // Only stores the reference; executeBindings never reads it, and no rebind is scheduled.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included toolbar on the same lifecycle owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarSettingDefaultBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarSettingDefaultBinding Toolbar, int fieldId) {
    // Only field id 0 marks this binding dirty; other ids return false as unhandled.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Cleared before executeBindingsOn, so a change that arrives meanwhile sets a bit again and
      // is bound on a later pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the job settings layout. It locates the root, the RecyclerView and the included toolbar
 * through mapBindings, and the toolbar binding is its one observed local field. No view takes a
 * binding expression, so executeBindings clears the dirty bits and runs the toolbar binding.
 * Invalidation, pending checks and the lifecycle owner are passed on to the toolbar.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.jaldavel.app.player.R;

public class FragmentJobBindingImpl extends FragmentJobBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: slot 0 is the root ConstraintLayout, which includes toolbar_setting_default
    // into slot 1, and slot 2 is the RecyclerView found by its id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"toolbar_setting_default"}, new int[] {1}, new int[] {R.layout.toolbar_setting_default});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_job, 2);
  }

  private final ConstraintLayout mboundView0;

  public FragmentJobBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, covering the toolbar at localFieldId 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (jp.jaldavel.app.player.databinding.ToolbarSettingDefaultBinding) bindings[1]
        );
    // The root is kept as a private field and its tag is cleared so mapBindings' marker does not
    // stay on it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the invalidate bit from the flag mapping; any nonzero value makes
      // hasPendingBindings true until the next pass.
      mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 58 is the view model; any other id returns false.
    if (58 == variableId) {
      setViewModel((jp.jaldavel.app.player.ui.setting.job.JobViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(jp.jaldavel.app.player.ui.setting.job.JobViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarSettingDefaultBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarSettingDefaultBinding Toolbar, int fieldId) {
    // A whole-object change (fieldId 0) of the toolbar sets bit 0x1 and returns true; other ids
    // return false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the bits under the lock is the whole local pass, since no view here reads a
    // variable.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 2 (0x4L): null
  flag mapping end*/
}

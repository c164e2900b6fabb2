/*
 * Binds the live list layout to a LiveListViewModel and keeps the scroll-up button visible only
 * while the view model's scrollUpVisible observable holds true. Construction maps the view tree
 * into a five-slot array, passes the slots to the superclass, marks everything dirty and requests
 * a rebind. Setting a view model, or a change in that observable, sets bits in mDirtyFlags.
 * executeBindings then takes and clears those bits under the lock and updates the button. The
 * included toolbar binding is invalidated, given the lifecycle owner and executed along with this
 * one.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.jaldavel.app.player.R;

public class FragmentLiveListBindingImpl extends FragmentLiveListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots of the mapped array: 0 is the refresh layout (root), 1 the constraint layout, 2 the
    // scroll-up button, 3 the included toolbar inside slot 1, and 4 the list.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
      new String[] {"toolbar_default"},
      new int[] {3},
      new int[] {R.layout.toolbar_default});
    sViewsWithIds = new SparseIntArray();
    // The list is found by its id and placed in slot 4.
    sViewsWithIds.put(R.id.rv_live, 4);
  }
  
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  @SuppressWarnings("unchecked")
  public FragmentLiveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentLiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots: 0 for the toolbar binding and 1 for viewModel.scrollUpVisible, matching
    // the cases in onFieldChange.
    super(bindingComponent, root, 2
      , (android.widget.LinearLayout) bindings[2]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (jp.jaldavel.app.player.databinding.ToolbarDefaultBinding) bindings[3]
      );
    this.btnScrollUp.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.refreshLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is assigned, not OR-ed, and it lies inside the 0xe mask, so the next pass
        // recomputes the button's visibility even when there is no view model.
        mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work if either this binding or the toolbar still has unapplied changes.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the view model variable is accepted; for any other id, false tells the caller that
    // nothing was set.
    if (58 == variableId) {
      setViewModel((jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 marks a new view model, so the next pass re-reads and re-registers its
      // scrollUpVisible field.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so that the toolbar's observers follow the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarDefaultBinding) object, fieldId);
      case 1 :
        return onChangeViewModelScrollUpVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarDefaultBinding Toolbar, int fieldId) {
    // Only field id 0, a change to the whole object, marks the toolbar dirty; returning true asks
    // the framework to rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelScrollUpVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollUpVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared under the lock, so changes that arrive while this pass
      // runs stay set for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelScrollUpVisible = null;
    jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelScrollUpVisible = false;
    java.lang.Boolean viewModelScrollUpVisibleGet = null;
    int buttonBtnScrollUpVIEWVISIBLEViewModelScrollUpVisibleGetVIEWGONE = 0;

    // 0xe covers bits 1 to 3: a changed observable, a new view model, or a full invalidation. A
    // toolbar-only change (0x1) skips this block.
    if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.scrollUpVisible
                    viewModelScrollUpVisible = viewModel.getScrollUpVisible();
                }
                // Re-points slot 1 at the current observable, or at nothing when there is no view
                // model, so the old view model's field stops triggering rebinds.
                updateRegistration(1, viewModelScrollUpVisible);


                if (viewModelScrollUpVisible != null) {
                    // read viewModel.scrollUpVisible.get()
                    viewModelScrollUpVisibleGet = viewModelScrollUpVisible.get();
                }
        // safeUnbox maps null to false, so a missing view model or an unset value gives GONE; only
        // true gives VISIBLE.
        androidxDatabindingViewDataBindingSafeUnboxViewModelScrollUpVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScrollUpVisibleGet);
        if((dirtyFlags & 0xeL) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelScrollUpVisible) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollUpVisible.get()) ? View.VISIBLE : View.GONE
        buttonBtnScrollUpVIEWVISIBLEViewModelScrollUpVisibleGetVIEWGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelScrollUpVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.btnScrollUp.setVisibility(buttonBtnScrollUpVIEWVISIBLEViewModelScrollUpVisibleGetVIEWGONE);
    }
    // The toolbar's pending bindings run on every pass, whatever the flags above say.
    executeBindingsOn(toolbar);
  }
  /**
   * Starts with every bit set, so everything counts as dirty until the constructor's invalidateAll
   * overwrites the value.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): viewModel.scrollUpVisible
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
      flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollUpVisible.get()) ? View.VISIBLE : View.GONE
      flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scrollUpVisible.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

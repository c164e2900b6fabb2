/*
 * Concrete panel binding that binds no data. It locates the single ComposeView, marks itself
 * dirty, and its rebind only clears that mark. synchronized(this) keeps the flag reads and writes
 * in invalidateAll, hasPendingBindings and executeBindings from interleaving.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentPlayingStoryPanelBindingImpl extends FragmentPlayingStoryPanelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts at -1, which has every bit set, so the binding reports pending work before
   * invalidateAll narrows the flag to 1.
   */
  private long mDirtyFlags = -1;

  public FragmentPlayingStoryPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the tagged views under root into an array of length 1; with no includes
    // and no id map, index 0 holds the ComposeView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentPlayingStoryPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ComposeView) bindings[0]);
    // Clears the tag that mapBindings read. setRootTag then links root to this instance, so
    // DataBindingUtil.getBinding(root) can find it.
    this.fragmentPlayingStoryPanelComposeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // requestRebind schedules executeBindings for a later frame rather than running it at once.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is registered and no change can trigger a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the only work done, and it is what makes hasPendingBindings return
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
}

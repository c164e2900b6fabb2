/*
 * Concrete binding for the email-sent screen. The constructor maps the tree into a seven-slot
 * array, casts each slot to the parent's field types, binds the toolbar slot as its own
 * ToolbarLogoBinding, and registers the root. setVariable routes id 58 to setViewModel.
 * executeBindings only clears mDirtyFlags, so no view is written from the model here.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.authentication.emailconfirmation.SendEmailSuccessViewModel;

public class FragmentSendEmailSuccessBindingImpl extends FragmentSendEmailSuccessBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_sub_title, 2);
    sViewsWithIds.put(R.id.tv_description, 3);
    sViewsWithIds.put(R.id.tv_not_receive_email, 4);
    sViewsWithIds.put(R.id.btn_click_here, 5);
    sViewsWithIds.put(R.id.btn_open_email_app, 6);
  }
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentSendEmailSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 slots: the root at 0 and the six ids mapped to 1 through 6 above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentSendEmailSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the parent's parameters; for example, slot 5 (btn_click_here)
    // becomes btnClickHere and slot 2 (tv_sub_title) becomes tvSubTitle. A null slot 1 leaves
    // toolbar null instead of calling ToolbarLogoBinding.bind.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , bindings[1] != null ? ToolbarLogoBinding.bind((View) bindings[1]) : null
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Sets a nonzero flag, so hasPendingBindings reports true until executeBindings clears
          // it.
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
    // 58 is the binding variable id of viewModel
    if (58 == variableId) {
      setViewModel((SendEmailSuccessViewModel) variable);
    }
    else {
      // Any other id is reported as not handled.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(SendEmailSuccessViewModel ViewModel) {
    // Only stores the model; it raises no flag and requests no rebind.
    this.mViewModel = ViewModel;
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

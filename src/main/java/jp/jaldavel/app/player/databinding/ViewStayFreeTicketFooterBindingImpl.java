/*
 * Implements the footer binding: it maps the layout's five views into an array, keeps typed
 * references, and turns property changes into updates of the footer's bottom margin, status icon
 * and two text views. Each setter ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits under the lock and updates only the views
 * whose mask overlaps them. invalidateAll sets bit 0x20, which every mask includes, so the first
 * pass after construction writes all four targets.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class ViewStayFreeTicketFooterBindingImpl extends ViewStayFreeTicketFooterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only the explanation icon has an id entry, in slot 4. Slot 0 is the root FrameLayout, and
    // slots 1 to 3 are views without ids, held in the private mboundView fields.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_stay_free_ticket_explanation, 4);
  }
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ViewStayFreeTicketFooterBindingImpl(@Nullable
      androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewStayFreeTicketFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the view model, whose changes arrive through
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[0]
        );
    this.layoutStayFreeTicketFooter.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x20 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
    // Routes a variable by its numeric id to the typed setter; any other id leaves state unchanged
    // and returns false. A value of the wrong type fails the cast with a ClassCastException.
    if (52 == variableId) {
      setTicketCount((java.lang.String) variable);
    }
    else if (21 == variableId) {
      setIsHavingTicket((java.lang.Boolean) variable);
    }
    else if (16 == variableId) {
      setFooterMessage((java.lang.String) variable);
    }
    else if (25 == variableId) {
      setIsMiniPlayerVisible((java.lang.Boolean) variable);
    }
    else if (58 == variableId) {
      setViewModel((jp.jaldavel.app.player.ui.main.StayFreeTicketFooterViewVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTicketCount(@Nullable java.lang.String TicketCount) {
    this.mTicketCount = TicketCount;
    synchronized(this) {
      // Bit 0x2 selects only the mboundView2 text update: 0x2 & 0x22 is non-zero, while the masks
      // 0x30, 0x24 and 0x28 give zero.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
  public void setIsHavingTicket(@Nullable java.lang.Boolean IsHavingTicket) {
    this.mIsHavingTicket = IsHavingTicket;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  public void setFooterMessage(@Nullable java.lang.String FooterMessage) {
    this.mFooterMessage = FooterMessage;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  public void setIsMiniPlayerVisible(@Nullable java.lang.Boolean IsMiniPlayerVisible) {
    this.mIsMiniPlayerVisible = IsMiniPlayerVisible;
    synchronized(this) {
      // Bit 0x10 falls only in mask 0x30, so just the bottom margin is recomputed.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.StayFreeTicketFooterViewVM ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((jp.jaldavel.app.player.ui.main.StayFreeTicketFooterViewVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(jp.jaldavel.app.player.ui.main.StayFreeTicketFooterViewVM ViewModel, int fieldId) {
    // Only field id 0 on the view model marks bit 0x1, and returning true reports that this
    // binding is affected; any other field id is ignored.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset under the lock, so a setter that runs during this pass
      // marks its bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ticketCount = mTicketCount;
    java.lang.Boolean isHavingTicket = mIsHavingTicket;
    java.lang.String footerMessage = mFooterMessage;
    java.lang.Boolean isMiniPlayerVisible = mIsMiniPlayerVisible;

    float layoutStayFreeTicketFooterBottomMarginAndroidDimenMin10dpLayoutStayFreeTicketFooterBottomMarginAndroidDimen0dp = 0f;
    boolean isMiniPlayerVisibleViewModelValue = false;

    if ((dirtyFlags & 0x30L) != 0) {



        // safeUnbox turns a null Boolean into false, so an unset visibility picks the _0dp margin,
        // while true picks _min10dp.
        isMiniPlayerVisibleViewModelValue = androidx.databinding.ViewDataBinding.safeUnbox(isMiniPlayerVisible);
        if((dirtyFlags & 0x30L) != 0) {
            if(isMiniPlayerVisibleViewModelValue) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


            // bottom margin depends on whether the mini player is visible
        layoutStayFreeTicketFooterBottomMarginAndroidDimenMin10dpLayoutStayFreeTicketFooterBottomMarginAndroidDimen0dp = isMiniPlayerVisibleViewModelValue ? layoutStayFreeTicketFooter.getResources().getDimension(R.dimen._min10dp) : layoutStayFreeTicketFooter.getResources().getDimension(R.dimen._0dp);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        jp.jaldavel.app.player.utils.BindingAdapterKt.setCustomMarginBottom(this.layoutStayFreeTicketFooter, layoutStayFreeTicketFooterBottomMarginAndroidDimenMin10dpLayoutStayFreeTicketFooterBottomMarginAndroidDimen0dp);
    }
    if ((dirtyFlags & 0x24L) != 0) {

        // Runs when bit 0x4 or 0x20 is set; the Boolean is passed to the adapter as is, possibly
        // null.
        jp.jaldavel.app.player.utils.BindingAdapterKt.setStayFreeTicketFooterIconStatus(this.mboundView1, isHavingTicket);
    }
    if ((dirtyFlags & 0x22L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ticketCount);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        // Runs for bit 0x8 or 0x20; a null footerMessage reaches the adapter unchanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, footerMessage);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): ticketCount
      flag 2 (0x4L): isHavingTicket
      flag 3 (0x8L): footerMessage
      flag 4 (0x10L): isMiniPlayerVisible
      flag 5 (0x20L): null
      flag 6 (0x40L): @dimen/_0dp
      flag 7 (0x80L): @dimen/_min10dp
    flag mapping end*/
}

/*
 * Keeps the like-tab layout's scroll buttons, empty panel and empty message in step with a
 * TabLikeViewModel. Setting the view model, or a change in one of its observed boolean fields,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits, re-reads only the fields whose bits are set, re-registers listeners on them and writes the
 * results to the views. Bit 0x10 stands for the view model and bit 0x20 for a full refresh, so
 * either one forces every field to be read again. Slots 0 to 3 hold the four observed fields, and
 * isEmptyLike is watched in two of them.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.library.tablike.TabLikeViewModel;

public class FragmentTabLikeBindingImpl extends FragmentTabLikeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, each with its slot in the bindings array;
        // mapBindings fills the other slots up to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.iv_empty, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Pending-change bits: 0x1 to 0x8 for the four observed field slots, 0x10 for the view model
     * and 0x20 for a full refresh. Starts with every bit set until the constructor's invalidateAll
     * call replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentTabLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout into an array of seven views, one for each slot index used in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTabLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives the base class four observable slots, matching the four
        // cases in onFieldChange; the views handed up are taken from fixed slots of the array.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the binding tags these views carried in the layout now that they have been
        // located.
        this.btnScrollDown.setTag(null);
        this.btnScrollUp.setTag(null);
        this.layoutEmpty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every view even if setViewModel
        // is never called; with no view model those views end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, dropping any field bits, because
                // 0x20 alone already matches every mask in executeBindings.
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
        // 58 is the only variable id this binding accepts, and setViewModel passes the same id to
        // notifyPropertyChanged; any other id leaves everything unchanged and returns false.
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.main.library.tablike.TabLikeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.library.tablike.TabLikeViewModel ViewModel) {
        // The field is stored before the bit is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask checked in executeBindings, so a new view model re-reads
            // all four fields and moves the listeners onto that model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable by the slot it was registered under in
        // executeBindings. A true result marks the change as relevant so a rebind follows; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmptyLike((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelScrollDownVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEmptyLike1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelScrollUpVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyLike(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptyLike, int fieldId) {
        // Only field id 0 counts as a change here; any other id is ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollDownVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollDownVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same observable as slot 0, but it has its own slot and bit, so the empty panel and the empty
     * message are each refreshed by their own mask.
     */
    private boolean onChangeViewModelIsEmptyLike1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptyLike, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollUpVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScrollUpVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabLikeViewModel viewModel = mViewModel;
        boolean viewModelIsEmptyLikeSafeUnbox = false;
        // Defaults for skipped branches; each is written only to a view whose mask matched, so a
        // skipped view keeps its current state.
        int viewModelScrollDownVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsEmptyLikeViewVISIBLEViewGONE = 0;
        int viewModelScrollUpVisibleViewVISIBLEViewGONE = 0;

        // Example: a change to scrollUpVisible alone sets 0x8. 0x8 & 0x3f is non-zero, but 0x8 &
        // 0x31, 0x32 and 0x34 are all zero, so only the 0x38 branch runs and only btnScrollUp is
        // updated below.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> viewModelIsEmptyLike = null;
                if (viewModel != null) {
                    // read viewModel.isEmptyLike
                    viewModelIsEmptyLike = viewModel.isEmptyLike();
                }
                // Moves the slot 0 listener to this field; a null field drops the listener, so a
                // missing view model triggers no further rebinds.
                updateRegistration(0, viewModelIsEmptyLike);
                // read viewModel.isEmptyLike.get()
                viewModelIsEmptyLikeSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsEmptyLike != null ? viewModelIsEmptyLike.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<Boolean> viewModelScrollDownVisible = null;
                if (viewModel != null) {
                    // read viewModel.scrollDownVisible
                    viewModelScrollDownVisible = viewModel.getScrollDownVisible();
                }
                updateRegistration(1, viewModelScrollDownVisible);
                // read viewModel.scrollDownVisible.get()
                boolean scrollDownVisible = ViewDataBinding.safeUnbox(viewModelScrollDownVisible != null ? viewModelScrollDownVisible.get() : null);
                dirtyFlags |= scrollDownVisible ? 0x80L : 0x40L;
                // A null view model or a null value unboxes to false, which leaves the button
                // GONE.
                viewModelScrollDownVisibleViewVISIBLEViewGONE = scrollDownVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Boolean> viewModelIsEmptyLike1 = null;
                if (viewModel != null) {
                    // read viewModel.isEmptyLike
                    viewModelIsEmptyLike1 = viewModel.isEmptyLike();
                }
                updateRegistration(2, viewModelIsEmptyLike1);
                // read viewModel.isEmptyLike.get()
                boolean emptyLike = ViewDataBinding.safeUnbox(viewModelIsEmptyLike1 != null ? viewModelIsEmptyLike1.get() : null);
                dirtyFlags |= emptyLike ? 0x200L : 0x100L;
                viewModelIsEmptyLikeViewVISIBLEViewGONE = emptyLike ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Boolean> viewModelScrollUpVisible = null;
                if (viewModel != null) {
                    // read viewModel.scrollUpVisible
                    viewModelScrollUpVisible = viewModel.getScrollUpVisible();
                }
                updateRegistration(3, viewModelScrollUpVisible);
                // read viewModel.scrollUpVisible.get()
                boolean scrollUpVisible = ViewDataBinding.safeUnbox(viewModelScrollUpVisible != null ? viewModelScrollUpVisible.get() : null);
                dirtyFlags |= scrollUpVisible ? 0x800L : 0x400L;
                viewModelScrollUpVisibleViewVISIBLEViewGONE = scrollUpVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Each view is written only when its own mask matches, and these are the same masks that
        // chose which fields to read above.
        if ((dirtyFlags & 0x32L) != 0) {
            this.btnScrollDown.setVisibility(viewModelScrollDownVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.btnScrollUp.setVisibility(viewModelScrollUpVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.layoutEmpty.setVisibility(viewModelIsEmptyLikeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The message adapter gets the plain boolean from slot 0, which is false when no view
            // model is set.
            jp.jaldavel.app.player.utils.BindingAdapterKt.setMessageEmptyLike(this.mboundView4, viewModelIsEmptyLikeSafeUnbox);
        }
    }
}

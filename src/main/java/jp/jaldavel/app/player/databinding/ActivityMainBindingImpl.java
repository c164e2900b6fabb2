/*
 * Implements the main activity binding: it maps the inflated views into the base class fields,
 * then keeps two indicators in step with MainViewModel. isLoading sets the visibility of the
 * LinearLayout at binding index 4, and miniPlayerCoachMarkVisibility sets the visibility of the
 * coach-mark image; both are ObservableField<Boolean> registered in local slots 0 and 1. Field
 * changes, setViewModel and invalidateAll set separate bits in mDirtyFlags. executeBindings masks
 * those bits so only the affected views are updated, and it does the one-off pager and navigation
 * setup only on a full invalidation.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jaldavel.app.player.BR;
import jp.jaldavel.app.player.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These five views have ids but no binding tags, so they land at indices 5 to 9; indices 0
        // to 4 hold the tagged views, including the unnamed LinearLayout at 4.
        sViewsWithIds.put(R.id.main_screen, 5);
        sViewsWithIds.put(R.id.view_stay_free_ticket_footer, 6);
        sViewsWithIds.put(R.id.view_mini_player, 7);
        sViewsWithIds.put(R.id.ll_notify_category, 8);
        sViewsWithIds.put(R.id.main_container, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers indices 0 to 9, which the casts below use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for isLoading and 1 for miniPlayerCoachMarkVisibility.
        super(bindingComponent, root, 2
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (jp.jaldavel.app.player.ui.main.player.AudioControlView) bindings[7]
            , (jp.jaldavel.app.player.ui.main.StayFreeTicketFooterView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.bottomNavigationView.setTag(null);
        this.ivMiniPlayerCoachMark.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.viewpager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 requests everything, including the static setup that no other bit
                // triggers.
                mDirtyFlags = 0x8L;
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
        // Only id 58 is handled; any other id returns false.
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes both observables be re-read from the new model, because both masks,
            // 0xd and 0xe, include it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers match the updateRegistration calls in executeBindings.
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMiniPlayerCoachMarkVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets 0x1, so only the loading path (mask 0xd) runs again.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMiniPlayerCoachMarkVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMiniPlayerCoachMarkVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Sets 0x2, which only mask 0xe picks up: the coach-mark path.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so changes raised during this pass
            // mark bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jaldavel.app.player.ui.main.MainViewModel viewModel = mViewModel;
        int viewModelMiniPlayerCoachMarkVisibilityViewVisibleViewGone = 0;
        int viewModelIsLoadingViewViewVisibleViewGone = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMiniPlayerCoachMarkVisibility = null;
        boolean viewModelMiniPlayerCoachMarkVisibilityGet = false;
        boolean viewModelIsLoadingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd combines 0x1, 0x4 and 0x8: the loading flag changed, a new model was set, or a
            // full invalidate was requested. For example, a coach-mark change alone gives 0x2, and
            // 0x2 & 0xd is 0, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Registering null removes from slot 0 any observable held from a previous
                    // model.
                    updateRegistration(0, viewModelIsLoading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get())
                viewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // safeUnbox turns a null model, a null field or a null value into false, so the
                // indicator defaults to GONE.
                if(viewModelIsLoadingGet) {
                        viewModelIsLoadingViewViewVisibleViewGone = android.view.View.VISIBLE;
                    } else {
                        viewModelIsLoadingViewViewVisibleViewGone = android.view.View.GONE;
                    }
            }
            // 0xe combines 0x2, 0x4 and 0x8; if only 0x1 is set, this block is skipped and the
            // coach-mark value is not recomputed.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.miniPlayerCoachMarkVisibility
                        viewModelMiniPlayerCoachMarkVisibility = viewModel.getMiniPlayerCoachMarkVisibility();
                    }
                    updateRegistration(1, viewModelMiniPlayerCoachMarkVisibility);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.miniPlayerCoachMarkVisibility.get())
                viewModelMiniPlayerCoachMarkVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMiniPlayerCoachMarkVisibility != null ? viewModelMiniPlayerCoachMarkVisibility.get() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelMiniPlayerCoachMarkVisibilityGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                if(viewModelMiniPlayerCoachMarkVisibilityGet) {
                        viewModelMiniPlayerCoachMarkVisibilityViewVisibleViewGone = android.view.View.VISIBLE;
                    } else {
                        viewModelMiniPlayerCoachMarkVisibilityViewVisibleViewGone = android.view.View.GONE;
                    }
            }
        }
        // Only invalidateAll sets 0x8, so this runs on the first bind and on any later
        // invalidateAll, but not on model or field changes.
        if ((dirtyFlags & 0x8L) != 0) {
                    jp.jaldavel.app.player.utils.BindingAdapterKt.disableTooltipText(this.bottomNavigationView, true);
                    this.viewpager.setUserInputEnabled(false);
                    // The project binding adapter receives 5 as the offscreen limit argument for
                    // the pager.
                    jp.jaldavel.app.core.ui.adapter.BindingAdapters.bindViewPager2OffscreenLimit(this.viewpager, 5);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Each view is updated only when its own mask matches, so a value left at 0 in a
            // skipped block is never applied.
            this.ivMiniPlayerCoachMark.setVisibility(viewModelMiniPlayerCoachMarkVisibilityViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView4.setVisibility(viewModelIsLoadingViewViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

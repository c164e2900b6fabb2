/*
 * Binds an official notice to the detail layout: the view model's officeNotice LiveData supplies
 * title, message, id and publish time, and executeBindings pushes them into three TextViews
 * through binding adapters along with the view model's uuid. Two local fields are observed: the
 * LiveData is field 0 and the included toolbar is field 1. setViewModel, a LiveData change and
 * invalidateAll each set bits inside the 0xd mask that reloads the text, while a toolbar change
 * only reruns the toolbar. Dirty bits are read and cleared under the object's lock, so updates
 * that arrive during a bind are kept for the next pass.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.OfficialInfo;
import jp.jaldavel.app.player.ui.main.notice.officialnoticedetail.DetailOfficialNoticeViewModel;

public class FragmentDetailOfficialNoticeBindingImpl extends FragmentDetailOfficialNoticeBinding {

    /**
     * The toolbar_default include sits in the root at slot 0 and binds into slot 4 of a five-slot
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_default"},
            new int[] {4},
            new int[] {R.layout.toolbar_default});
        // Every other view carries a binding tag, which the constructor clears, so no id lookup is
        // needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDetailOfficialNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * 2 is the local field count: field 0 for the officeNotice LiveData and field 1 for the
     * toolbar. Slots 1 to 3 hold the title, publish-time and content TextViews, passed in the
     * superclass's order.
     */
    private FragmentDetailOfficialNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (jp.jaldavel.app.player.databinding.ToolbarDefaultBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        // Clears the tags mapBindings used to locate these text views.
        this.tvContent.setTag(null);
        this.tvTimePublish.setTag(null);
        this.tvTitleNotify.setTag(null);
        setRootTag(root);
        // Schedules the first bind with every text binding pending.
        invalidateAll();
    }

    /**
     * 0x8 is flag 3 from the mapping and lies within 0xd, so the next executeBindings recomputes
     * all the text even with no view model set; the toolbar is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 58 is accepted and routed to setViewModel; any other id returns false without
     * storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((DetailOfficialNoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, notifies observers of property 58 and requests a rebind; the LiveData itself
     * is registered later, during executeBindings.
     */
    @Override
    public void setViewModel(@Nullable DetailOfficialNoticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Field 0 is the officeNotice LiveData and field 1 the toolbar binding; true tells the base
     * class to schedule a rebind.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfficeNotice((MutableLiveData<OfficialInfo>) object, fieldId);
            case 1 :
                return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change with fieldId 0 sets 0x1, which is within the 0xd text mask.
     */
    private boolean onChangeViewModelOfficeNotice(MutableLiveData<OfficialInfo> ViewModelOfficeNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Toolbar changes set 0x2, which lies outside 0xd, so they never cause the text to be
     * reloaded.
     */
    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarDefaultBinding Toolbar, int fieldId) {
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
        // Copying and then clearing under the lock means bits set by another thread mid-bind are
        // not lost; they remain set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when the view model or notice is null, so null strings and an id of
        // 0 reach the adapters.
        androidx.lifecycle.LiveData<jp.jaldavel.app.player.model.OfficialInfo> viewModelOfficeNotice = null;
        jp.jaldavel.app.player.model.OfficialInfo viewModelOfficeNoticeGetValue = null;
        java.lang.String viewModelUuid = null;
        java.lang.String viewModelOfficeNoticeGetValuePublished = null;
        java.lang.String viewModelOfficeNoticeMessage = null;
        java.lang.String viewModelOfficeNoticeTitle = null;
        int viewModelOfficeNoticeId = 0;
        jp.jaldavel.app.player.ui.main.notice.officialnoticedetail.DetailOfficialNoticeViewModel viewModel = mViewModel;

        // 0xd combines 0x1 (LiveData), 0x4 (view model) and 0x8 (full invalidation). For example,
        // dirtyFlags 0x2 from a toolbar change gives 0x2 & 0xd = 0, so only the toolbar is
        // rebound, while 0x4 from setViewModel gives 4 and reloads everything.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.officeNotice
                    viewModelOfficeNotice = viewModel.getOfficeNotice();
                    // read viewModel.uuid
                    viewModelUuid = viewModel.getUuid();
                }

                // Observes the current LiveData as local field 0 and replaces any earlier
                // registration; passing null drops the previous one.
                updateLiveDataRegistration(0, viewModelOfficeNotice);

                // Reads the value held at this moment; a later change reaches
                // onChangeViewModelOfficeNotice through the registration above.
                if (viewModelOfficeNotice != null) {
                    // read viewModel.officeNotice.value
                    viewModelOfficeNoticeGetValue = viewModelOfficeNotice.getValue();
                }

                // The four notice fields are read only when a value exists; otherwise the defaults
                // above stay.
                if (viewModelOfficeNoticeGetValue != null) {
                    viewModelOfficeNoticeGetValuePublished = viewModelOfficeNoticeGetValue.getPublished();
                    viewModelOfficeNoticeMessage = viewModelOfficeNoticeGetValue.getMessage();
                    viewModelOfficeNoticeTitle = viewModelOfficeNoticeGetValue.getTitle();
                    viewModelOfficeNoticeId = viewModelOfficeNoticeGetValue.getId();
                }
        }
        // Uses the same mask as above, so the adapters run exactly when the values were
        // recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            // The message, notice id and view-model uuid go to setOfficialInfoTextLink together;
            // the published string goes to bindIsoDateTime and the title to the standard setText
            // adapter.
            jp.jaldavel.app.player.utils.BindingAdapterKt.setOfficialInfoTextLink(this.tvContent, viewModelOfficeNoticeMessage, viewModelOfficeNoticeId, viewModelUuid);
            jp.jaldavel.app.core.utils.ViewBindingsKt.bindIsoDateTime(this.tvTimePublish, viewModelOfficeNoticeGetValuePublished);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleNotify, viewModelOfficeNoticeTitle);
        }
        // Always runs the toolbar's pending bindings, whatever bits were set.
        executeBindingsOn(toolbar);
    }

    /**
     * Passes the owner to the toolbar so its observation follows the same lifecycle; this
     * binding's own LiveData registration uses the owner set through super.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.officeNotice
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

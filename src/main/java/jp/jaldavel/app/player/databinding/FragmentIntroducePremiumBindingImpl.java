/*
 * Binds the premium-introduction fragment's views to an IntroducePremiumViewModel. Observable
 * fields and one LiveData on the view model set bits in mDirtyFlags, and executeBindings turns
 * those bits into visibility, text and image updates. Setting the view model (bit 0x40) or calling
 * invalidateAll (bit 0x80) makes every branch re-read its value and re-register its observer,
 * while a single field change reruns only the branches whose mask holds its bit. The included
 * premium toolbar is a nested binding, and its invalidation, pending state, lifecycle owner and
 * execution are forwarded at each step. Writes to mDirtyFlags synchronize on this, and
 * executeBindings snapshots and clears them before it reads anything.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.jaldavel.app.player.R;

public class FragmentIntroducePremiumBindingImpl extends FragmentIntroducePremiumBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes 33 binding slots: slot 0 is the root, which includes the toolbar_premium
        // layout into slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_premium"},
            new int[] {9},
            new int[] {R.layout.toolbar_premium});
        // Maps view ids to slots 10 to 32; these views are only exposed as fields and are never
        // written in executeBindings, unlike slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_benefit_backnumber, 10);
        sViewsWithIds.put(R.id.ll_price, 11);
        sViewsWithIds.put(R.id.iv_price_icon, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.btn_buy, 14);
        sViewsWithIds.put(R.id.cl_scope, 15);
        sViewsWithIds.put(R.id.tv_benefit_premium, 16);
        sViewsWithIds.put(R.id.iv_group_premium, 17);
        sViewsWithIds.put(R.id.iv_group_member_no, 18);
        sViewsWithIds.put(R.id.iv_group_headphone, 19);
        sViewsWithIds.put(R.id.barrier_group_headphone, 20);
        sViewsWithIds.put(R.id.iv_group_comment, 21);
        sViewsWithIds.put(R.id.tv_title_premium, 22);
        sViewsWithIds.put(R.id.tv_text_premium, 23);
        sViewsWithIds.put(R.id.tv_title_member_no, 24);
        sViewsWithIds.put(R.id.tv_text_member_no, 25);
        sViewsWithIds.put(R.id.tv_title_headphone, 26);
        sViewsWithIds.put(R.id.tv_title_comment, 27);
        sViewsWithIds.put(R.id.tv_text_comment, 28);
        sViewsWithIds.put(R.id.bg_back_number, 29);
        sViewsWithIds.put(R.id.tv_backnumber_title, 30);
        sViewsWithIds.put(R.id.rv_backnumber_story, 31);
        sViewsWithIds.put(R.id.tv_alart_backnumber, 32);
    }

    public FragmentIntroducePremiumBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once, filling an array of 33 entries indexed by the slot
        // numbers above, including the included toolbar binding at slot 9, and hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentIntroducePremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching localFieldIds 0 to 5 in
        // onFieldChange; each array element is cast to the type the base class field expects, so
        // these slot numbers must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (jp.jaldavel.app.player.databinding.ToolbarPremiumBinding) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Clearing the tags of the bound views (slots 0 to 8) removes the markers mapBindings used
        // to find them.
        this.groupBacknumber.setTag(null);
        this.groupPremium.setTag(null);
        this.imgChannel.setTag(null);
        this.llRoot.setTag(null);
        // Registering the toolbar as a contained binding ties its changes and rebinding to this
        // binding.
        setContainedBinding(this.toolbar);
        this.tvAlartPremium.setTag(null);
        this.tvAttendBacknumber.setTag(null);
        this.tvChannelName.setTag(null);
        this.tvTextHeadphone.setTag(null);
        this.viewLoading.setTag(null);
        setRootTag(root);
        // Starting from invalidateAll makes the first pass read every value, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            setVm((jp.jaldavel.app.player.ui.billing.IntroducePremiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(jp.jaldavel.app.player.ui.billing.IntroducePremiumViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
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
                return onChangeVmIsBackNumber((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCanResumeMembership((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmChannel((androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Channel>) object, fieldId);
            case 3 :
                return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarPremiumBinding) object, fieldId);
            case 4 :
                return onChangeVmIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmTargetMonth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, a change of the whole observable, by setting its own
     * bit (here 0x1); any other property id returns false and schedules nothing.
     */
    private boolean onChangeVmIsBackNumber(androidx.databinding.ObservableField<java.lang.Boolean> VmIsBackNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanResumeMembership(androidx.databinding.ObservableField<java.lang.Boolean> VmCanResumeMembership, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChannel(androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Channel> VmChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 lies outside the 0xf7 mask, so a toolbar change makes this binding pending but
     * reaches the toolbar only through executeBindingsOn.
     */
    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarPremiumBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> VmIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same pattern applies to the targetMonth LiveData: bit 0x20 is set, so only the
     * tvAttendBacknumber text is rebound.
     */
    private boolean onChangeVmTargetMonth(androidx.lifecycle.MutableLiveData<java.lang.String> VmTargetMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGet = 0;
        androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Channel> vmChannel = null;
        int vmCanResumeMembershipVisibilityInt = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsBackNumber = null;
        androidx.lifecycle.LiveData vmTargetMonth = null;
        jp.jaldavel.app.player.ui.billing.IntroducePremiumViewModel vm = mVm;
        java.lang.Boolean vmCanResumeMembershipGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanResumeMembershipGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsBackNumberGet = false;
        java.lang.String stringValueOfVmTargetMonthGet = null;
        int vmIsBackNumberVisibilityInt = 0;
        java.lang.Boolean vmIsLoadingGet = null;
        java.lang.String vmChannelImage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGet1 = false;
        jp.jaldavel.app.player.model.Channel vmChannelGet = null;
        java.lang.String vmChannelName = null;
        java.lang.Boolean vmIsBackNumberGet = null;
        java.lang.String vmTargetMonthGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCanResumeMembership = null;
        int vmCanResumeMembershipVisibilityInt3 = 0;
        int vmCanResumeMembershipVisibilityInt1 = 0;

        // 0xf7 is bits 0 to 7 without the toolbar bit 0x8, so a toolbar-only change skips every
        // view model read.
        if ((dirtyFlags & 0xf7L) != 0) {


            // Mask 0xc3 is isBackNumber, canResumeMembership, vm and invalidate.
            // canResumeMembership is included because the resume notice depends on both values, so
            // isBackNumber is re-read when either changes.
            if ((dirtyFlags & 0xc3L) != 0) {
                    if (vm != null) {
                        // read vm.isBackNumber
                        vmIsBackNumber = vm.isBackNumber();
                    }
                    updateRegistration(0, vmIsBackNumber);


                    if (vmIsBackNumber != null) {
                        // read vm.isBackNumber.get()
                        vmIsBackNumberGet = vmIsBackNumber.get();
                    }
                    // safeUnbox turns a null Boolean (no vm, no field or no value) into false, so
                    // without a view model the premium views show and the back-number group hides.
                    androidxDatabindingViewDataBindingSafeUnboxVmIsBackNumberGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBackNumberGet);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsBackNumberGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Bit 0x10000 marks isBackNumber as false and gates the canResumeMembership block
                // below. That field is therefore read and re-registered only on passes where
                // isBackNumber is false.
                if((dirtyFlags & 0xc3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsBackNumberGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Example: isBackNumber true gives groupBacknumber VISIBLE and groupPremium plus
                // tvAlartPremium GONE; false flips all three.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsBackNumberGet) {
                            vmIsBackNumberVisibilityInt = android.view.View.VISIBLE;
                            vmCanResumeMembershipVisibilityInt = android.view.View.GONE;
                    }
                    else {
                            vmIsBackNumberVisibilityInt = android.view.View.GONE;
                            vmCanResumeMembershipVisibilityInt = android.view.View.VISIBLE;
                    }
                }
            }
            // Mask 0xc4: channel, vm or invalidate. A null channel value leaves image and name
            // null, and both are still passed to the setters below.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (vm != null) {
                        // read vm.channel
                        vmChannel = vm.getChannel();
                    }
                    updateRegistration(2, vmChannel);


                    if (vmChannel != null) {
                        // read vm.channel.get()
                        vmChannelGet = vmChannel.get();
                    }


                    if (vmChannelGet != null) {
                        // read vm.channel.get().getImage()
                        vmChannelImage = vmChannelGet.getImage();
                        // read vm.channel.get().getName()
                        vmChannelName = vmChannelGet.getName();
                    }
            }
            // Mask 0xd0: isLoading, vm or invalidate. Loading true shows viewLoading; false or
            // null gives GONE.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading();
                    }
                    updateRegistration(4, vmIsLoading);


                    if (vmIsLoading != null) {
                        // read vm.isLoading.get()
                        vmIsLoadingGet = vmIsLoading.get();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGet1 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingGet);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGet1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGet1) {
                            androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGet = android.view.View.VISIBLE;
                    }
                    else {
                            androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGet = android.view.View.GONE;
                    }
            }
            // Mask 0xe0: targetMonth, vm or invalidate. The LiveData is registered with
            // updateLiveDataRegistration, and a null value leaves the string null.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (vm != null) {
                        // read vm.targetMonth
                        vmTargetMonth = vm.getTargetMonth();
                    }
                    updateLiveDataRegistration(5, vmTargetMonth);


                    if (vmTargetMonth != null) {
                        // read vm.targetMonth.getValue()
                        vmTargetMonthGet = (java.lang.String) vmTargetMonth.getValue();
                    }


                    if (vmTargetMonthGet != null) {
                        // read vm.targetMonth.getValue().toString()
                        stringValueOfVmTargetMonthGet = vmTargetMonthGet.toString();
                    }
            }
        }
        // Example: setVm with isBackNumber false sets 0x40, the 0xc3 branch adds 0x10000, and this
        // block runs; canResumeMembership true gives VISIBLE, while false or null gives GONE. With
        // isBackNumber true this block is skipped.
        if ((dirtyFlags & 0x10000L) != 0) {


                if (vm != null) {
                    // read vm.canResumeMembership
                    vmCanResumeMembership = vm.getCanResumeMembership();
                }
                updateRegistration(1, vmCanResumeMembership);


                if (vmCanResumeMembership != null) {
                    // read vm.canResumeMembership.get()
                    vmCanResumeMembershipGet = vmCanResumeMembership.get();
                }
                androidxDatabindingViewDataBindingSafeUnboxVmCanResumeMembershipGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCanResumeMembershipGet);
            if((dirtyFlags & 0x10000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmCanResumeMembershipGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                if(androidxDatabindingViewDataBindingSafeUnboxVmCanResumeMembershipGet) {
                        vmCanResumeMembershipVisibilityInt1 = android.view.View.VISIBLE;
                }
                else {
                        vmCanResumeMembershipVisibilityInt1 = android.view.View.GONE;
                }
        }

        if ((dirtyFlags & 0xc3L) != 0) {
            // back numbers hide the resume notice; otherwise it follows canResumeMembership
            vmCanResumeMembershipVisibilityInt3 = androidxDatabindingViewDataBindingSafeUnboxVmIsBackNumberGet ? android.view.View.GONE : vmCanResumeMembershipVisibilityInt1;
        }

        // Views are written only after every read. groupPremium and tvAlartPremium take the same
        // variable, so they share one visibility.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.groupBacknumber.setVisibility(vmIsBackNumberVisibilityInt);
            this.groupPremium.setVisibility(vmCanResumeMembershipVisibilityInt);
            this.tvAlartPremium.setVisibility(vmCanResumeMembershipVisibilityInt);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Both channel setters receive the values computed in the 0xc4 branch, null included
            // when no channel is set.
            jp.jaldavel.app.player.utils.BindingAdapterKt.setUrl(this.imgChannel, vmChannelImage);
            TextViewBindingAdapter.setText(this.tvChannelName, vmChannelName);
            jp.jaldavel.app.player.utils.BindingAdapterKt.setTextGroupHeadphone(this.tvTextHeadphone, vmChannelName);
        }
        // tvAttendBacknumber gets its visibility here and its text in the next block under mask
        // 0xe0, so a targetMonth change updates the text without touching visibility.
        if ((dirtyFlags & 0xc3L) != 0) {

            this.tvAttendBacknumber.setVisibility(vmCanResumeMembershipVisibilityInt3);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            jp.jaldavel.app.player.utils.BindingAdapterKt.setAttemptCanResumeNumber(this.tvAttendBacknumber, stringValueOfVmTargetMonthGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.viewLoading.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGet);
        }
        // The included toolbar runs last and applies its own dirty-flag check.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isBackNumber
        flag 1 (0x2L): vm.canResumeMembership
        flag 2 (0x4L): vm.channel
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): vm.isLoading
        flag 5 (0x20L): vm.targetMonth
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.isLoading.getfalse
        flag 9 (0x200L): vm.isLoading.gettrue
        flag 10 (0x400L): vm.isBackNumber.getfalse
        flag 11 (0x800L): vm.isBackNumber.gettrue
        flag 12 (0x1000L): vm.isBackNumber.getfalse
        flag 13 (0x2000L): vm.isBackNumber.gettrue
        flag 14 (0x4000L): vm.canResumeMembership.getfalse
        flag 15 (0x8000L): vm.canResumeMembership.gettrue
        flag 16 (0x10000L): vm.isBackNumber.getfalse
        flag 17 (0x20000L): vm.isBackNumber.gettrue
    flag mapping end*/
}

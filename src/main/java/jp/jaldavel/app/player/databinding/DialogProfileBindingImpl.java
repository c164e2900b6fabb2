/*
 * Finds the profile dialog's views and shows or hides its gender, job and birthday sections from
 * three flags on the view model. setVm and invalidateAll set a bit in mDirtyFlags under the
 * object's lock and ask the base class to schedule a rebind. executeBindings then takes and clears
 * those bits, reads the model and applies View.VISIBLE or View.GONE to seven views. With no model
 * set, every flag reads false and all seven views are hidden.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class DialogProfileBindingImpl extends DialogProfileBinding {

    /**
     * No other layouts are included, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array for views that have an id but take no
        // expression; slots 0 to 7 hold the root and the views whose visibility is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rd_male, 8);
        sViewsWithIds.put(R.id.rd_female, 9);
        sViewsWithIds.put(R.id.rd_other, 10);
        sViewsWithIds.put(R.id.scrollable_content, 11);
        sViewsWithIds.put(R.id.ic_profile, 12);
        sViewsWithIds.put(R.id.txt_title, 13);
        sViewsWithIds.put(R.id.btn_complete, 14);
        sViewsWithIds.put(R.id.btn_skip, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 16-slot array, one slot for each
        // index from 0 to 15 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type. The slot order differs from the parameter order: slot 9
     * (rd_female) goes to rdFemale, and slot 8 (rd_male) goes to rdMale. An absent radio view
     * yields a null binding here rather than an exception.
     */
    private DialogProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , bindings[9] != null ? DialogProfileRadioBinding.bind((android.view.View) bindings[9]) : null
            , bindings[8] != null ? DialogProfileRadioBinding.bind((android.view.View) bindings[8]) : null
            , bindings[10] != null ? DialogProfileRadioBinding.bind((android.view.View) bindings[10]) : null
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags of the root and of each view that takes an expression, once mapping has
        // located them.
        this.jobGroup.setTag(null);
        this.jobLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgGender.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvBirthdayTitle.setTag(null);
        this.tvGenderTitle.setTag(null);
        this.txtJob.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that with
        // 0x2 so the first rebind evaluates every visibility.
        invalidateAll();
    }

    /**
     * Setting exactly 0x2 drops any bits already pending. Both 0x1 and 0x2 pass the 0x3 mask in
     * executeBindings, so the whole layout is refreshed either way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Pending work exists whenever any dirty bit is set; the read happens under the same lock the
     * setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than the vm id, telling the caller this layout has no such
     * variable. A value that is not a MypageViewModel fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the binding id of the "vm" variable
        if (59 == variableId) {
            setVm((jp.jaldavel.app.player.ui.mypage.MypageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.jaldavel.app.player.ui.mypage.MypageViewModel Vm) {
        // The model is stored first, then bit 0x1 marks it dirty. notifyPropertyChanged(59)
        // informs listeners of the vm property, and requestRebind schedules executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Returns false because the super constructor was given zero local fields, so no observed
     * field can report a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change made while binding sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jaldavel.app.player.ui.mypage.MypageViewModel vm = mVm;
        boolean vmShouldSetGender = false;
        boolean vmShouldSetJob = false;
        boolean vmShouldSetBirthday = false;
        int vmShouldSetGenderViewGONEViewVISIBLE = 0;
        int vmShouldSetJobViewGONEViewVISIBLE = 0;
        int vmShouldSetBirthdayViewGONEViewVISIBLE = 0;

        // 0x3 covers both a new model (0x1) and a full invalidation (0x2); with neither bit set,
        // no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three flags false, which the lines below turn into
                // View.GONE.
                if (vm != null) {
                    // read vm.shouldSetGender
                    vmShouldSetGender = vm.getShouldSetGender();
                    // read vm.shouldSetJob
                    vmShouldSetJob = vm.getShouldSetJob();
                    // read vm.shouldSetBirthday
                    vmShouldSetBirthday = vm.getShouldSetBirthday();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmShouldSetGender) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmShouldSetJob) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmShouldSetBirthday) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: shouldSetGender true and the other two false gives VISIBLE for the
                // gender title and radio group, and GONE for the job and birthday views.
                vmShouldSetGenderViewGONEViewVISIBLE = ((vmShouldSetGender) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vmShouldSetJobViewGONEViewVISIBLE = ((vmShouldSetJob) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vmShouldSetBirthdayViewGONEViewVISIBLE = ((vmShouldSetBirthday) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The job title, chip group and loading row share one value, as do the two birthday
            // views and the two gender views, so each section appears or disappears as a whole.
            this.jobGroup.setVisibility(vmShouldSetJobViewGONEViewVISIBLE);
            this.jobLoading.setVisibility(vmShouldSetJobViewGONEViewVISIBLE);
            this.rgGender.setVisibility(vmShouldSetGenderViewGONEViewVISIBLE);
            this.tvBirthday.setVisibility(vmShouldSetBirthdayViewGONEViewVISIBLE);
            this.tvBirthdayTitle.setVisibility(vmShouldSetBirthdayViewGONEViewVISIBLE);
            this.tvGenderTitle.setVisibility(vmShouldSetGenderViewGONEViewVISIBLE);
            this.txtJob.setVisibility(vmShouldSetJobViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.shouldSetJob ? View.VISIBLE : View.GONE
        flag 3 (0x8L): vm.shouldSetJob ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.shouldSetBirthday ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.shouldSetBirthday ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.shouldSetGender ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.shouldSetGender ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Fills the account-setting binding from a 28-slot array and keeps the password row and two plain
 * views in step with one Boolean variable. The public constructor calls mapBindings with the
 * include table and the id table. The private constructor passes the typed slots to the superclass
 * and keeps slots 0, 2 and 3 for itself. Setters and toolbar changes OR bits into mDirtyFlags
 * under the instance lock and ask for a rebind. executeBindings takes and clears those bits, sets
 * visibility, then runs the toolbar; hasPendingBindings, invalidateAll and setLifecycleOwner also
 * reach the toolbar.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Binds the account-setting layout. isLoginWithJaldavelId decides whether the password row and slot 2
 * or slot 3 are shown, and the included toolbar is forwarded.
 */
public class FragmentAccountSettingBindingImpl extends FragmentAccountSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 slots: 0 is the root LinearLayout, 1 the password row, 2 and 3 plain views, 4 the
        // included toolbar and 5 to 27 the views listed by id below. Slots 1 to 3 are missing from
        // the id table, so mapBindings finds them by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The toolbar_setting layout is included under slot 0, and its binding lands in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_setting"},
            new int[] {4},
            new int[] {R.layout.toolbar_setting});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_email_setting, 5);
        sViewsWithIds.put(R.id.tv_title_email_setting, 6);
        sViewsWithIds.put(R.id.tv_email, 7);
        sViewsWithIds.put(R.id.iv_arrow_right, 8);
        sViewsWithIds.put(R.id.layout_sex_setting, 9);
        sViewsWithIds.put(R.id.tv_sex, 10);
        sViewsWithIds.put(R.id.iv_sex_arrow_right, 11);
        sViewsWithIds.put(R.id.layout_birthday_setting, 12);
        sViewsWithIds.put(R.id.tv_birthday, 13);
        sViewsWithIds.put(R.id.iv_birthday_arrow_right, 14);
        sViewsWithIds.put(R.id.layout_job_setting, 15);
        sViewsWithIds.put(R.id.tv_job, 16);
        sViewsWithIds.put(R.id.iv_job_arrow_right, 17);
        sViewsWithIds.put(R.id.layout_login_method, 18);
        sViewsWithIds.put(R.id.tv_title_login_method, 19);
        sViewsWithIds.put(R.id.tv_sns_authentication, 20);
        sViewsWithIds.put(R.id.tv_title_password_setting, 21);
        sViewsWithIds.put(R.id.img_password_arrow, 22);
        sViewsWithIds.put(R.id.layout_listener_id, 23);
        sViewsWithIds.put(R.id.tv_listener_id, 24);
        sViewsWithIds.put(R.id.iv_copy, 25);
        sViewsWithIds.put(R.id.layout_block_setting, 26);
        sViewsWithIds.put(R.id.tv_logout, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public FragmentAccountSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the included toolbar is observed, as local field 0. The slots
        // below follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (jp.jaldavel.app.player.databinding.ToolbarSettingBinding) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            );
        // Views bound by expressions have the tag that mapBindings used to find them cleared here.
        this.layoutPasswordSetting.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first pass, so the visibility rules run even if isLoginWithJaldavelId is
        // never set. A null value then unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. executeBindings tests 0xa (0x2 | 0x8), so either a
                // new isLoginWithJaldavelId or a full rebind reapplies the visibility rules.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has unapplied bits or the toolbar has its own pending work. The
     * toolbar is checked outside the lock.
     */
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
     * Routes a variable by its id: 24 goes to setIsLoginWithJaldavelId and 58 to setViewModel. Any
     * other id returns false, telling the caller this layout has no such variable. An object of
     * the wrong type for 24 or 58 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setIsLoginWithJaldavelId((java.lang.Boolean) variable);
        }
        else if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.setting.account.AccountSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x2, notifies observers of property 24 on this binding and requests a rebind. The
     * views change only later, when executeBindings runs.
     */
    @Override
    public void setIsLoginWithJaldavelId(@Nullable java.lang.Boolean IsLoginWithJaldavelId) {
        this.mIsLoginWithJaldavelId = IsLoginWithJaldavelId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Stores the view model for getViewModel only. executeBindings reads nothing from it, so no
     * dirty bit is set and no rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.setting.account.AccountSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Local field 0 is the included toolbar. Any other local field id returns false, which means
     * no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarSettingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0x1 and returns true so the base class requests a rebind.
     */
    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarSettingBinding Toolbar, int fieldId) {
        // field id 0 means any property of the included binding changed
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
        // Copies and clears the flags in one locked step. A change that arrives while binding then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every test below sees the same value even if the setter runs
        // on another thread meanwhile.
        java.lang.Boolean isLoginWithJaldavelId = mIsLoginWithJaldavelId;
        boolean isLoginWithJaldavelIdGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsLoginWithJaldavelIdViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsLoginWithJaldavelIdViewGONEViewVISIBLE1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoginWithJaldavelId = false;

        // 0xaL: isLoginWithJaldavelId changed or full rebind
        if ((dirtyFlags & 0xaL) != 0) {



                    // read isLoginWithJaldavelId
                    isLoginWithJaldavelIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isLoginWithJaldavelId);
                if((dirtyFlags & 0xaL) != 0) {
                    if(isLoginWithJaldavelIdGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
            // safeUnbox turns null into false. Example: true gives 0 (View.VISIBLE) here and 8
            // (View.GONE) on the next line. False or null gives the reverse, so slot 2 and slot 3
            // are never visible together.
            androidxDatabindingViewDataBindingSafeUnboxIsLoginWithJaldavelIdViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(isLoginWithJaldavelId)) ? 0 : 8;
            androidxDatabindingViewDataBindingSafeUnboxIsLoginWithJaldavelIdViewGONEViewVISIBLE1 = (androidx.databinding.ViewDataBinding.safeUnbox(isLoginWithJaldavelId)) ? 8 : 0;
            androidxDatabindingViewDataBindingSafeUnboxIsLoginWithJaldavelId = androidx.databinding.ViewDataBinding.safeUnbox(isLoginWithJaldavelId);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Clickability follows the same unboxed value as the row's visibility.
            this.layoutPasswordSetting.setClickable(androidxDatabindingViewDataBindingSafeUnboxIsLoginWithJaldavelId);
            this.layoutPasswordSetting.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoginWithJaldavelIdViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoginWithJaldavelIdViewVISIBLEViewGONE);
            // Slot 3 takes the inverse value. With true, the password row and slot 2 show and slot
            // 3 is gone; with false or null, only slot 3 shows.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoginWithJaldavelIdViewGONEViewVISIBLE1);
        }
        // The toolbar's pending bindings run after this binding's own, even when none of this
        // binding's bits were set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar receives the same lifecycle owner as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}

/*
 * Keeps the sound-effect switch in step with the view model's isEnableSoundEffect observable and
 * forwards work to the included toolbar. Bits in mDirtyFlags record changes: 0x1 the toolbar, 0x2
 * the observed field, 0x4 a new view model and 0x8 a full rebind from invalidateAll. Setters and
 * listeners OR in bits and request a rebind. executeBindings snapshots and clears them, re-reads
 * the field through the view model, re-registers its listener and sets the switch, then runs the
 * toolbar.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class FragmentBgmSettingBindingImpl extends FragmentBgmSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the switch, 2 the included toolbar and 3 to 6 the views
        // listed by id below. The switch is missing from the id table, so it is found by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_setting"},
            new int[] {2},
            new int[] {R.layout.toolbar_setting});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seek_bar_voice, 3);
        sViewsWithIds.put(R.id.spin_bgm_option, 4);
        sViewsWithIds.put(R.id.seek_bar_bgm, 5);
        sViewsWithIds.put(R.id.seek_bar_sound_effect, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBgmSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBgmSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the toolbar and 1 is the view model's
        // isEnableSoundEffect field, which is registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (jp.jaldavel.app.player.databinding.ToolbarSettingBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swEnableSoundEffect.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. executeBindings tests 0xe, so this bit alone
                // re-reads the field and resets the switch.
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
     * Only id 58 is known here, and it sets the view model. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.setting.bgm.BgmSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x4 so the next pass reads isEnableSoundEffect from the new model. A null model also
     * triggers that pass and unchecks the switch.
     */
    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.setting.bgm.BgmSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarSettingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnableSoundEffect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarSettingBinding Toolbar, int fieldId) {
        // field id 0 means any property of the observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called when the registered ObservableField reports a change. Field id 0 sets 0x2 and returns
     * true so a rebind is requested; other ids are ignored.
     */
    private boolean onChangeViewModelIsEnableSoundEffect(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEnableSoundEffect, int fieldId) {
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
            // Copy and clear under the lock, so a change made while binding sets new bits and
            // leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsEnableSoundEffectGet = null;
        jp.jaldavel.app.player.ui.setting.bgm.BgmSettingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEnableSoundEffect = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableSoundEffect = false;

        // 0xeL: sound effect field, view model or full rebind
        if ((dirtyFlags & 0xeL) != 0) {



                // A null view model leaves the field null, which the steps below treat as false.
                if (viewModel != null) {
                    // read viewModel.isEnableSoundEffect
                    viewModelIsEnableSoundEffect = viewModel.isEnableSoundEffect();
                }
                // Points local field 1 at the current field, replacing any listener on a field
                // from an earlier model. With null, nothing is observed until a new model arrives.
                updateRegistration(1, viewModelIsEnableSoundEffect);


                // Example: the model is present and the field holds true, so get() returns true,
                // it unboxes to true and the switch is checked. A field holding null unboxes to
                // false.
                if (viewModelIsEnableSoundEffect != null) {
                    // read viewModel.isEnableSoundEffect.get()
                    viewModelIsEnableSoundEffectGet = viewModelIsEnableSoundEffect.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnableSoundEffect.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableSoundEffect = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableSoundEffectGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter changes the switch only when its checked state differs, so a rebind with
            // the same value fires no checked-change callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swEnableSoundEffect, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableSoundEffect);
        }
        // The toolbar's pending bindings run after this binding's own, whatever bits were set.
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

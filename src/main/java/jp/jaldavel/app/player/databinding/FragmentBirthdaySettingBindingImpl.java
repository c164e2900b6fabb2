/*
 * Fills the parent's view fields from one pass over the inflated tree, keeps the included toolbar
 * as a child binding, and writes the view model's birthday text into tvBirthday. Changes come in
 * through setViewModel, or through onFieldChange for the observed birthday field and the toolbar.
 * Each OR-s a bit into mDirtyFlags under the instance lock and asks for a rebind. executeBindings
 * later takes and clears those bits, reads only what they require, re-registers the observed
 * field, sets the text, and then runs the toolbar's own bindings.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBirthdaySettingBindingImpl extends FragmentBirthdaySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in the bindings array; slot 0, the root ConstraintLayout, includes
        // toolbar_setting_default, whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_setting_default"},
            new int[] {2},
            new int[] {jp.jaldavel.app.player.R.layout.toolbar_setting_default});
        sViewsWithIds = new SparseIntArray();
        // The title text is found by id and placed in slot 3; tvBirthday, which is not listed
        // here, is the view in slot 1 whose tag the constructor clears.
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_birthday_title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBirthdaySettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the four-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBirthdaySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots: 0 for the birthday field and 1 for the
        // toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (jp.jaldavel.app.player.databinding.ToolbarSettingDefaultBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a child of this binding, so a rebind the toolbar requests is routed
        // through this one.
        setContainedBinding(this.toolbar);
        this.tvBirthday.setTag(null);
        setRootTag(root);
        // Marks this binding fully dirty, so the first executeBindings writes the birthday text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with just this
                // bit; 0x8 is inside the 0xd mask, so the text is rebound.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately.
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
        // Pending work in the toolbar also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is accepted; any other id returns false, so the caller can tell that
        // the value was ignored.
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.setting.birthday.BirthdayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.setting.birthday.BirthdayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xd mask, so the next pass fetches the birthday field from the
            // new model, which may be null.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that its viewModel property changed.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBirthdayObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarSettingDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBirthdayObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelBirthdayObservable, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1; any other field id returns
        // false and leaves the text as it is.
        if (fieldId == jp.jaldavel.app.player.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarSettingDefaultBinding Toolbar, int fieldId) {
        if (fieldId == jp.jaldavel.app.player.BR._all) {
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
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelBirthdayObservable = null;
        jp.jaldavel.app.player.ui.setting.birthday.BirthdayViewModel viewModel = mViewModel;
        java.lang.String viewModelBirthdayObservableGet = null;

        // 0xd is 0x1 | 0x4 | 0x8, so the text is reread when the field fired, the model was
        // replaced or everything was invalidated; a change in the toolbar alone (0x2) skips this.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.birthday.observable
                    viewModelBirthdayObservable = viewModel.getBirthdayObservable();
                }
                // Called even when the field is null, so replacing or clearing the model drops the
                // old field's listener in slot 0.
                updateRegistration(0, viewModelBirthdayObservable);


                if (viewModelBirthdayObservable != null) {
                    // read viewModel.birthday.observable.get()
                    viewModelBirthdayObservableGet = viewModelBirthdayObservable.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the model, its field or the field's value is null.
            TextViewBindingAdapter.setText(this.tvBirthday, viewModelBirthdayObservableGet);
        }
        // The toolbar's own pending bindings run after this binding's view is written.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.birthday.observable
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

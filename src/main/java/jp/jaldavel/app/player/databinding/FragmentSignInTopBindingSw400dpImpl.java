/*
 * Ties the ten named views of the sign-in layout to typed fields and uses a flag word, guarded by
 * the binding's lock, to mark a pending binding pass. The constructor maps the tree, hands the
 * views up and sets the binding dirty. setViewModel saves the model, sets bit 0 and requests a
 * rebind. executeBindings does nothing but reset the flags.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.BR;
import jp.jaldavel.app.player.R;

/**
 * Binds fragment_sign_in_top. The fragment handles the sign-in buttons itself; no view reads the
 * view model.
 */
public class FragmentSignInTopBindingSw400dpImpl extends FragmentSignInTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 go to the ten ids; the root fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.text_description, 2);
        sViewsWithIds.put(R.id.btn_google_login, 3);
        sViewsWithIds.put(R.id.btn_apple_login, 4);
        sViewsWithIds.put(R.id.btn_facebook_login, 5);
        sViewsWithIds.put(R.id.btn_twitter_login, 6);
        sViewsWithIds.put(R.id.btn_line_login, 7);
        sViewsWithIds.put(R.id.text_sign_in, 8);
        sViewsWithIds.put(R.id.btn_sign_up, 9);
        sViewsWithIds.put(R.id.container, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSignInTopBindingSw400dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root and ivLogo, textDescription, btnGoogleLogin, btnAppleLogin, btnFacebookLogin, btnTwitterLogin, btnLineLogin, textSignIn, btnSignUp, container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The order matches the base class's alphabetical fields, not the slots: Apple is slot 4,
     * Facebook slot 5 and Google slot 3. If the layout's view type differs from a cast,
     * ClassCastException is thrown.
     */
    private FragmentSignInTopBindingSw400dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view now that its layout tag is null.
        setRootTag(root);
        // Marks everything dirty, so the first pass binds all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed, so the all-ones initial value or a set bit 0
                // is replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction or setViewModel until executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles BR.viewModel and nothing else; any other id returns false with no change. A
        // wrongly typed value fails the cast, while null is kept.
        if (BR.viewModel == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.authentication.signin.SignInTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.authentication.signin.SignInTopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x2 after construction, 0x3 after this call, 0 after executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base got a local field count of 0, so no observable is registered and this never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view of this layout reads the variable; the flags only mark a pending pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

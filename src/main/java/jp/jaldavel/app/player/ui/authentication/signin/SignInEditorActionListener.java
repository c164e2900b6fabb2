/*
 * Lets one TextView.OnEditorActionListener class serve the email sign-in form and three settings
 * screens. Kind chooses which static onFieldEditorAction is called.
 */
package jp.jaldavel.app.player.ui.authentication.signin;

import android.view.KeyEvent;
import android.widget.TextView;

import jp.jaldavel.app.player.databinding.FragmentSignInEmailBinding;
import jp.jaldavel.app.player.ui.setting.email.EditEmailFragment;
import jp.jaldavel.app.player.ui.setting.password.EditPasswordFragment;
import jp.jaldavel.app.player.ui.setting.profile.EditProfileFragment;

// The type of target depends on kind: a sign-in binding or one of the edit fragments.
public final class SignInEditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    /**
     * 0 expects a FragmentSignInEmailBinding, 1 an EditEmailFragment, 2 an EditPasswordFragment,
     * and any other value an EditProfileFragment. A mismatch throws ClassCastException on the
     * first editor action.
     */
    public final int kind;

    public SignInEditorActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The handler's boolean is returned unchanged, so it alone decides whether the editor
        // action counts as consumed.
        switch (this.kind) {
            case 0:
                return SignInEmailFragment.onFieldEditorAction((FragmentSignInEmailBinding) this.target, textView, i, keyEvent);
            case 1:
                return EditEmailFragment.onFieldEditorAction((EditEmailFragment) this.target, textView, i, keyEvent);
            case 2:
                return EditPasswordFragment.onFieldEditorAction((EditPasswordFragment) this.target, textView, i, keyEvent);
            default:
                return EditProfileFragment.onFieldEditorAction((EditProfileFragment) this.target, textView, i, keyEvent);
        }
    }
}

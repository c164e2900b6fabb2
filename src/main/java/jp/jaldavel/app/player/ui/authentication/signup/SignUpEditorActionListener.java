/*
 * Routes a text field's keyboard editor action to a handler chosen by mode: the sign-up password
 * handler for 0, the tutorial sign-in email handler for 1, and the search handler for any other
 * value. Host and binding are stored untyped and cast on each call, so they must match the mode.
 */
package jp.jaldavel.app.player.ui.authentication.signup;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.core.ui.BaseFragment;
import jp.jaldavel.app.player.databinding.FragmentSearchBinding;
import jp.jaldavel.app.player.databinding.FragmentSignUpBinding;
import jp.jaldavel.app.player.databinding.FragmentTutorialSigninBinding;
import jp.jaldavel.app.player.ui.authentication.tutorial.TutorialSignInFragment;
import jp.jaldavel.app.player.ui.main.search.SearchFragment;

/**
 * 入力完了ボタンを押したときのリスナー
 */
public final class SignUpEditorActionListener
    implements TextView.OnEditorActionListener {

    public final BaseFragment host;
    public final ViewDataBinding binding;
    public final int mode;

    public SignUpEditorActionListener(BaseFragment host, ViewDataBinding binding, int mode) {
        this.mode = mode;
        this.host = host;
        this.binding = binding;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (mode) {
            case 0:
                // Needs a SignUpFragment host and a FragmentSignUpBinding, or the first editor
                // action throws ClassCastException.
                return SignUpFragment.onPasswordEditorAction((SignUpFragment) host, (FragmentSignUpBinding) binding, v, actionId, event);
            case 1:
                return ((TutorialSignInFragment) host).onEmailEditorAction(v, actionId, event);
            default:
                // Every mode other than 0 and 1 needs a SearchFragment host and a
                // FragmentSearchBinding. The handler's boolean is returned as is, and Android
                // takes true to mean the action was consumed.
                return SearchFragment.onSearchEditorAction((SearchFragment) host, (FragmentSearchBinding) binding, v, actionId, event);
        }
    }
}

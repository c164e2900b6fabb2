package jp.jaldavel.app.player.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnFailureListener;

import jp.jaldavel.app.player.ui.authentication.signin.LoginAccountType;
import jp.jaldavel.app.player.utils.DatadogUtils;

public final class AuthenticationFailureHandler implements OnFailureListener {
    public final int kind;
    public final AuthenticationViewModel model;
    public final MutableLiveData liveData;

    public AuthenticationFailureHandler(AuthenticationViewModel model, MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.model = model;
        this.liveData = liveData;
    }

    @Override
    public final void onFailure(Exception e) {
        // Only kind 0 is an Apple error. Every other value, not just 1, is a Twitter error, and
        // both do what AuthenticationViewModel's own failure lambdas do for that sign-in.
        switch(this.kind){
            case 0:
                DatadogUtils.INSTANCE.errorLoginFirebaseAuth(LoginAccountType.APPLE.getType(), e);
                break;
            default:
                DatadogUtils.INSTANCE.errorLoginFirebaseAuth(LoginAccountType.TWITTER.getType(), e);
                break;
        }
        model.getHandleLoadingLiveData().setValue(false);
        liveData.setValue(null);
        e.printStackTrace();
    }
}

package jp.jaldavel.app.player.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnFailureListener;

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
        // Only kind 0 reaches handleAppleError. Every other value, not just 1, reaches
        // handleTwitterError, and both get the same model and liveData.
        switch(this.kind){
            case 0:
                AuthenticationViewModel.handleAppleError(model, liveData, e);
                break;
            default:
                AuthenticationViewModel.handleTwitterError(model, liveData, e);
                break;
        }
    }
}

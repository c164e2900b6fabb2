package jp.jaldavel.app.player.utils;

import android.widget.TextView;

import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener;

import wj.l_2;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Each callback method casts target to a different type. An instance works only for the callback
 * whose type its target matches, and the others throw ClassCastException.
 */
public final class FirebaseCallbacks implements gk.a_2.d_2, OnSuccessListener, com.google.android.gms.tasks.OnFailureListener {
    public final Object target;

    public FirebaseCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception exc) {
        FirebaseUtil.handleFailure((wj.a_2) this.target, exc);
    }

    @Override
    public final boolean d(TextView view, String link) {
        return UtilsKt$setBetterLinkMovementForTextView$1.onLinkClick((TapToLinkListener) this.target, view, link);
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseUtil.handleSuccess((l_2) this.target, obj);
    }
}

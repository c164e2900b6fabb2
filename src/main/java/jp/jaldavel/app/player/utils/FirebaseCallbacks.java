/*
 * One object serves as a link-click, success and failure callback, and target's required type
 * depends on which callback fires. A failure needs a Function0, a link click a TapToLinkListener,
 * and a success a Function1. Registering an instance for a callback its target does not match
 * throws ClassCastException when that callback runs.
 */
package jp.jaldavel.app.player.utils;

import android.widget.TextView;

import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FirebaseCallbacks implements me.saket.bettermovementmethod.BetterLinkMovementMethod.OnLinkClickListener, OnSuccessListener, com.google.android.gms.tasks.OnFailureListener {
    public final Object target;

    public FirebaseCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception exc) {
        FirebaseUtil.handleFailure((kotlin.jvm.functions.Function0) this.target, exc);
    }

    @Override
    public final boolean onClick(TextView view, String link) {
        // The boolean from the link handler is returned unchanged to the link movement method.
        return UtilsKt$setBetterLinkMovementForTextView$1.onLinkClick((TapToLinkListener) this.target, view, link);
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseUtil.handleSuccess((Function1) this.target, obj);
    }
}

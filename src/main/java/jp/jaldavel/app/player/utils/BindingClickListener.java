/*
 * Passes the clicked view and the stored Function0 to one of two BindingAdapterKt helpers, chosen
 * by the selector fixed at construction. The action itself is never invoked here, only handed on.
 */
package jp.jaldavel.app.player.utils;

import android.view.View;

public final class BindingClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 action;
    public final int selector;

    public BindingClickListener(kotlin.jvm.functions.Function0 function0, int i) {
        this.selector = i;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes to onSupportGuardedClick, and any other value goes to onSupportDirectClick.
        switch (this.selector) {
            case 0:
                BindingAdapterKt.onSupportGuardedClick(view, this.action);
                return;
            default:
                BindingAdapterKt.onSupportDirectClick(view, this.action);
                return;
        }
    }
}

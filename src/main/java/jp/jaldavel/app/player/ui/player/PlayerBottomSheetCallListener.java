/*
 * Adapts an RxJava 1 Action1 to the player bottom sheet fragment, forwarding each emitted object
 * to a static fragment handler selected by handlerId.
 */
package jp.jaldavel.app.player.ui.player;

import rx.functions.Action1;

public final class PlayerBottomSheetCallListener implements Action1 {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final PlayerBottomSheetFragment fragment;

    public PlayerBottomSheetCallListener(PlayerBottomSheetFragment playerBottomSheetFragment, int i) {
        this.handlerId = i;
        this.fragment = playerBottomSheetFragment;
    }

    @Override
    public final void call(Object obj) {
        // The event is passed untyped; 0 treats it as a player state event and any other id as a
        // player update event.
        switch (this.handlerId) {
            case 0:
                PlayerBottomSheetFragment.onPlayerStateEvent(this.fragment, obj);
                return;
            default:
                PlayerBottomSheetFragment.onPlayerUpdateEvent(this.fragment, obj);
                return;
        }
    }
}

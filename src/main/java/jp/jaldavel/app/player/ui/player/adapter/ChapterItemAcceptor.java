package jp.jaldavel.app.player.ui.player.adapter;

import wj.l_2;

import yi.g_2;

/**
 * Forwards each accepted value, together with the stored callback, to a ChapterItemView handler.
 */
public final class ChapterItemAcceptor implements g_2 {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final l_2 callback;

    public ChapterItemAcceptor(l_2 callback, int i) {
        this.handlerId = i;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // 0 is success and 1 is error. Any other id is handled as completion.
        switch (this.handlerId) {
            case 0:
                ChapterItemView.onSuccessEvent(this.callback, obj);
                return;
            case 1:
                ChapterItemView.onErrorEvent(this.callback, obj);
                return;
            default:
                ChapterItemView.onCompleteEvent(this.callback, obj);
                return;
        }
    }
}

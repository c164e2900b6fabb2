package jp.jaldavel.app.player.ui.channel.detail;

import wj.l_2;

import yi.g_2;

public final class ChannelDetailForSeriesAcceptListener
    implements g_2 {

    public final l_2 target;
    public final int mode;

    public ChannelDetailForSeriesAcceptListener(l_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void accept(Object data) {
        // Mode 0 goes to onObserverEvent5. Any other value goes to the general observer callback.
        switch (mode) {
            case 0:
                ChannelDetailForSeriesFragment.onObserverEvent5(target, data);
                break;
            default:
                ChannelDetailForSeriesFragment.invokeObserverCallback(target, data);
                break;
        }
    }
}

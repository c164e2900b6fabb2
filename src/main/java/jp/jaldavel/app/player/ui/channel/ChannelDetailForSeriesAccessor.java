/*
 * Reads the current channel detail value from a ChannelDetailForSeriesFragment's view model and
 * returns it untyped as Object.
 */
package jp.jaldavel.app.player.ui.channel;

import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment;

public final class ChannelDetailForSeriesAccessor {

    public static Object getChannelDetailValue(ChannelDetailForSeriesFragment f) {
        return f.getViewModel().getChannelDetail().get();
    }
}

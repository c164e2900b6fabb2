/*
 * Wraps one of two ChannelStoriesFragment actions as a Runnable, so it runs whenever the holder of
 * the Runnable calls run.
 */
package jp.jaldavel.app.player.ui.channel.stories;

public final class ChannelStoriesRunnable implements Runnable {
    // Selects which fragment action runs.
    public final int type;
    public final ChannelStoriesFragment fragment;

    public ChannelStoriesRunnable(ChannelStoriesFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Only 0 selects the pending action; any other value runs the pending task.
        switch (type) {
            case 0:
                ChannelStoriesFragment.runPendingAction(fragment);
                return;
            default:
                ChannelStoriesFragment.runPendingTask(fragment);
                return;
        }
    }
}

/*
 * Toggles the category channels screen's scroll-up button as a Runnable: mode 0 hides it and any
 * other mode shows it, each through a static CategoryChannelsFragment method given the fragment.
 */
package jp.jaldavel.app.player.ui.channel.category;

public final class CategoryChannelsRunnable
    implements Runnable {

    public final CategoryChannelsFragment fragment;
    public final int mode;

    public CategoryChannelsRunnable(CategoryChannelsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                CategoryChannelsFragment.hideScrollUpButton(fragment);
                break;
            default:
                CategoryChannelsFragment.showScrollUpButton(fragment);
                break;
        }
    }
}

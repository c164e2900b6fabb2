/*
 * Dispatches every click on the channel detail screen to one of nine static ChannelDetailFragment
 * handlers, chosen by the mode fixed at construction; each handler receives the fragment and the
 * clicked view.
 */
package jp.jaldavel.app.player.ui.channel.detail;

import android.view.View;

public final class ChannelDetailClickListener
    implements View.OnClickListener {

    public final ChannelDetailFragment fragment;
    public final int mode;

    public ChannelDetailClickListener(ChannelDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Modes 0 to 7 map in order to retry, support, back, link movement refresh, profile
        // toggle, Twitter, Facebook and Instagram; any other value, such as 8 or -1, opens the
        // premium intro. The numbers must stay in step with the code that builds these listeners.
        switch (mode) {
            case 0:
                ChannelDetailFragment.onRetryClick(fragment, view);
                break;
            case 1:
                ChannelDetailFragment.onSupportClick(fragment, view);
                break;
            case 2:
                ChannelDetailFragment.onBackClick(fragment, view);
                break;
            case 3:
                ChannelDetailFragment.refreshLinkMovement(fragment, view);
                break;
            case 4:
                ChannelDetailFragment.onProfileToggleClick(fragment, view);
                break;
            case 5:
                ChannelDetailFragment.onTwitterClick(fragment, view);
                break;
            case 6:
                ChannelDetailFragment.onFacebookClick(fragment, view);
                break;
            case 7:
                ChannelDetailFragment.onInstagramClick(fragment, view);
                break;
            default:
                ChannelDetailFragment.openPremiumIntro(fragment, view);
                break;
        }
    }
}

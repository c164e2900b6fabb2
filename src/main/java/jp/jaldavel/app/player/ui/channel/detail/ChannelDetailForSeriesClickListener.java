/*
 * Dispatches clicks on the series channel detail screen to nine static
 * ChannelDetailForSeriesFragment handlers, chosen by mode; each receives the fragment and the
 * clicked view.
 */
package jp.jaldavel.app.player.ui.channel.detail;

import android.view.View;

public final class ChannelDetailForSeriesClickListener
    implements View.OnClickListener {

    public final ChannelDetailForSeriesFragment fragment;
    public final int mode;

    public ChannelDetailForSeriesClickListener(ChannelDetailForSeriesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Modes 0 to 4 go to the onInitViewsTap handlers numbered 12, 36, 17, 19 and 21, mode 5 to
        // onPrimaryClick, 6 to onFacebookClick and 7 to onSecondaryClick; any other value, such as
        // 8, reaches onInitViewsTap31. Handler numbers do not follow mode order, so check each
        // case before changing either side.
        switch (mode) {
            case 0:
                ChannelDetailForSeriesFragment.onInitViewsTap12(fragment, view);
                break;
            case 1:
                ChannelDetailForSeriesFragment.onInitViewsTap36(fragment, view);
                break;
            case 2:
                ChannelDetailForSeriesFragment.onInitViewsTap17(fragment, view);
                break;
            case 3:
                ChannelDetailForSeriesFragment.onInitViewsTap19(fragment, view);
                break;
            case 4:
                ChannelDetailForSeriesFragment.onInitViewsTap21(fragment, view);
                break;
            case 5:
                ChannelDetailForSeriesFragment.onPrimaryClick(fragment, view);
                break;
            case 6:
                ChannelDetailForSeriesFragment.onFacebookClick(fragment, view);
                break;
            case 7:
                ChannelDetailForSeriesFragment.onSecondaryClick(fragment, view);
                break;
            default:
                ChannelDetailForSeriesFragment.onInitViewsTap31(fragment, view);
                break;
        }
    }
}

/*
 * Reports a clicked sponsor image to the adapter's image click callback, where items holds rows
 * that are each a list of Sponsor and the row and mode are fixed at construction.
 */
package jp.jaldavel.app.player.ui.channel.adapter;

import android.view.View;

import java.util.List;

import jp.jaldavel.app.player.model.Sponsor;
import kotlin.collections.CollectionsKt;

public final class SponsorImageClickListener
    implements View.OnClickListener {

    public final ChannelSponsorAdapter.OnImageClickListener listener;
    /**
     * Each entry is cast to List on click, so every element must itself be a list of Sponsor.
     */
    public final List items;
    public final int position;
    public final int mode;

    public SponsorImageClickListener(ChannelSponsorAdapter.OnImageClickListener listener, List items, int position, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Mode 1 reports the row's last sponsor; mode 0 and any other value report its first, so a
        // row [a, b] gives b for mode 1 and a otherwise. A position outside items throws
        // IndexOutOfBoundsException, and an empty row makes first or last throw
        // NoSuchElementException.
        switch (mode) {
            case 0:
                listener.onItemClick((Sponsor) CollectionsKt.first((List) items.get(position)));
                break;
            case 1:
                listener.onItemClick((Sponsor) CollectionsKt.last((List) items.get(position)));
                break;
            default:
                listener.onItemClick((Sponsor) CollectionsKt.first((List) items.get(position)));
                break;
        }
    }
}

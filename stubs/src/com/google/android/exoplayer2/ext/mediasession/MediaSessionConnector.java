// Stand-in for ExoPlayer's mediasession extension (extension-mediasession is not served here).
// It connects a Player to a MediaSessionCompat: the session's playback state follows the player
// (state, position, speed, supported actions, error), its metadata comes from the
// MediaMetadataProvider, and the session's transport callbacks (play, pause, seek, stop, skip,
// fast forward/rewind, commands, media buttons) go to the player through the ControlDispatcher,
// the QueueNavigator and the MediaButtonEventHandler.
package com.google.android.exoplayer2.ext.mediasession;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

/**
 * Only the four base transport actions, seeking, fast forward, rewind and the navigator's skip
 * actions are ever offered. ExoPlayer's connector also takes a playback preparer, a queue editor,
 * a rating callback, custom actions and an enabled-actions mask, and none of these exist here.
 */
public final class MediaSessionConnector {

    /** Receives custom commands sent to the session. */
    public interface CommandReceiver {
        boolean onCommand(Player player, ControlDispatcher controlDispatcher, String command, Bundle extras,
                ResultReceiver cb);
    }

    /** Handles the queue: which skip actions exist and what they do. */
    public interface QueueNavigator extends CommandReceiver {
        long getSupportedQueueNavigatorActions(Player player);

        void onTimelineChanged(Player player);

        void onCurrentWindowIndexChanged(Player player);

        long getActiveQueueItemId(Player player);

        void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher);

        void onSkipToQueueItem(Player player, ControlDispatcher controlDispatcher, long id);

        void onSkipToNext(Player player, ControlDispatcher controlDispatcher);
    }

    /** Handles media button intents before the session's default handling. */
    public interface MediaButtonEventHandler {
        boolean onMediaButtonEvent(Player player, ControlDispatcher controlDispatcher, Intent mediaButtonEvent);
    }

    /** Gives the session's metadata for the player's current item. */
    public interface MediaMetadataProvider {
        MediaMetadataCompat getMetadata(Player player);
    }

    /**
     * ExoPlayer's base set also holds the repeat-mode and shuffle-mode actions. Here these four
     * are the whole base set, and the session callback has no repeat or shuffle handlers.
     */
    private static final long BASE_PLAYBACK_ACTIONS = PlaybackStateCompat.ACTION_PLAY_PAUSE
            | PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_STOP;

    public final MediaSessionCompat mediaSession;

    private final ComponentListener componentListener = new ComponentListener();
    private Player player;
    private ControlDispatcher controlDispatcher = new DefaultControlDispatcher();
    private QueueNavigator queueNavigator;
    private MediaButtonEventHandler mediaButtonEventHandler;
    /**
     * This starts as null, so the session's metadata stays null until a provider is set.
     * ExoPlayer's connector starts with its default provider, built from the session's controller.
     */
    private MediaMetadataProvider mediaMetadataProvider;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }

    /** Null detaches the current player and leaves the session with no callback. */
    public void setPlayer(Player player) {
        // No check ties the player's application looper to the looper the connector was created
        // on, whereas ExoPlayer's connector rejects a player with a different looper.
        if (this.player != null) {
            this.player.removeListener(componentListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(componentListener);
            mediaSession.setCallback(componentListener);
        } else {
            mediaSession.setCallback(null);
        }
        invalidateMediaSessionPlaybackState();
        invalidateMediaSessionMetadata();
    }

    public void setControlDispatcher(ControlDispatcher controlDispatcher) {
        if (this.controlDispatcher != controlDispatcher) {
            this.controlDispatcher = controlDispatcher == null ? new DefaultControlDispatcher() : controlDispatcher;
            invalidateMediaSessionPlaybackState();
        }
    }

    public void setQueueNavigator(QueueNavigator queueNavigator) {
        if (this.queueNavigator != queueNavigator) {
            this.queueNavigator = queueNavigator;
            invalidateMediaSessionPlaybackState();
        }
    }

    public void setMediaButtonEventHandler(MediaButtonEventHandler mediaButtonEventHandler) {
        this.mediaButtonEventHandler = mediaButtonEventHandler;
    }

    public void setMediaMetadataProvider(MediaMetadataProvider mediaMetadataProvider) {
        if (this.mediaMetadataProvider != mediaMetadataProvider) {
            this.mediaMetadataProvider = mediaMetadataProvider;
            invalidateMediaSessionMetadata();
        }
    }

    public void invalidateMediaSessionMetadata() {
        MediaMetadataCompat metadata = (player != null && mediaMetadataProvider != null)
                ? mediaMetadataProvider.getMetadata(player) : null;
        mediaSession.setMetadata(metadata);
    }

    public void invalidateMediaSessionPlaybackState() {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        if (player == null) {
            builder.setActions(0).setState(PlaybackStateCompat.STATE_NONE, 0, 0f);
            mediaSession.setPlaybackState(builder.build());
            return;
        }
        int state;
        if (player.getPlayerError() != null) {
            state = PlaybackStateCompat.STATE_ERROR;
            builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR,
                    String.valueOf(player.getPlayerError().getMessage()));
        } else {
            state = sessionState(player.getPlaybackState(), player.getPlayWhenReady());
        }
        float speed = player.isPlaying() ? player.getPlaybackParameters().speed : 0f;
        long activeQueueItemId = queueNavigator != null
                ? queueNavigator.getActiveQueueItemId(player)
                : MediaSessionCompat.QueueItem.UNKNOWN_ID;
        builder.setActions(supportedActions())
                .setActiveQueueItemId(activeQueueItemId)
                .setBufferedPosition(player.getBufferedPosition())
                .setState(state, player.getCurrentPosition(), speed, android.os.SystemClock.elapsedRealtime());
        mediaSession.setPlaybackState(builder.build());
    }

    private long supportedActions() {
        long actions = BASE_PLAYBACK_ACTIONS;
        Timeline timeline = player.getCurrentTimeline();
        if (!timeline.isEmpty() && !player.isPlayingAd() && player.isCurrentWindowSeekable()) {
            actions |= PlaybackStateCompat.ACTION_SEEK_TO;
            if (controlDispatcher.isFastForwardEnabled()) actions |= PlaybackStateCompat.ACTION_FAST_FORWARD;
            if (controlDispatcher.isRewindEnabled()) actions |= PlaybackStateCompat.ACTION_REWIND;
        }
        if (queueNavigator != null) {
            actions |= queueNavigator.getSupportedQueueNavigatorActions(player)
                    & (PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    | PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM);
        }
        return actions;
    }

    private static int sessionState(int playbackState, boolean playWhenReady) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                return playWhenReady ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_READY:
                return playWhenReady ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_ENDED:
                return PlaybackStateCompat.STATE_STOPPED;
            case Player.STATE_IDLE:
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    private boolean enabled(long action) {
        return player != null && (supportedActions() & action) != 0;
    }

    private final class ComponentListener extends MediaSessionCompat.Callback implements Player.Listener {

        @Override
        public void onEvents(Player player, Player.Events events) {
            boolean playbackChanged = false;
            boolean metadataChanged = false;
            if (events.contains(Player.EVENT_TIMELINE_CHANGED)) {
                if (queueNavigator != null) queueNavigator.onTimelineChanged(player);
                playbackChanged = true;
                metadataChanged = true;
            }
            if (events.contains(Player.EVENT_POSITION_DISCONTINUITY)) {
                if (queueNavigator != null) queueNavigator.onCurrentWindowIndexChanged(player);
                playbackChanged = true;
                metadataChanged = true;
            }
            if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                metadataChanged = true;
            }
            if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED,
                    Player.EVENT_IS_PLAYING_CHANGED, Player.EVENT_PLAYBACK_PARAMETERS_CHANGED,
                    Player.EVENT_PLAYER_ERROR)) {
                playbackChanged = true;
            }
            if (playbackChanged) invalidateMediaSessionPlaybackState();
            if (metadataChanged) invalidateMediaSessionMetadata();
        }

        @Override
        public void onPlay() {
            if (!enabled(PlaybackStateCompat.ACTION_PLAY)) return;
            // An idle player is always prepared through the dispatcher. ExoPlayer's connector
            // first hands the request to its playback preparer, and there is none here.
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                controlDispatcher.dispatchPrepare(player);
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), C.TIME_UNSET);
            }
            controlDispatcher.dispatchSetPlayWhenReady(player, true);
        }

        @Override
        public void onPause() {
            if (enabled(PlaybackStateCompat.ACTION_PAUSE)) {
                controlDispatcher.dispatchSetPlayWhenReady(player, false);
            }
        }

        @Override
        public void onSeekTo(long positionMs) {
            if (enabled(PlaybackStateCompat.ACTION_SEEK_TO)) {
                controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), positionMs);
            }
        }

        @Override
        public void onFastForward() {
            if (enabled(PlaybackStateCompat.ACTION_FAST_FORWARD)) {
                controlDispatcher.dispatchFastForward(player);
            }
        }

        @Override
        public void onRewind() {
            if (enabled(PlaybackStateCompat.ACTION_REWIND)) {
                controlDispatcher.dispatchRewind(player);
            }
        }

        @Override
        public void onStop() {
            if (enabled(PlaybackStateCompat.ACTION_STOP)) {
                controlDispatcher.dispatchStop(player, false);
            }
        }

        @Override
        public void onSkipToNext() {
            if (queueNavigator != null && enabled(PlaybackStateCompat.ACTION_SKIP_TO_NEXT)) {
                queueNavigator.onSkipToNext(player, controlDispatcher);
            }
        }

        @Override
        public void onSkipToPrevious() {
            if (queueNavigator != null && enabled(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)) {
                queueNavigator.onSkipToPrevious(player, controlDispatcher);
            }
        }

        @Override
        public void onSkipToQueueItem(long id) {
            if (queueNavigator != null && enabled(PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM)) {
                queueNavigator.onSkipToQueueItem(player, controlDispatcher, id);
            }
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            // Commands reach only the queue navigator. ExoPlayer's connector offers them to each
            // registered command receiver in turn until one handles them.
            if (player != null && queueNavigator != null) {
                queueNavigator.onCommand(player, controlDispatcher, command, extras, cb);
            }
        }

        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            boolean handled = player != null && mediaButtonEventHandler != null
                    && mediaButtonEventHandler.onMediaButtonEvent(player, controlDispatcher, mediaButtonEvent);
            return handled || super.onMediaButtonEvent(mediaButtonEvent);
        }
    }
}

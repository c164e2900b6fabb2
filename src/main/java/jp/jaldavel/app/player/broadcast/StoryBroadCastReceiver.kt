/*
 * Carries clip, follow, like and history-update events between parts of the app by broadcast
 * intents. A component calls registerStoryBroadCast with its listener and keeps the returned
 * receiver, which it later passes to unRegisterStoryBroadCast. sendAction wraps an id string as an
 * intent extra. onReceive reads that extra back and calls the matching listener method.
 * Registration must happen before a send for that component to see the event.
 */
package jp.jaldavel.app.player.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import jp.jaldavel.app.player.utils.ExtrasBundle

/**
 * Holds no state of its own; every received action is handed straight to the listener given at
 * construction.
 */
class StoryBroadCastReceiver(private val storyActionListener: StoryActionListener) :
    BroadcastReceiver() {

    /**
     * Each method gets the id sent with the action, or an empty string when the extra is absent;
     * onUpdateHistory gets nothing.
     */
    interface StoryActionListener {
        fun onClipped(storyId: String)
        fun onUnClipped(storyId: String)
        fun onFollowed(channelId: String)
        fun onUnFollowed(channelId: String)
        fun onLiked(storyId: String)
        fun onUnLiked(storyId: String)
        fun onUpdateHistory()
    }

    companion object {
        /**
         * Action
         */
        const val ACTION_CLIPPED = "jp.jaldavel.app.player.ACTION_CLIPPED"
        const val ACTION_UN_CLIPPED = "jp.jaldavel.app.player.ACTION_UN_CLIPPED"

        const val ACTION_FOLLOWED = "jp.jaldavel.app.player.ACTION_FOLLOWED"
        const val ACTION_UN_FOLLOWED = "jp.jaldavel.app.player.ACTION_UN_FOLLOWED"

        const val ACTION_LIKED = "jp.jaldavel.app.player.ACTION_LIKED"
        const val ACTION_UN_LIKED = "jp.jaldavel.app.player.ACTION_UN_LIKED"

        const val ACTION_UPDATE_HISTORY = "jp.jaldavel.app.player.ACTION_UPDATE_HISTORY"

        /**
         * Builds one filter covering all seven actions, so a single receiver handles every event
         * type for its listener.
         */
        fun registerStoryBroadCast(
            context: Context, storyActionListener: StoryActionListener
        ): StoryBroadCastReceiver {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ACTION_CLIPPED)
            intentFilter.addAction(ACTION_UN_CLIPPED)
            intentFilter.addAction(ACTION_FOLLOWED)
            intentFilter.addAction(ACTION_UN_FOLLOWED)
            intentFilter.addAction(ACTION_LIKED)
            intentFilter.addAction(ACTION_UN_LIKED)
            intentFilter.addAction(ACTION_UPDATE_HISTORY)
            val mStoryBroadCastReceiver = StoryBroadCastReceiver(
                storyActionListener
            )
            // From API 33 a dynamically registered receiver needs an export flag; not exported
            // means only broadcasts from this app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    mStoryBroadCastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(mStoryBroadCastReceiver, intentFilter)
            }
            return mStoryBroadCastReceiver
        }

        /**
         * An action outside the seven constants matches no branch, so no broadcast is sent at all.
         */
        fun sendAction(
            context: Context, action: String, value: String
        ) {
            val intent = Intent()
            // Sender keys extras with toString() while onReceive reads with name, so both must
            // yield the same string or the listener sees an empty id.
            when (action) {
                ACTION_CLIPPED -> {
                    intent.action = ACTION_CLIPPED
                    intent.putExtra(ExtrasBundle.STORY_ID.toString(), value)
                    context.sendBroadcast(intent)
                }

                ACTION_UN_CLIPPED -> {
                    intent.action = ACTION_UN_CLIPPED
                    intent.putExtra(ExtrasBundle.STORY_ID.toString(), value)
                    context.sendBroadcast(intent)
                }

                ACTION_FOLLOWED -> {
                    intent.action = ACTION_FOLLOWED
                    intent.putExtra(ExtrasBundle.CHANNEL_ID.toString(), value)
                    context.sendBroadcast(intent)
                }

                ACTION_UN_FOLLOWED -> {
                    intent.action = ACTION_UN_FOLLOWED
                    intent.putExtra(ExtrasBundle.CHANNEL_ID.toString(), value)
                    context.sendBroadcast(intent)
                }

                ACTION_LIKED -> {
                    intent.action = ACTION_LIKED
                    intent.putExtra(ExtrasBundle.STORY_ID.toString(), value)
                    context.sendBroadcast(intent)
                }

                ACTION_UN_LIKED -> {
                    intent.action = ACTION_UN_LIKED
                    intent.putExtra(ExtrasBundle.STORY_ID.toString(), value)
                    context.sendBroadcast(intent)
                }

                // The id is attached even though the receiver ignores it for this action; it keeps
                // extras non-null, which onReceive requires before dispatching.
                ACTION_UPDATE_HISTORY -> {
                    intent.action = ACTION_UPDATE_HISTORY
                    intent.putExtra(ExtrasBundle.STORY_ID.toString(), value)
                    context.sendBroadcast(intent)
                }
            }
        }

        /**
         * Unregister the receiver, ignoring any failure
         *
         * @param context context the receiver was registered with
         */
        fun unRegisterStoryBroadCast(
            context: Context, storyBroadCastReceiver: StoryBroadCastReceiver
        ) {
            // unregisterReceiver throws when the receiver is not registered, so a second call or a
            // call after a failed register does nothing.
            try {
                context.unregisterReceiver(storyBroadCastReceiver)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * With no handler given at registration, this runs on the main thread, so listener methods
     * should return quickly.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // An intent without any extras is dropped, even for the history action that needs no
        // value.
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            val action = intent.action
            if (action != null) {
                when (action) {
                    // For example, sendAction(ctx, ACTION_CLIPPED, "s1") arrives here and calls
                    // onClipped("s1").
                    ACTION_CLIPPED -> storyActionListener.onClipped(
                        extras?.getString(ExtrasBundle.STORY_ID.name) ?: ""
                    )

                    ACTION_UN_CLIPPED -> storyActionListener.onUnClipped(
                        extras?.getString(ExtrasBundle.STORY_ID.name) ?: ""
                    )

                    ACTION_FOLLOWED -> storyActionListener.onFollowed(
                        extras?.getString(ExtrasBundle.CHANNEL_ID.name) ?: ""
                    )

                    ACTION_UN_FOLLOWED -> storyActionListener.onUnFollowed(
                        extras?.getString(ExtrasBundle.CHANNEL_ID.name) ?: ""
                    )

                    ACTION_LIKED -> storyActionListener.onLiked(
                        extras?.getString(ExtrasBundle.STORY_ID.name) ?: ""
                    )

                    ACTION_UN_LIKED -> storyActionListener.onUnLiked(
                        extras?.getString(ExtrasBundle.STORY_ID.name) ?: ""
                    )

                    ACTION_UPDATE_HISTORY -> storyActionListener.onUpdateHistory()
                }
            }
        }
    }
}

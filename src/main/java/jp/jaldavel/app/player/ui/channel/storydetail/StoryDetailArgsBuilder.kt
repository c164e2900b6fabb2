/*
 * Holds the navigation parameters for a story detail screen and writes them into a Bundle when
 * invoked, so it can be passed wherever a Bundle-filling lambda is expected.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import android.os.Bundle
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.utils.NotificationType

internal class StoryDetailArgsBuilder(
    private val storyChannel: Channel?,
    private val channelId: String?,
    private val storyViewId: String?,
    private val notificationType: NotificationType?,
    private val topicId: Int?,
    private val themeId: Int?,
    private val themeName: String?,
    private val source: VoiceAudioService.PlayStartSource?,
    private val itemType: StoryChannelAdapter.ItemType?,
    private val searchKeyword: String?,
    private val isSendComment: Boolean,
    private val replyComment: Comment?,
) : (Bundle) -> Unit {
    /**
     * Fills the given bundle in place: existing entries under these keys are overwritten, and null
     * values are stored as null entries rather than left out.
     */
    override fun invoke(withArgs: Bundle) {
        withArgs.apply {
            putSerializable("STORY", storyChannel)
            putSerializable("CHANNEL_ID", channelId)
            putSerializable("STORY_ID", storyViewId)
            putSerializable("NOTIFICATION_TYPE", notificationType)
            // Nullable Int ids go through putSerializable because putInt cannot hold null, so a
            // missing id stays null instead of becoming a number.
            putSerializable("TOPIC_ID", topicId)
            putSerializable("THEME_ID", themeId)
            putSerializable("THEME_NAME", themeName)
            putSerializable("SOURCE", source)
            putSerializable("STORY_ITEM_TYPE", itemType)
            // The keyword uses putString and the flag putBoolean; everything else is Serializable,
            // so readers must use these exact keys and matching getters.
            putString("SEARCH_KEY_WORD", searchKeyword)
            putBoolean("IS_SEND_COMMENT", isSendComment)
            putSerializable("COMMENT", replyComment)
        }
    }
}

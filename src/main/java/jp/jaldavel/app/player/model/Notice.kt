/*
 * Holds a notice read from JSON and turns its raw link_type and notice_type strings into LinkType
 * and NoticeType constants. Both getters compare the string against each constant's value in turn
 * and fall back to a default constant when nothing matches, so an unrecognised string never
 * throws. The mapping runs again on every access, since these properties have getters and no
 * backing field.
 */
package jp.jaldavel.app.player.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Notice(
    @SerializedName("id") val id: String,
    @SerializedName("message") val message: String,
    @SerializedName("published") val published: String,
    @SerializedName("images") val images: List<String>,
    @SerializedName("link_type") val linkType: String,
    @SerializedName("link_data") val linkData: String,
    @SerializedName("notice_type") val noticeType: String,
    @SerializedName("is_read") val isRead: Boolean
) : Serializable {

    /**
     * Matching uses exact, case-sensitive string equality, so a value that differs only in case
     * falls through to LINK_TYPE_NOME, as does any string outside the seven checked.
     */
    val isLinkType: LinkType
        get() = when (linkType) {
            LinkType.LINK_TYPE_CHANNEL.value -> LinkType.LINK_TYPE_CHANNEL
            LinkType.LINK_TYPE_STORY.value -> LinkType.LINK_TYPE_STORY
            LinkType.LINK_TYPE_COMMENT.value -> LinkType.LINK_TYPE_COMMENT
            LinkType.LINK_TYPE_WEB_VIEW.value -> LinkType.LINK_TYPE_WEB_VIEW
            LinkType.LINK_TYPE_BROWSER.value -> LinkType.LINK_TYPE_BROWSER
            LinkType.LINK_TYPE_LIVE.value -> LinkType.LINK_TYPE_LIVE
            LinkType.LINK_TYPE_LIVE_RESERVATION.value -> LinkType.LINK_TYPE_LIVE_RESERVATION
            else -> LinkType.LINK_TYPE_NOME
        }

    /**
     * Follows the same pattern as isLinkType over eight notice types; any unmatched string gives
     * NOTICE_TYPE_NONE.
     */
    val toNoticeType: NoticeType
        get() = when (noticeType) {
            NoticeType.NOTICE_TYPE_COMMENT_LIKED.value -> NoticeType.NOTICE_TYPE_COMMENT_LIKED
            NoticeType.NOTICE_TYPE_COMMENT_LIKED_PERSONALITY.value -> NoticeType.NOTICE_TYPE_COMMENT_LIKED_PERSONALITY
            NoticeType.NOTICE_TYPE_COMMENT_REPLY.value -> NoticeType.NOTICE_TYPE_COMMENT_REPLY
            NoticeType.NOTICE_TYPE_LIVE_RESERVED.value -> NoticeType.NOTICE_TYPE_LIVE_RESERVED
            NoticeType.NOTICE_TYPE_LIVE_STARTED.value -> NoticeType.NOTICE_TYPE_LIVE_STARTED
            NoticeType.NOTICE_TYPE_GUEST_JOIN.value -> NoticeType.NOTICE_TYPE_GUEST_JOIN
            NoticeType.NOTICE_TYPE_STORY_PUBLISHED.value -> NoticeType.NOTICE_TYPE_STORY_PUBLISHED
            NoticeType.NOTICE_TYPE_STAY_TICKET_AVAILABLE.value -> NoticeType.NOTICE_TYPE_STAY_TICKET_AVAILABLE
            else -> NoticeType.NOTICE_TYPE_NONE
        }

}

package jp.jaldavel.app.player.data.api.request

/**
 * The ids are Strings, and a List keeps their order and duplicates.
 */
data class TwitterFollowRequest(
    @og.c("ids")
    val twitterIds: List<String>
)

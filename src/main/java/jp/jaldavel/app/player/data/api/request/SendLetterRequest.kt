package jp.jaldavel.app.player.data.api.request

/**
 * The letter text is passed exactly as given, with no trimming or length limit here.
 */
data class SendLetterRequest(
    @og.c("text")
    val text: String
)

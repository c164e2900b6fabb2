package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.ErrorResponse

/**
 * Ignores errors from the related works request.
 */
object RelatedWorksErrorHandler : (ErrorResponse) -> Unit {
    /**
     * Errors leave uiState unchanged, so earlier works stay shown.
     */
    override fun invoke(response: ErrorResponse) {
    }
}

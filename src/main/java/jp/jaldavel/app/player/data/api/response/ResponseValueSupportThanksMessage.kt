package jp.jaldavel.app.player.data.api.response

import og.c
import java.io.Serializable

/**
 * Holds one non-null message string and stays Serializable with it.
 */
data class ResponseValueSupportThanksMessage(@c("support_thanks_message")val supportThanksMessage: String) : Serializable

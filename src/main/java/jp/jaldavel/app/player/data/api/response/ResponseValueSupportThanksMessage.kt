/*
 * Holds the string Gson reads from "support_thanks_message", and implements java.io.Serializable.
 */
package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseValueSupportThanksMessage(@SerializedName("support_thanks_message")val supportThanksMessage: String) : Serializable

/*
 * Holds the two tokens parsed from the service's JSON, and its getters return them unchanged.
 */
package jp.jaldavel.app.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Token(val rtcToken: String, val rtmToken: String) {
    val rtcTokenValue: String get() = rtcToken
    val rtmTokenValue: String get() = rtmToken
}

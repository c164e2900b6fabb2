/*
 * Gson model holding two flags that say whether the everyday and the boost free tickets are
 * enabled.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class ObtainabilityOptions(
    @SerializedName("free_ticket_everyday_enabled")
    val freeTicketEverydayEnabled: Boolean,
    @SerializedName("free_ticket_boost_enabled")
    val freeTicketBoostEnabled: Boolean,
)

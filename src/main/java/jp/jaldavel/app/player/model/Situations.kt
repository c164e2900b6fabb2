/*
 * Wraps the JSON array under key situations as a Serializable list of Situation.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Situations(@SerializedName("situations") val situations: List<Situation>) : Serializable

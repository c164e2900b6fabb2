/*
 * Holds one string that Gson reads from the JSON "description" field.
 */
package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseValueStoryDescription(@SerializedName("description")val description: String) : Serializable

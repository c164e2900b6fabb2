/*
 * Holds the next page token; it is var and nullable, so callers may replace or clear it.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Pagination(
  @SerializedName("next_page_token")
  var nextPageToken: String?
) : Serializable

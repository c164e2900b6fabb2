/*
 * Gson model of a period whose from and to stay raw strings; convertFromYyyyMmFormat passes only
 * from to toYearMonthKey and may return null.
 */
package jp.jaldavel.app.player.model

import jp.jaldavel.app.core.utils.toYearMonthKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Period(
  @SerializedName("from")
  val from: String,
  @SerializedName("to")
  val to: String
) : Serializable {
  /* from の年月表記を変換する */
  fun convertFromYyyyMmFormat(): String? {
    return from.toYearMonthKey()
  }
}

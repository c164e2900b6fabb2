/*
 * Holds a Gson-mapped product entry with integer id and price and a string issue number.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class BackNumberProduct(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("price") val price: Int,
        @SerializedName("issue_number") val issueNumber: String
)

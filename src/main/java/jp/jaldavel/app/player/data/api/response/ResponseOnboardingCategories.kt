/*
 * Gson reads the "categories" JSON array into a list of Category values.
 */
package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName

data class ResponseOnboardingCategories(
    @SerializedName("categories")
    val categories: List<Category>
)

/*
 * Sends category ids as a JSON array of strings under category_ids.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class SaveOnboardingCategoriesRequest(
    @SerializedName("category_ids")
    val categoryIds: List<String>
)

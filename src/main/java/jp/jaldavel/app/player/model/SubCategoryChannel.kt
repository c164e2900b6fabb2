/*
 * Groups a category, sub-category and channel into one serializable object.
 */
package jp.jaldavel.app.player.model

import java.io.Serializable

data class SubCategoryChannel(
    var category: Category,
    var subCategory: SubCategory,
    var channel: Channel
) : Serializable

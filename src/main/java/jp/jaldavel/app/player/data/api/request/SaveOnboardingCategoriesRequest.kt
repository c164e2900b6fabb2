package jp.jaldavel.app.player.data.api.request

/**
 * Category ids are Strings, not Ints, and a List keeps their order and duplicates.
 */
data class SaveOnboardingCategoriesRequest(
    @og.c("category_ids")
    val categoryIds: List<String>
)

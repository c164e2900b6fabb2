package jp.jaldavel.app.player.model

/**
 * The month and filter-type choices of a channel's story list, each marking which entry is
 * selected.
 */
data class StoryFilters(
    val countByMonths: List<StoryCountByMonth>,
    val countByFilterTypes: List<StoryCountByFilterType>
)

package jp.jaldavel.app.player.ui.channel

import jp.jaldavel.app.core.utils.toYearMonthKey
import jp.jaldavel.app.player.data.api.response.CountByFilterType
import jp.jaldavel.app.player.data.api.response.CountByMonth
import jp.jaldavel.app.player.data.api.response.ResponseValueStoryFilters
import jp.jaldavel.app.player.model.Period
import jp.jaldavel.app.player.model.StoryCountByFilterType
import jp.jaldavel.app.player.model.StoryCountByMonth
import jp.jaldavel.app.player.model.StoryFilters

// The selected entry is the given default if any, else the one matching buyYearMonth, else the first.
fun ResponseValueStoryFilters?.toStoryFilters(
    defaultFilterType: StoryCountByFilterType?,
    defaultMonth: StoryCountByMonth?,
    buyYearMonth: String? = null
) = StoryFilters(
    countByMonths = this?.countByMonths.orEmpty().mapIndexed { index, countByMonth ->
        StoryCountByMonth(
            name = countByMonth.name,
            count = countByMonth.count,
            period = countByMonth.period?.let {
                Period(
                    from = it.from,
                    to = it.to
                )
            },
            default = when {
                defaultMonth != null -> {
                    // Months are matched by name, so every month sharing that name becomes a
                    // default.
                    defaultMonth.name == countByMonth.name
                }
                buyYearMonth != null -> {
                    // Months without a period or start never match. If no month matches
                    // buyYearMonth, none is marked default and the first is not used as a
                    // fallback.
                    countByMonth.period?.from?.toYearMonthKey() == buyYearMonth
                }
                else -> {
                    // A null or empty response gives empty lists, so no entry is marked default.
                    index == 0
                }
            }
        )
    },
    countByFilterTypes = this?.countByFilterTypes.orEmpty().mapIndexed { index, countByFilterType ->
        StoryCountByFilterType(
            name = countByFilterType.name,
            shortName = countByFilterType.shortName,
            count = countByFilterType.count,
            filterType = countByFilterType.filterType,
            default = when {
                defaultFilterType != null -> {
                    countByFilterType.name == defaultFilterType.name
                }
                buyYearMonth != null -> {
                    // With a buyYearMonth, every entry whose filterType is "premium" becomes a
                    // default, not only the first one.
                    countByFilterType.filterType == "premium"
                }
                else -> {
                    index == 0
                }
            }
        )
    }
)

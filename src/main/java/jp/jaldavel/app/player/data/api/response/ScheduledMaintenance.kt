package jp.jaldavel.app.player.data.api.response

import og.c

/**
 * end is kept as a raw string, and no date format is checked here.
 */
data class ScheduledMaintenance(
    @c("end")
    val end: String
)

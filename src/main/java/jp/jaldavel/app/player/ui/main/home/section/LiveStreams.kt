/*
 * Section variant for live streams; value and name are empty, and the list defaults to empty.
 */
package jp.jaldavel.app.player.ui.main.home.section

import jp.jaldavel.app.player.model.HomeSectionType
import jp.jaldavel.app.player.model.Live

class LiveStreams(
    val liveList: List<Live> = listOf(),
) : Section("", "", HomeSectionType.LiveStreams)

/*
 * Section variant that holds a channel list, plus flags for a see-more control and for showing
 * names; the caller supplies the section type.
 */
package jp.jaldavel.app.player.ui.main.home.section

import jp.jaldavel.app.player.model.HomeSectionType
import jp.jaldavel.app.player.ui.main.home.section.channel.ChannelItem

class Channels(
    type: HomeSectionType,
    value: String,
    name: String,
    labelTitle: String,
    val isShowSeeMore: Boolean,
    val isShowName: Boolean,
    val channelList: List<ChannelItem>,
) : Section(
    value, name, type, labelTitle
)

/*
 * Holds a channel's id, icon, optional name and a Type carrying the string normal or work.
 */
package jp.jaldavel.app.player.ui.main.home.section.channel

data class ChannelItem(
    val id: String,
    val icon: String,
    val name: String = "",
    val type: Type
) {
    enum class Type(val value: String) {
        Normal("normal"),
        Work("work")
    }
}

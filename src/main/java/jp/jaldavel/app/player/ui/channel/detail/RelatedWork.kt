/*
 * One related work for display: id, icon, name and an optional obtainability option. When set,
 * that option is one of two enum values.
 */
package jp.jaldavel.app.player.ui.channel.detail

data class RelatedWork(
    val id: String,
    val icon: String,
    val name: String,
    val obtainabilityOptions: ObtainabilityOptionIcon?,
) {
    enum class ObtainabilityOptionIcon {
        FreeEveryday, FreeBoost
    }
}

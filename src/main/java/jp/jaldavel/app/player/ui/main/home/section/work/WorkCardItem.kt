/*
 * Describes a work card; icon is nullable, so a card may show no obtainability icon.
 */
package jp.jaldavel.app.player.ui.main.home.section.work

data class WorkCardItem(
    val id: String,
    val imageUrl: String,
    val title: String,
    val icon: ObtainabilityOptionIcon?,
) {
    enum class ObtainabilityOptionIcon {
        FreeEveryday,
        FreeBoost
    }
}

/*
 * Sealed base for home sections, so when-expressions over its subtypes are exhaustive.
 */
package jp.jaldavel.app.player.ui.main.home.section

import jp.jaldavel.app.player.model.HomeSectionType

sealed class Section(
    val value: String,
    val name: String? = null,
    val type: HomeSectionType,
    val labelTitle: String = "",
)

/*
 * Section variant that holds work cards and a see-more flag; the caller supplies its type.
 */
package jp.jaldavel.app.player.ui.main.home.section

import jp.jaldavel.app.player.model.HomeSectionType
import jp.jaldavel.app.player.ui.main.home.section.work.WorkCardItem

class Works(
    value: String,
    name: String,
    labelTitle: String,
    type: HomeSectionType,
    val isShowSeeMore: Boolean,
    val workList: List<WorkCardItem>,
): Section(
    value, name, type, labelTitle
)

package jp.jaldavel.app.player.ui.main.home.seemore.works

/**
 * WorkListScreenのロガーのインターフェース
 */
abstract class WorkListLoggerInterface {

    /**
     *　SeeMore画面が表示された時
     */
    open fun sendImpsHomeSectionDetailLog(
        sectionType: String,
        sectionValue: String
    ){}

    /**
     * Works画面でチャンネルカードが表示された時
     */
    open fun sendImpsWorksCard(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        workId: String,
        index: Int,
    ){}

    /**
     * worksカードがタップされた時
     */
    open fun sendTapWorksCard(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        workId: String,
        index: Int,
    ){}
}

/*
 * Callbacks that sort a tapped link by kind and pass its URL, plus one argument-free callback for
 * errors.
 */
package jp.jaldavel.app.player.ui.channel.common

import jp.jaldavel.app.player.utils.SnsHostType

interface TapToLinkListener {

    fun onTapLinkStory(url: String, name: String)

    fun onTapLinkChannel(url: String)

    fun onTapLinkProfile(url: String)

    fun onTapLinkLive(url: String)

    fun onTapLinkOpenExternalBrowser(url: String)

    /**
     * Also receives an SnsHostType alongside the URL.
     */
    fun onTapLinkSnSProfile(hostType: SnsHostType, url: String)

    fun onTapLinkOther(url: String)

    // 外部への遷移時のエラー時のハンドル
    fun onLinkError()
}

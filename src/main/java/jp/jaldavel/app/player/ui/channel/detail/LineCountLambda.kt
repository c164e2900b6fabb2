/*
 * Hands the info text's lineCount to setVisibleSeeMoreProfile; lineCount is only meaningful once
 * the text is laid out.
 */
package jp.jaldavel.app.player.ui.channel.detail

internal class LineCountLambda(
    private val fragment: ChannelDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.setVisibleSeeMoreProfile((fragment.binding).tvInfoChannel.lineCount)
    }
}

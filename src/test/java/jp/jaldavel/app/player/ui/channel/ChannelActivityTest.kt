package jp.jaldavel.app.player.ui.channel

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J21: ChannelActivity opens the screen its OPEN_SCREEN extra names. */
@RunWith(RobolectricTestRunner::class)
class ChannelActivityTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun channelDetailByIdOpensTheSeriesScreenForAWork() {
        val main = signedInMain()
        // a link or notice gives only the channel's id: the activity fetches it and picks the screen
        openChannelActivity(main) { ChannelActivity.openChannelDetail(it, channelId = "mystery-works") }
            .shown<ChannelDetailForSeriesFragment>()
        // a home card says which kind it is
        openChannelActivity(main) { ChannelActivity.openChannelDetailFromHome(it, "yamada-radio", isSeries = false) }
            .shown<ChannelDetailFragment>()
    }
}

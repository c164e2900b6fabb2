/*
 * Posts the response's channel list to recommendStoryChannels. A null response or a null list
 * posts nothing, so observers keep whatever list they already had.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.data.api.response.ResponseValueChannels

class GetRecommendStoryChannelsCallback(
    private val viewModel: StoryDetailViewModel
) : (ResponseValueChannels?) -> Unit {
    override fun invoke(response: ResponseValueChannels?) {
        if (response != null) {
            val listChannel = response.channels
            if (listChannel != null) {
                viewModel.recommendStoryChannels.postValue(listChannel)
            }
        }
    }
}

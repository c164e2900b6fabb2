/*
 * Fetches the followed PUGC channels with their new-story counts into
 * followingChannelsWithStoryNewCount, or posts an error to errorEmptyData. Tapping a channel's tab
 * icon calls the repository, then rewrites the isNewStory flag of matching channels in the already
 * loaded value and reposts it, so getListFollowingChannels must have delivered a value first.
 */
package jp.jaldavel.app.player.ui.main.follow.tabpugc

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelWithStoryNewCount
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.FollowChannelType
import jp.jaldavel.app.player.utils.handleApiDefault

class TabPugcFollowListViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    private val isEmptyFollow =  ObservableField<Boolean>(false)
    fun isEmptyFollow() : ObservableField<Boolean> = isEmptyFollow
    val followingChannelsWithStoryNewCount = MutableLiveData<ResponseValueChannelWithStoryNewCount>()
    val errorEmptyData = MutableLiveData<Int>()

    fun getListFollowingChannels(){
        userRepository.getListChannelsFollowing(FollowChannelType.PUGC.value, 20, "") {
            handleApiDefault(it, {
                followingChannelsWithStoryNewCount.postValue(it)
            }, {
                // Falls back to the connect-server error string when the error or its message is
                // null.
                errorEmptyData.postValue(it?.getMessage() ?: R.string.error_connect_server)
            })
        }
    }

    fun tapFollowTabIcon(channelViewId: String) {
         userRepository.tapFollowTabIcon(channelViewId){
             handleApiDefault(it, {
                 // Success clears the tapped channel's new-story flag; a failure sets it to true
                 // instead.
                 followingChannelsWithStoryNewCount.postValue(update(false, channelViewId))
             }, {
                 followingChannelsWithStoryNewCount.postValue(update(true, channelViewId))
             })
         }
    }

    // Sets the new-story flag on every channel whose view id matches and returns the current value
    private fun update(updateBdge: Boolean, channelViewId: String): ResponseValueChannelWithStoryNewCount? {
        // Before any list has loaded this yields null, and null is posted.
        return followingChannelsWithStoryNewCount.value?.let { value ->
            value.channels?.let { storiesNewCount ->
                for (notice in storiesNewCount) {
                    val viewId = notice.channel?.viewId ?: ""
                    if (viewId == channelViewId) notice.isNewStory = updateBdge
                }
            }
            // The same instance is mutated and returned, so observers receive the identical object
            // again.
            value
        }
    }
}

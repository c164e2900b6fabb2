/*
 * Holds the LiveData and observable state for a series channel's stories screen. Of that state,
 * only channelDetailLiveData is written here, by getChannelDetailInfo.
 */
package jp.jaldavel.app.player.ui.channel.stories

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.api.response.ResponseValueStoriesOfSeries
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.repository.channel.ChannelRemoteRepository
import jp.jaldavel.app.player.utils.handleApiDefault

class SeriesChannelStoriesViewModel(
    private val channelRepository: ChannelRemoteRepository,
    private val userPreference: UserPreference
) : BaseViewModel() {
    val stories = MutableLiveData<ResponseValueStoriesOfSeries>()
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<Int>()
    val scrollUpVisible = ObservableField(false)
    val channelDetailLiveData = MutableLiveData<Channel>()


    /**
     * Only updates the play count stored in user preferences and makes no network call.
     */
    fun addPlayCount() {
        userPreference.addPlayCount()
    }

    fun getChannelDetailInfo(channelViewId: String, isDailyChannel: Boolean = false) {
        // On success, a null body is skipped and observers keep the previous channel. On error,
        // null is posted instead, so observers must handle a null channel.
        channelRepository.getChannelData(channelViewId) { response ->
            handleApiDefault(
                response = response,
                onSuccess = {
                    it?.let(channelDetailLiveData::setValue)
                },
                onError = {
                    channelDetailLiveData.postValue(null)
                }
            )

        }
    }
}

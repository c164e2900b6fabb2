/*
 * Fulfils the live data contract by forwarding every call, with its arguments and the same
 * response callback, to LiveRemoteRepository, so each Resource reaches the caller exactly as the
 * remote repository produced it. Nothing here schedules work itself, and all scheduling and
 * Resource building happens in the remote repository.
 */
package jp.jaldavel.app.player.repository.live

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueLive
import jp.jaldavel.app.player.model.ListenerCount
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.LiveJoining
import jp.jaldavel.app.player.model.Topic
import jp.jaldavel.app.player.repository.BaseRepository
import okhttp3.ResponseBody

/**
 *  ライブストリーミング関連の処理を LiveRemoteRepository に委譲する
 *  リポジトリクラス
 */

class LiveRepository(
  private val liveRemoteRepository: LiveRemoteRepository
) : BaseRepository(), LiveDataResource {

  /**
   * Like every method here, this reaches the concrete LiveRemoteRepository rather than a
   * LiveDataResource, so substituting another data source means changing the constructor parameter
   * type.
   */
  override fun getLiveByChannelId(channelId: Int, response: (Resource<Live>) -> Unit) {
    liveRemoteRepository.getLiveByChannelId(channelId, response)
  }

  override fun getLiveById(liveId: Int, response: (Resource<Live>) -> Unit) {
    liveRemoteRepository.getLiveById(liveId, response)
  }

  override fun isLiveJoining(response: (Resource<LiveJoining>) -> Unit) {
    liveRemoteRepository.isLiveJoining(response)
  }

  override fun getLive(pageSize: Int, response: (Resource<ResponseValueLive>) -> Unit) {
    liveRemoteRepository.getLive(pageSize, response)
  }

  override fun getListenerCount(liveId: Int, response: (Resource<ListenerCount>) -> Unit) {
    liveRemoteRepository.getListenerCount(liveId, response)
  }

  override fun getLiveTopic(response: (Resource<Topic>) -> Unit) {
    liveRemoteRepository.getLiveTopic(response)
  }

  /**
   * The text is passed through unchanged, and the remote repository wraps it in a
   * SendLetterRequest.
   */
  override fun sendLetter(liveId: Int, text: String, response: (Resource<ResponseBody>) -> Unit) {
    liveRemoteRepository.sendLetter(liveId, text, response)
  }

  override fun joinGuest(liveId: Int, response: (Resource<ResponseBody>) -> Unit) {
    liveRemoteRepository.joinGuest(liveId, response)
  }

  override fun leaveGuest(liveId: Int, response: (Resource<ResponseBody>) -> Unit) {
    liveRemoteRepository.leaveGuest(liveId, response)
  }
}

/*
 * Implements the live data contract against two remote API interfaces. Each method passes the
 * caller's response callback to callApiDefault on ioScope, inherited from BaseRepository, together
 * with a lambda that makes exactly one API call; callApiDefault turns that call's outcome into the
 * Resource the callback receives. Listener counts come from the separate counter API, and all
 * other calls go to the main request API.
 */
package jp.jaldavel.app.player.repository.live

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.data.api.request.SendLetterRequest
import jp.jaldavel.app.player.data.api.response.ResponseValueLive
import jp.jaldavel.app.player.data.remote.LiveListenerCounterApiInterface
import jp.jaldavel.app.player.model.ListenerCount
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.LiveJoining
import jp.jaldavel.app.player.model.Topic
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.utils.callApiDefault
import okhttp3.ResponseBody

/**
 *  ライブストリーミング API を呼び出して結果を返す
 *  リポジトリクラス
 */

class LiveRemoteRepository(
  private val requestApiInterface: RequestApiInterface,
  private val liveListenerCounterApiInterface: LiveListenerCounterApiInterface
) : BaseRepository(), LiveDataResource {

  /**
   * The channel id selects the live, and the result is the same Live type that getLiveById
   * delivers.
   */
  override fun getLiveByChannelId(channelId: Int, response: (Resource<Live>) -> Unit) {
    ioScope.callApiDefault(response) {
      requestApiInterface.getLiveByChannel(channelId)
    }
  }

  override fun getLiveById(liveId: Int, response: (Resource<Live>) -> Unit) {
    ioScope.callApiDefault(response) {
      requestApiInterface.getLiveById(liveId)
    }
  }

  override fun isLiveJoining(response: (Resource<LiveJoining>) -> Unit) {
    ioScope.callApiDefault(response) {
      requestApiInterface.isLiveJoining()
    }
  }

  override fun getLive(pageSize: Int, response: (Resource<ResponseValueLive>) -> Unit) {
    ioScope.callApiDefault(response) {
      requestApiInterface.getLive(pageSize)
    }
  }

  /**
   * Only this method uses the listener counter API instead of the main request API.
   */
  override fun getListenerCount(liveId: Int, response: (Resource<ListenerCount>) -> Unit) {
    ioScope.callApiDefault(response) {
      liveListenerCounterApiInterface.getListenerCount(liveId)
    }
  }

  override fun getLiveTopic(response: (Resource<Topic>) -> Unit) {
    ioScope.callApiDefault(response) {
      requestApiInterface.getLiveTopic()
    }
  }

  override fun sendLetter(liveId: Int, text: String, response: (Resource<ResponseBody>) -> Unit) {
    // The request body is built before scheduling, in the caller's context, so the lambda only
    // captures the finished SendLetterRequest.
    val request = SendLetterRequest(text)
    ioScope.callApiDefault(response) {
      requestApiInterface.sendLetter(liveId, request)
    }
  }

  override fun joinGuest(liveId: Int, response: (Resource<ResponseBody>) -> Unit) {
    ioScope.callApiDefault(response) {
      requestApiInterface.joinGuest(liveId)
    }
  }

  override fun leaveGuest(liveId: Int, response: (Resource<ResponseBody>) -> Unit) {
    ioScope.callApiDefault(response) {
      requestApiInterface.leaveGuest(liveId)
    }
  }
}

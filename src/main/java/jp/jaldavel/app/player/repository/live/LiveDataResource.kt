/*
 * Declares the callback-style contract for live streaming data: each operation returns nothing and
 * hands its result to the response function as a Resource of the matching model, so callers react
 * inside that callback.
 */
package jp.jaldavel.app.player.repository.live

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueLive
import jp.jaldavel.app.player.model.ListenerCount
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.LiveJoining
import jp.jaldavel.app.player.model.Topic
import okhttp3.ResponseBody

interface LiveDataResource {

  fun getLiveByChannelId(channelId: Int, response: (Resource<Live>) -> Unit)
  fun getLiveById(liveId: Int, response: (Resource<Live>) -> Unit)
  fun isLiveJoining(response: (Resource<LiveJoining>) -> Unit)
  fun getListenerCount(liveId: Int, response: (Resource<ListenerCount>) -> Unit)
  fun getLive(pageSize: Int, response: (Resource<ResponseValueLive>) -> Unit)
  fun getLiveTopic(response: (Resource<Topic>) -> Unit)
  /**
   * These three operations deliver the raw ResponseBody instead of a parsed model.
   */
  fun sendLetter(liveId: Int, text: String, response: (Resource<ResponseBody>) -> Unit)
  fun joinGuest(liveId: Int, response: (Resource<ResponseBody>) -> Unit)
  fun leaveGuest(liveId: Int, response: (Resource<ResponseBody>) -> Unit)
}

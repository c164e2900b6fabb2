/*
 * Retrofit endpoint that fetches one live id's listener count as a Deferred.
 */
package jp.jaldavel.app.player.data.remote

import jp.jaldavel.app.player.model.ListenerCount
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

interface LiveListenerCounterApiInterface {
    /**
     * Example: liveId 42 requests count/42.
     */
    @GET("count/{live_id}")
    fun getListenerCount(@Path("live_id") liveId: Int): Deferred<ListenerCount>
}

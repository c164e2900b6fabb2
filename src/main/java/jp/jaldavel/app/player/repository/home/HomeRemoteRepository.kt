/*
 * Performs the home network calls on the coroutine scope inherited from BaseRepository and reports
 * progress to a callback supplied by the caller. Three operations hand the whole flow to
 * callApiDefault, giving it a lambda that makes the API call. The two save-style operations write
 * the flow out themselves: loading, then success or error, then complete, each sent through
 * runOnMainThread. Those two never pass the response body on; they send only a null payload.
 */
package jp.jaldavel.app.player.repository.home

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.RequestNoahApiInterface
import jp.jaldavel.app.player.data.api.request.FillListenerInfoRequest
import jp.jaldavel.app.player.data.api.request.HomeLoadRequest
import jp.jaldavel.app.player.data.api.request.HomeSectionsRequest
import jp.jaldavel.app.player.data.api.request.SaveOnboardingCategoriesRequest
import jp.jaldavel.app.player.data.api.response.ResponseContentsBySection
import jp.jaldavel.app.player.data.api.response.ResponseHomeLoad
import jp.jaldavel.app.player.data.api.response.ResponseRelatedChannelsOfWorks
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.utils.callApiDefault
import jp.jaldavel.app.player.utils.runOnMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import java.io.IOException

class HomeRemoteRepository(private val requestApiInterface: RequestNoahApiInterface) : BaseRepository(),
    HomeDataSource {
    override fun load(
        request: HomeLoadRequest,
        response: (Resource<ResponseHomeLoad?>) -> Unit
    ) = ioScope.callApiDefault(response) {
        requestApiInterface.load(request)
    }

    override fun loadContentsBySection(
        request: HomeSectionsRequest,
        response: (Resource<ResponseContentsBySection?>) -> Unit
    ) = ioScope.callApiDefault(response) {
        requestApiInterface.loadContentsBySection(request)
    }

    override fun saveOnboardingCategories(
        request: SaveOnboardingCategoriesRequest,
        response: (Resource<ResponseBody?>) -> Unit
    ) {
        // The coroutine is launched on Dispatchers.IO, so the request does not run on the calling
        // thread. The function returns before any callback fires.
        ioScope.launch(Dispatchers.IO) {
            runOnMainThread { response(Resource.loading()) }
            // Only IOException is caught here. The early return lets data be typed as the
            // response, and it skips the status check below, so complete is not sent twice.
            val data = try {
                requestApiInterface.saveOnboardingCategories(request)
            } catch (e: IOException) {
                runOnMainThread {
                    response(Resource.error(null))
                    response(Resource.complete())
                }
                return@launch
            }
            // On a successful status the callback sees loading, then success(null), then complete.
            // On a failed status it sees loading, then error(null), then complete. An IOException
            // gives the same loading, error(null), complete sequence, so the caller cannot tell a
            // status failure from a transport failure.
            if (data.isSuccessful) {
                runOnMainThread { response(Resource.success(null)) }
            } else {
                runOnMainThread { response(Resource.error(null)) }
            }
            runOnMainThread { response(Resource.complete()) }
        }
    }

    override fun fillListenerInformation(
        request: FillListenerInfoRequest,
        response: (Resource<ResponseBody?>) -> Unit
    ) {
        // Uses the same callback sequence and exception handling as saveOnboardingCategories; only
        // the API call differs.
        ioScope.launch(Dispatchers.IO) {
            runOnMainThread { response(Resource.loading()) }
            val data = try {
                requestApiInterface.fillListenerInformation(request)
            } catch (e: IOException) {
                runOnMainThread {
                    response(Resource.error(null))
                    response(Resource.complete())
                }
                return@launch
            }
            if (data.isSuccessful) {
                runOnMainThread { response(Resource.success(null)) }
            } else {
                runOnMainThread { response(Resource.error(null)) }
            }
            runOnMainThread { response(Resource.complete()) }
        }
    }

    override fun getRelatedChannelsOfWorks(
        channelId: String,
        response: (Resource<ResponseRelatedChannelsOfWorks?>) -> Unit
    ) = ioScope.callApiDefault(response) {
        requestApiInterface.getRelatedChannelsOfWorks(channelId)
    }
}

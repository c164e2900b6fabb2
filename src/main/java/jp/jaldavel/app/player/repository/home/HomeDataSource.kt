/*
 * Declares the home data operations. Each one takes its request input plus a callback and returns
 * nothing, so results arrive later as Resource values passed to that callback.
 */
package jp.jaldavel.app.player.repository.home

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.request.FillListenerInfoRequest
import jp.jaldavel.app.player.data.api.request.HomeLoadRequest
import jp.jaldavel.app.player.data.api.request.HomeSectionsRequest
import jp.jaldavel.app.player.data.api.request.SaveOnboardingCategoriesRequest
import jp.jaldavel.app.player.data.api.response.ResponseContentsBySection
import jp.jaldavel.app.player.data.api.response.ResponseHomeLoad
import jp.jaldavel.app.player.data.api.response.ResponseRelatedChannelsOfWorks
import okhttp3.ResponseBody

/**
 * Implemented both by the network-backed class and by the wrapper that forwards to it. Callers can
 * hold either one behind this type.
 */
interface HomeDataSource {
    fun load(request: HomeLoadRequest, response: (Resource<ResponseHomeLoad?>) -> Unit)
    fun loadContentsBySection(request: HomeSectionsRequest, response: (Resource<ResponseContentsBySection?>) -> Unit)
    fun saveOnboardingCategories(request: SaveOnboardingCategoriesRequest, response: (Resource<ResponseBody?>) -> Unit)
    fun fillListenerInformation(request: FillListenerInfoRequest, response: (Resource<ResponseBody?>) -> Unit)
    fun getRelatedChannelsOfWorks(channelId: String, response: (Resource<ResponseRelatedChannelsOfWorks?>) -> Unit)
}

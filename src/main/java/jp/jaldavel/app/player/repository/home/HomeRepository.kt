/*
 * Exposes the home operations through HomeDataSource by passing every call unchanged to the remote
 * repository it receives. It adds no caching, threading or state of its own, so callback timing
 * and threading come entirely from the remote class.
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
 * Takes the concrete remote class rather than the interface, so another data source cannot be
 * swapped in without changing this constructor.
 */
class HomeRepository(
    private val homeRemoteRepository: HomeRemoteRepository
) : HomeDataSource {

    /**
     * Each override is an expression body that returns the delegate's result. The request and
     * callback pass through untouched.
     */
    override fun load(request: HomeLoadRequest, response: (Resource<ResponseHomeLoad?>) -> Unit) =
        homeRemoteRepository.load(request, response)

    override fun loadContentsBySection(
        request: HomeSectionsRequest,
        response: (Resource<ResponseContentsBySection?>) -> Unit
    ) = homeRemoteRepository.loadContentsBySection(request, response)

    override fun saveOnboardingCategories(
        request: SaveOnboardingCategoriesRequest,
        response: (Resource<ResponseBody?>) -> Unit
    ) = homeRemoteRepository.saveOnboardingCategories(request, response)

    override fun fillListenerInformation(
        request: FillListenerInfoRequest,
        response: (Resource<ResponseBody?>) -> Unit
    ) = homeRemoteRepository.fillListenerInformation(request, response)

    override fun getRelatedChannelsOfWorks(
        channelId: String,
        response: (Resource<ResponseRelatedChannelsOfWorks?>) -> Unit
    ) = homeRemoteRepository.getRelatedChannelsOfWorks(channelId, response)
}

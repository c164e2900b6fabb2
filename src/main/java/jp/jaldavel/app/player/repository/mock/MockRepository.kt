package jp.jaldavel.app.player.repository.mock

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelsTopic
import jp.jaldavel.app.player.model.Topic
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.utils.callApiDefault

class MockRepository(private val mockLiveApi: MockLiveApi) : BaseRepository(), MockDataSource {

    override fun getChannelsByTopic(
        topic_id:List<Int>,
        pageSize: Int,
        page_token: String, response: (Resource<List<ResponseValueChannelsTopic>?>) -> Unit
    ) =
        ioScope.callApiDefault(response) {
            mockLiveApi.getChannelsByTopic()
        }

    override fun mockTopics(response: (Resource<List<Topic>?>) -> Unit) =
        ioScope.callApiDefault(response) {
            mockLiveApi.getListTopics()
        }
}

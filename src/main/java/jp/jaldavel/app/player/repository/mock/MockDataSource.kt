package jp.jaldavel.app.player.repository.mock

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelsTopic
import jp.jaldavel.app.player.model.Topic

interface MockDataSource {
    fun getChannelsByTopic(topic_id:List<Int>,pageSize: Int,
                     page_token: String, response: (Resource<List<ResponseValueChannelsTopic>?>) -> Unit)

    fun mockTopics(response: (Resource<List<Topic>?>) -> Unit)
}

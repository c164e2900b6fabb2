package jp.jaldavel.app.player.repository.mock

import jp.jaldavel.app.player.data.api.response.ResponseValueChannelsTopic
import jp.jaldavel.app.player.model.Topic
import kotlinx.coroutines.Deferred

interface MockLiveApi {
    fun getChannelsByTopic(
    ): Deferred<List<ResponseValueChannelsTopic>?>

    fun getListTopics(): Deferred<List<Topic>?>
}

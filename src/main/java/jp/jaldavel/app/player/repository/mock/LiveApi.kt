package jp.jaldavel.app.player.repository.mock

import com.google.gson.JsonArray
import java.io.BufferedReader
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelsTopic
import jp.jaldavel.app.player.model.Topic
import jp.jaldavel.app.player.utils.generalGSon
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class LiveApi : MockLiveApi {
    override fun getChannelsByTopic(): Deferred<List<ResponseValueChannelsTopic>?> =
        DeferredReadJson.ioScope.async {
            val savedListChannelTopic = arrayListOf<ResponseValueChannelsTopic>()
            try {
                // init
                val gson = generalGSon()
                val context = DeferredReadJson.context
                val jsonGson = generalGSon()
                val string = context.assets.open("mock/ResponseValueChannelsTopicJsonFile.json")
                    .bufferedReader().use(BufferedReader::readText)
                val jsonArray = jsonGson.fromJson(string, JsonArray::class.java)
                for (jsonObjectItem in jsonArray) {
                    val data = gson.fromJson(jsonObjectItem, ResponseValueChannelsTopic::class.java)
                    savedListChannelTopic.add(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            savedListChannelTopic
        }

    override fun getListTopics(): Deferred<List<Topic>?> =
        DeferredReadJson.ioScope.async {
            val listTopic = arrayListOf<Topic>()
            try {
                // init
                val gson = generalGSon()
                val context = DeferredReadJson.context
                val jsonGson = generalGSon()
                val string = context.assets.open("mock/TopicJsonFile.json")
                    .bufferedReader().use(BufferedReader::readText)
                val jsonArray = jsonGson.fromJson(string, JsonArray::class.java)
                for (jsonObjectItem in jsonArray) {
                    val data = gson.fromJson(jsonObjectItem, Topic::class.java)
                    listTopic.add(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            listTopic
        }
}

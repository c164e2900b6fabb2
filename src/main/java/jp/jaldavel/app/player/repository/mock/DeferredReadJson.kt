/*
 * Serves mock data by reading JSON files from the application's assets in the background and
 * parsing them with the shared Gson setup, returning a Deferred that callers await. The two
 * readers differ in failure handling: single objects wait one second and let read or parse errors
 * surface on await, while lists catch errors, print them and return whatever elements were parsed
 * before the failure, possibly none.
 */
package jp.jaldavel.app.player.repository.mock

import android.content.Context
import com.google.gson.JsonArray
import jp.jaldavel.app.core.utils.logDebug
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.utils.generalGSon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.plus
import org.koin.core.KoinComponent
import org.koin.core.inject

object DeferredReadJson : KoinComponent {

  val context: Context by inject<PlayerApplication>()
  /**
   * SupervisorJob keeps one failed read from cancelling the scope and the other pending reads.
   */
  val ioScope = CoroutineScope(Dispatchers.IO) + SupervisorJob()

  /**
   * Inline with reified T so that T::class.java can be handed to Gson.
   */
  inline fun <reified T> getJsonData(jsonFileName: String): Deferred<T> {
    return ioScope.async {
      delay(1000)
      context.assets.open(jsonFileName).bufferedReader().use { it ->
        val data = generalGSon().fromJson<T>(it.readText(), T::class.java)
        logDebug("$jsonFileName json:$data")
        return@use data
      }
    }
  }

  inline fun <reified T> getJsonDataList(jsonFileName: String): Deferred<List<T>> {
    return ioScope.async {
      val list = mutableListOf<T>()
      try {
        val gson = generalGSon()
        context.assets.open(jsonFileName).bufferedReader().use { it ->
          val jarray = generalGSon().fromJson(it.readText(), JsonArray::class.java)
          jarray.forEach { jobj -> list.add(gson.fromJson<T>(jobj, T::class.java)) }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      return@async list
    }
  }
}

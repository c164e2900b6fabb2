/*
 * Awaits a deferred Retrofit call and routes the outcome to the success or error callback, then
 * always calls the completion callback.
 */
package jp.jaldavel.app.core.data

import kotlinx.coroutines.Deferred
import retrofit2.Response

internal suspend fun invokeApiCallbacks(
    job: Deferred<Response<Any>>,
    onSuccess: (Any) -> Unit = onSuccessNone,
    onError: (Exception) -> Unit = onErrorNone,
    onComplete: () -> Unit = onCompleteNone,
) {
    try {
        val response = job.await()
        val body = response.body()
        // A successful status with a null body still goes to onError.
        if (response.isSuccessful && body != null) {
            onSuccess.invoke(body)
        } else {
            onError(Exception("${response.message()}"))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // An exception thrown by onSuccess itself is also caught here and passed to onError.
        onError(e)
    } finally {
        onComplete.invoke()
    }
}

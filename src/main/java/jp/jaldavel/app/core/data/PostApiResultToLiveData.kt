/*
 * Awaits a deferred Retrofit call and reports its progress into a LiveData as Resource states:
 * LOADING, then SUCCESS or ERROR, then COMPLETE.
 */
package jp.jaldavel.app.core.data

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Deferred
import retrofit2.Response

internal suspend fun postApiResultToLiveData(
    mutableLiveData: MutableLiveData<Resource<Any?>>,
    job: Deferred<Response<Any>>,
) {
    try {
        mutableLiveData.postValue(Resource.loading())
        val response = job.await()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            mutableLiveData.postValue(Resource.success(body))
        } else {
            mutableLiveData.postValue(Resource.error(Throwable("${response.message()}")))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        mutableLiveData.postValue(Resource.error(Throwable(e)))
    } finally {
        // postValue keeps only the latest pending value until the main thread runs, so observers
        // may see just the final COMPLETE.
        mutableLiveData.postValue(Resource.complete())
    }
}

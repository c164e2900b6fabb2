/*
 * Gives view models a main-thread coroutine scope tied to their lifecycle, plus helpers that await
 * a deferred Retrofit call and route its outcome to callbacks and LiveData. Coroutines launched
 * here share viewModelJob, so onCleared cancels every pending call. Each helper posts to the
 * shared loadingLiveData before awaiting and resets it to false in finally, so the flag follows
 * the latest start or finish rather than counting calls in flight. Exceptions from awaiting or
 * onSuccess go to onError, and onComplete runs last on success, failure or cancellation.
 */
package jp.jaldavel.app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import retrofit2.Response

abstract class BaseViewModel : ViewModel(), KoinComponent, CoroutineScope {

    /**
     * A supervisor job keeps one failing child coroutine from cancelling its siblings or the
     * scope.
     */
    private val viewModelJob = SupervisorJob()

    /**
     * The handler only sees throwables that escape a launched coroutine, such as non-Exception
     * errors.
     */
    override val coroutineContext = Dispatchers.Main + viewModelJob + StackTraceExceptionHandler()

    open val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the context cancels viewModelJob and with it every coroutine started by the
        // helpers.
        coroutineContext.cancel()
    }

    /**
     * Awaits the response and hands its body to [onSuccess] and [liveData],
     * or reports the failure to [onError]. The loading flag is reset afterwards.
     */
    fun <T> Deferred<Response<T>>.callApiDefault(
        onSuccess: (T) -> Unit = {},
        onError: (Exception) -> Unit = {},
        onComplete: () -> Unit = {},
        liveData: MutableLiveData<T>? = null,
        isShowLoading: Boolean = true
    ): Job {
        return launch {
            try {
                try {
                    // With isShowLoading false the flag is set false, so a silent call can clear a
                    // spinner shown by another call.
                    loadingLiveData.postValue(isShowLoading)
                    val response = this@callApiDefault.await()
                    val body = response.body()
                    when {
                        response.isSuccessful.not() -> onError(Exception("${response.errorBody()}"))
                        // A successful response with no body, such as a 204, is reported through
                        // onError.
                        body != null -> {
                            onSuccess(body)
                            // LiveData is posted after onSuccess, so if onSuccess throws, nothing
                            // is posted and onError runs instead.
                            liveData?.postValue(body)
                        }
                        else -> onError(Exception("${response.errorBody()}"))
                    }
                } catch (throwable: Exception) {
                    throwable.printStackTrace()
                    onError(throwable)
                }

            } finally {
                loadingLiveData.postValue(false)
                onComplete()
            }
        }
    }

    /**
     * Awaits the response, posts the transformed body to [liveData] and hands
     * the raw body to [onSuccess], or reports the failure to [onError].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T, R> Deferred<Response<T>>.callApiDefault(
        onSuccess: (T) -> Unit = {},
        onError: (Exception) -> Unit = {},
        onComplete: () -> Unit = {},
        transform: (T) -> R,
        liveData: MutableLiveData<R>? = null,
        isShowLoading: Boolean = true
    ): Job {
        return launch {
            try {
                try {
                    loadingLiveData.postValue(isShowLoading)
                    val response = this@callApiDefault.await()
                    when {
                        response.isSuccessful.not() -> onError(Exception("${response.errorBody()}"))
                        else -> {
                            // transform runs before onSuccess, so a throw in transform skips both
                            // the post and onSuccess.
                            liveData?.postValue(transform(response.body() as T))
                            onSuccess(response.body() as T)
                        }
                    }
                } catch (throwable: Exception) {
                    throwable.printStackTrace()
                    onError(throwable)
                }

            } finally {
                loadingLiveData.postValue(false)
                onComplete()
            }
        }
    }
}

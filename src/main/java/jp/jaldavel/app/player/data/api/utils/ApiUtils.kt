/*
 * Runs an API call in a coroutine on the main dispatcher and reports its stages as Resource
 * values: loading first, then success or error, then complete after either. One overload hands
 * each Resource to a callback and awaits a Deferred. The other runs a plain function on the IO
 * dispatcher and posts each Resource to a MutableLiveData. handleApiDefault routes a Resource to
 * callbacks by status, and turns an error into an ErrorResponse through parseToErrorResponse.
 */
package jp.jaldavel.app.player.data.api.utils

import androidx.lifecycle.MutableLiveData
import java.net.UnknownHostException
import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.core.data.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

fun <T> CoroutineScope.callApiDefault(
    response: (Resource<T>) -> Unit,
    job: Job? = null,
    handleCall: (() -> Deferred<T>)
) {

    launch(Dispatchers.Main) {

        try {

            response(Resource.loading())

            // When job is given, withContext uses it as the Job, so cancelling that job cancels
            // the wait; no dispatcher is added, so handleCall is invoked on Main.
            response(
                Resource.success(
                    withContext(
                        job ?: this@callApiDefault.coroutineContext
                    ) {
                        val result = handleCall.invoke().await()
                        result
                    })
            )

        } catch (e: Throwable) {

            // Any Throwable is caught, including cancellation, so callers get an error Resource
            // rather than an exception.
            e.printStackTrace()

            response(Resource.error(e))

        }

        // Sent after both success and error, so callers can clear loading state in one place.
        response(Resource.complete())
    }
}

fun <T> CoroutineScope.callApiDefault(
    resultLiveData: MutableLiveData<Resource<T>>,
    job: Job? = null,
    handleCall: (() -> T)
) {
    launch(Dispatchers.Main) {

        try {

            // LiveData.setValue must run on the main thread, which the Main launch ensures.
            resultLiveData.setValue(Resource.loading())

                resultLiveData.setValue(
                Resource.success(
                    withContext(
                        (job ?: this@callApiDefault.coroutineContext) + Dispatchers.IO
                    ) {
                        // withContext above swaps the Job and moves to the IO dispatcher, so this
                        // non-suspending call runs off the main thread.
                        val result = handleCall.invoke()
                        result
                    })
            )

        } catch (e: Throwable) {

            e.printStackTrace()

            resultLiveData.setValue(Resource.error(e))
        }

        resultLiveData.setValue(Resource.complete())
    }
}

fun <T> handleApiDefault(
    response: Resource<T>,
    onSuccess: (T?) -> Unit,
    onError: (ErrorResponse) -> Unit,
    onLoading: () -> Unit = {},
    onComplete: () -> Unit = {}
) {
    when (response.status) {
        Status.LOADING -> onLoading.invoke()
        Status.COMPLETE -> onComplete.invoke()
        Status.SUCCESS -> onSuccess(response.data)
        // Errors reach onError already converted, so callers never inspect the raw Throwable.
        Status.ERROR -> handleErrorResponse(response, onError)
    }
}

private fun <T> handleErrorResponse(response: Resource<T>, onError: ((ErrorResponse) -> Unit)) {
    onError(parseToErrorResponse(response.error))
}

/**
 * Example: an UnknownHostException gives status 707, which is not in the status table, so
 * getMessage resolves to error_unknown_value; an HttpException gives its HTTP code, or null
 * without a response; any other or null error gives null.
 */
fun parseToErrorResponse(e: Throwable?): ErrorResponse {
    return when (e) {
        is UnknownHostException -> ErrorResponse(ErrorMessage.UNKNOWN_VALUE)
        is HttpException -> {
            ErrorResponse(e.response()?.code())
        }
        else -> ErrorResponse(null)
    }
}

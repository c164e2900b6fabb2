/*
 * Gson helpers convert between JSON and objects, and coroutine wrappers run an API call and report
 * its progress as Resource values. The wrappers set or pass loading first, then success or error,
 * then complete, delivering each on the main dispatcher through a MutableLiveData or a callback.
 * The handleApiDefault functions take those Resources and dispatch them by status to separate
 * callbacks. On the error path a Throwable is turned into an ErrorResponse status code by
 * parseToErrorResponse, which checkTokenInvalid uses to detect a 401 and notify the application's
 * token manager.
 */
package jp.jaldavel.app.player.utils

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import java.net.UnknownHostException
import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.core.data.Status
import jp.jaldavel.app.core.ui.BaseActivity
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.PlayerApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Reads the whole asset into a String, closing the reader through use, and parses it as T;
 * T::class.java drops generic arguments, so a List<Foo> target needs jsonToListObject with a
 * TypeToken instead.
 */
inline fun <reified T> Context.assetsJsonToClass(fileName: String): T = generalGSon().fromJson(
    assets.open(fileName).bufferedReader().use {
        it.readText()
    }, T::class.java
)

/**
 * Builds a fresh Gson on every call; both exclusion checks return false, so serialization skips no
 * class or field.
 */
fun generalGSon(): Gson = GsonBuilder().addSerializationExclusionStrategy(object : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return false
    }
}).create()

fun <T> objectToJson(t: T): String = generalGSon().toJson(t)

/**
 * The TypeToken carries the full generic type, for example object : TypeToken<List<Foo>>() {}
 * keeps Foo, which a plain Class cannot.
 */
fun <T> jsonToListObject(json: String, type: TypeToken<T>): T = generalGSon().fromJson(json, type.type)

fun <T> jsonToObject(json: String, `class`: Class<T>): T = generalGSon().fromJson(json, `class`)

/**
 * Every call sets loading, then success or error, then complete on the LiveData, because the catch
 * swallows any Throwable before the final line; setting value needs the main thread, hence
 * Dispatchers.Main.
 */
inline fun <T> CoroutineScope.callApiDefault(
    resultLiveData: MutableLiveData<Resource<T>>,
    job: Job? = null,
    checkTokenValid: Boolean = true,
    crossinline handleCall: () -> T
) {
    launch(
        context = Dispatchers.Main
    ) {
        @Suppress("TooGenericExceptionCaught")
        try {
            resultLiveData.value = Resource.loading<T>()
            // A Job passed here becomes the parent of the call, so cancelling it cancels the call;
            // handleCall runs on the IO dispatcher, off the main thread.
            val result = withContext((job ?: this@callApiDefault.coroutineContext) + Dispatchers.IO) {
                handleCall()
            }
            resultLiveData.value = Resource.success(result)
        } catch (e: Throwable) {
            e.printStackTrace()
            resultLiveData.value = Resource.error(e)
        }
        resultLiveData.value = Resource.complete()
    }
}

/**
 * Here the Deferred is awaited without switching to IO, so where the work runs depends on how
 * handleCall creates the Deferred.
 */
inline fun <T> CoroutineScope.callApiDefault(
    crossinline response: (Resource<T>) -> Unit,
    job: Job? = null,
    checkTokenValid: Boolean = true,
    crossinline handleCall: () -> Deferred<T>
) {
    launch(
        context = Dispatchers.Main
    ) {
        @Suppress("TooGenericExceptionCaught")
        try {
            response(Resource.loading<T>())
            val result = withContext(job ?: this@callApiDefault.coroutineContext) {
                val deferred: Deferred<T> = handleCall()
                deferred.await()
            }
            response(Resource.success(result))
        } catch (e: Throwable) {
            e.printStackTrace()
            // Only an HttpException with code 401 passes checkTokenInvalid; the token manager is
            // notified before the error reaches the callback.
            if (checkTokenInvalid(e) && checkTokenValid) {
                PlayerApplication.tokenManagerInstance.notifyInvalidTokenValue(null)
            }
            response(Resource.error(e))
        }
        response(Resource.complete<T>())
    }
}

// The repositories' form: the scope first, then the result callback and the call.
inline fun <T> callApiDefault(
    scope: CoroutineScope,
    crossinline callResult: (Resource<T>) -> Unit,
    crossinline callApi: () -> Deferred<T>
) = scope.callApiDefault(response = { callResult(it) }, handleCall = { callApi() })

/**
 * Returns the launched Job so the caller can cancel it; unlike callApiDefault it never checks the
 * token.
 */
inline fun <T> CoroutineScope.callApiDefaultRetrofit(
    crossinline response: (Resource<T>) -> Unit,
    job: Job? = null,
    crossinline handleCall: () -> Deferred<T>
): Job {
    return launch(
        context = Dispatchers.Main
    ) {
        @Suppress("TooGenericExceptionCaught")
        try {
            response(Resource.loading<T>())
            val result = withContext(job ?: this@callApiDefaultRetrofit.coroutineContext) {
                val deferred: Deferred<T> = handleCall()
                deferred.await()
            }
            response(Resource.success(result))
        } catch (e: Throwable) {
            e.printStackTrace()
            response(Resource.error(e))
        } finally {
            // Sending complete from finally makes it the last value however the block exits.
            response(Resource.complete<T>())
        }
    }
}

/**
 * For example, an HttpException with code 401 gives ErrorResponse(401) and true; an
 * UnknownHostException gives 707 and false; a null gives a null code and false.
 */
fun checkTokenInvalid(e: Throwable?): Boolean {
    val response: ErrorResponse? = parseToErrorResponse(e)
    return response?.errorCodeStatus == HttpURLConnection.HTTP_UNAUTHORIZED
}

/**
 * Returns true and notifies the token manager only when the code is 401; any other code, including
 * null, returns false without side effects.
 */
fun ErrorResponse.checkInvalidTokenValue(): Boolean {
    return if (errorCodeStatus == HttpURLConnection.HTTP_UNAUTHORIZED) {
        PlayerApplication.tokenManagerInstance.notifyInvalidTokenValue()
        true
    } else {
        false
    }
}

/**
 * A HttpException whose response() is null yields a null code, the same as any other or a null
 * Throwable.
 */
fun parseToErrorResponse(e: Throwable?): ErrorResponse = when (e) {
    // 707 marks a failed host lookup (no network connection)
    is UnknownHostException -> ErrorResponse(707)
    is HttpException -> ErrorResponse(e.response()?.code())
    else -> ErrorResponse(null)
}

/**
 * False both when no fragment has this tag and when the one found is not visible.
 */
fun FragmentManager.isFragmentVisible(tag: String): Boolean = findFragmentByTag(tag)?.isVisible ?: false

/**
 * onSuccess receives data that may be null; an error is converted to an ErrorResponse by
 * handleErrorResponse before onError runs.
 */
fun <T, Binding : ViewDataBinding, VM : ViewModel> BaseFragment<Binding, VM>.handleApiDefault(
    response: Resource<T>,
    onSuccess: (t: T?) -> Unit,
    onError: (error: ErrorResponse?) -> Unit,
    onLoading: () -> Unit = {},
    onComplete: () -> Unit = {}
) {
    when (response.status) {
        Status.LOADING -> onLoading()
        Status.COMPLETE -> onComplete()
        Status.SUCCESS -> onSuccess(response.data)
        Status.ERROR -> {
            handleErrorResponse(response, onError)
        }
    }
}

/**
 * Same dispatch as the fragment form, for activities.
 */
fun <T, Binding : ViewDataBinding, VM : ViewModel> BaseActivity<Binding, VM>.handleApiDefault(
    response: Resource<T>,
    onSuccess: (t: T?) -> Unit,
    onError: (error: ErrorResponse?) -> Unit,
    onLoading: () -> Unit = {},
    onComplete: () -> Unit = {}
) {
    when (response.status) {
        Status.LOADING -> onLoading()
        Status.COMPLETE -> onComplete()
        Status.SUCCESS -> onSuccess(response.data)
        Status.ERROR -> {
            handleErrorResponse(response, onError)
        }
    }
}

fun <T> handleApiDefault(
    response: Resource<T>?,
    onSuccess: (t: T?) -> Unit,
    onError: (error: ErrorResponse) -> Unit,
    onLoading: () -> Unit = {},
    onComplete: () -> Unit = {}
) {
    // A null Resource matches the null branch and triggers no callback.
    when (response?.status) {
        null -> Unit
        Status.LOADING -> onLoading()
        Status.COMPLETE -> onComplete()
        Status.SUCCESS -> onSuccess(response?.data)
        Status.ERROR -> {
            // Reaching ERROR means status was read from a non-null response, so the assertion
            // holds here.
            handleErrorResponse(response!!, onError)
        }
    }
}

// The same, called on the Resource that a repository callback delivers.
@JvmName("handleApiDefaultOnResource")
fun <T> Resource<T>?.handleApiDefault(
    onSuccess: (t: T?) -> Unit,
    onError: (error: ErrorResponse) -> Unit = {},
    onLoading: () -> Unit = {},
    onComplete: () -> Unit = {}
) = handleApiDefault(this, onSuccess, onError, onLoading, onComplete)

/**
 * The form with success, error and finally (run on completion, after either of the others).
 */
@JvmName("handleApiDefaultWithFinally")
fun <T> handleApiDefault(
    response: Resource<T>?,
    success: (T?) -> Unit,
    error: (ErrorResponse?) -> Unit,
    finally: () -> Unit
) = handleApiDefault(response, onSuccess = success, onError = error, onComplete = finally)

/**
 * errorCodeStatus ends up 401 or another HTTP code, 707 for a failed host lookup, or null.
 */
private fun <T> handleErrorResponse(
    response: Resource<T>,
    onError: (error: ErrorResponse) -> Unit
) {
    onError(parseToErrorResponse(response.error))
}

/**
 * The form that names its error handler onFailed, with onFinish run when the call completes.
 */
@JvmName("handleApiDefaultOnFailed")
fun <T> Resource<T>.handleApiDefault(onSuccess: (T?) -> Unit, onFailed: (ErrorResponse?) -> Unit, onFinish: () -> Unit = {}) {
    // The cast to Resource<T?> lets the nullable-typed generic call accept this receiver; generics
    // are erased at runtime, so the object itself is unchanged.
    handleApiDefault<T?>(this as Resource<T?>, onSuccess = onSuccess, onError = onFailed, onComplete = onFinish)
}

/**
 * The form with the success block first and the error handler after it (often trailing).
 */
@JvmName("handleApiDefaultBlock")
fun <T> handleApiDefault(response: Resource<T>, block: (T?) -> Unit, error: (ErrorResponse?) -> Unit) =
    handleApiDefault(response, onSuccess = block, onError = error)

/*
 * Holds one request state; the factory sets data only for SUCCESS and error only for ERROR,
 * leaving both null otherwise.
 */
package jp.jaldavel.app.core.data

class Resource<T>(
    val status: Status,
    val data: T?,
    val error: Throwable?,
) {

    companion object ResultFactory {
        fun <T> loading() = Resource<T>(Status.LOADING, null, null)
        fun <T> success(data: T?) = Resource<T>(Status.SUCCESS, data, null)
        fun <T> error(error: Throwable?) = Resource<T>(Status.ERROR, null, error)
        fun <T> complete() = Resource<T>(Status.COMPLETE, null, null)
    }
}

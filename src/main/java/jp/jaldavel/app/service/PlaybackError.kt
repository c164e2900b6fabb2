package jp.jaldavel.app.service

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Represents a playback error with details about the cause
 */
sealed class PlaybackError(override val cause: Throwable?) : Throwable(cause) {
    companion object {
        fun fromException(error: ExoPlaybackException): PlaybackError {
            // Classification looks at the wrapped cause, not the ExoPlaybackException itself, and
            // that cause may be null.
            val currentCause = error.cause
            // Unrecognised error types fall back to UnexpectedError, the same as TYPE_UNEXPECTED.
            return when (error.type) {
                ExoPlaybackException.TYPE_SOURCE -> {
                    // Only HTTP status failures become ApiError and keep the response code; every
                    // other source failure becomes SourceError.
                    if (currentCause is HttpDataSource.InvalidResponseCodeException) {
                        createApiError(currentCause, currentCause.responseCode)
                    } else {
                        createSourceError(currentCause)
                    }
                }
                ExoPlaybackException.TYPE_RENDERER -> createRendererError(currentCause)
                ExoPlaybackException.TYPE_UNEXPECTED -> createUnexpectedError(currentCause)
                ExoPlaybackException.TYPE_REMOTE -> createRemoteError(currentCause)
                else -> createUnexpectedError(currentCause)
            }
        }
        
        /**
         * Creates a source error
         */
        fun createSourceError(cause: Throwable?): SourceError {
            return SourceError(cause)
        }
        
        /**
         * Creates a renderer error
         */
        fun createRendererError(cause: Throwable?): RendererError {
            return RendererError(cause)
        }
        
        /**
         * Creates an unexpected error
         */
        fun createUnexpectedError(cause: Throwable?): UnexpectedError {
            return UnexpectedError(cause)
        }
        
        /**
         * Creates a remote error
         */
        fun createRemoteError(cause: Throwable?): RemoteError {
            return RemoteError(cause)
        }
        
        /**
         * Creates an API error
         */
        fun createApiError(cause: Throwable?, statusCode: Int): ApiError {
            return ApiError(cause, statusCode)
        }
    }
    
    /**
     * Source error
     */
    data class SourceError(override val cause: Throwable?) : PlaybackError(cause) {
        /**
         * Checks if the error is a timeout
         */
        fun isTimeout(): Boolean {
            val currentCause = cause
            // A timeout counts only when wrapped: the direct cause is an HttpDataSourceException
            // whose own cause is SocketTimeoutException. A bare SocketTimeoutException returns
            // false.
            return currentCause is HttpDataSource.HttpDataSourceException && 
                    currentCause.cause is SocketTimeoutException
        }
        
        /**
         * Checks if the error is an unknown host
         */
        fun isUnknownHost(): Boolean {
            val currentCause = cause
            // Same two-level check as isTimeout, with UnknownHostException as the inner cause.
            return currentCause is HttpDataSource.HttpDataSourceException && 
                    currentCause.cause is UnknownHostException
        }
        
        /**
         * Checks if the error is a parser error
         */
        fun isParserError(): Boolean {
            val currentCause = cause
            // Only a direct ParserException counts; one nested deeper returns false.
            return currentCause is ParserException
        }
    }
    
    /**
     * Renderer error
     */
    data class RendererError(override val cause: Throwable?) : PlaybackError(cause) {
        /**
         * Checks if the error is related to decoder initialization
         */
        fun isDecoderInitialization(): Boolean {
            val currentCause = cause
            // Only a direct DecoderInitializationException counts; other renderer failures return
            // false.
            return currentCause is MediaCodecRenderer.DecoderInitializationException
        }
    }
    
    /**
     * Unexpected error
     */
    data class UnexpectedError(override val cause: Throwable?) : PlaybackError(cause)
    
    /**
     * Remote error
     */
    data class RemoteError(override val cause: Throwable?) : PlaybackError(cause)
    
    /**
     * API error
     */
    data class ApiError(override val cause: Throwable?, val statusCode: Int) : PlaybackError(cause) {
        /**
         * Checks if the error is a client error (4xx)
         */
        fun isClientError(): Boolean {
            // Inclusive range: 400 and 499 count, while 399 and 500 don't.
            return statusCode in 400..499
        }
        
        /**
         * Checks if the error is a server error (5xx)
         */
        fun isServerError(): Boolean {
            // Inclusive range: 500 and 599 count, while 600 doesn't.
            return statusCode in 500..599
        }
    }
}

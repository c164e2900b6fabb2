/*
 * Rewrites each outgoing OkHttp request before passing it down the chain, choosing its behaviour
 * by the kind given at construction. With kind 0 the source is cast to a header map that replaces
 * every existing request header, while the method and body are copied unchanged. Any other kind
 * casts the source to a Context and sets Cache-Control according to whether the network is
 * connected.
 */
package jp.jaldavel.app.core.di

import android.content.Context
import jp.jaldavel.app.core.utils.isNetworkConnected
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response

// kind 0: source のヘッダーで置き換える / それ以外: 接続状態に応じたキャッシュ制御
class HeaderInterceptor(
    private val source: Any,
    private val kind: Int,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return when (kind) {
            0 -> {
                // A source of the wrong type for the kind fails with ClassCastException on every
                // request, not at construction.
                val additionalHeaders = source as HashMap<String, String>
                val rawRequest = chain.request()
                val url = rawRequest.url.newBuilder().build()
                val request = rawRequest.newBuilder()
                    .url(url)
                    .headers(additionalHeaders.toHeaders())
                    .method(rawRequest.method, rawRequest.body)
                    .build()
                chain.proceed(request)
            }
            else -> {
                val context = source as Context
                val request = if (context.isNetworkConnected()) {
                    // キャッシュの無効化
                    chain.request()
                        .newBuilder()
                        .header("Cache-Control", "public, max-age=" + 5)
                        .build()
                } else {
                    // Offline, only-if-cached with max-stale of 60*60*24*7 = 604800 seconds (7
                    // days) lets stale cached responses be served.
                    chain.request()
                        .newBuilder()
                        .header(
                            "Cache-Control",
                            "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7
                        )
                        .build()
                }
                chain.proceed(request)
            }
        }
    }
}

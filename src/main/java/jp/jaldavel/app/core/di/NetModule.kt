/*
 * Builds OkHttp interceptors and the client: Koin singletons for the logging, cache and Chucker
 * interceptors, plus factory functions whose results createOkHttpClient takes as parameters. The
 * client gets a 10 MB disk cache, interceptors in a fixed order, an authenticator and 60-second
 * timeouts.
 */
package jp.jaldavel.app.core.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.io.File
import java.util.concurrent.TimeUnit

val netModule = module {
    single(named("logging")) {
        createLoggingInterceptor()
    }
    single<Interceptor>(named("cache")) {
        createCacheInterceptor(context = get())
    }
    single<Interceptor>(named("chuck")) {
        createChuckInterceptor(context = get())
    }
}

/**
 * Kind 0 of HeaderInterceptor: the map replaces every request header.
 */
fun createHeaderInterceptor(source: HashMap<String, String>): Interceptor =
    HeaderInterceptor(source, 0)

fun createCacheInterceptor(context: Context): Interceptor =
    HeaderInterceptor(context, 1)

fun createChuckInterceptor(context: Context): Interceptor {
    // Chucker keeps captured calls for one hour, caps stored content at 250000 bytes and hides the
    // two named headers.
    val collector = ChuckerCollector(context, true, RetentionManager.Period.ONE_HOUR)
    return ChuckerInterceptor.Builder(context)
        .collector(collector)
        .maxContentLength(250000L)
        .redactHeaders("Auth-Token", "Bearer")
        .alwaysReadResponseBody(true)
        .build()
}

fun createLoggingInterceptor(): HttpLoggingInterceptor {
    val loggingInterceptor =
        HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
    // Level NONE makes this interceptor log nothing until the level is raised.
    loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
    return loggingInterceptor
}

fun createOkHttpClient(
    context: Context,
    loggingInterceptor: HttpLoggingInterceptor,
    cacheInterceptor: Interceptor,
    shouldInterceptor: Interceptor? = null, // OkHttpの処理に割り込む
    authenticationInterceptor: Authenticator,
    chuckInterceptor: Interceptor,
): OkHttpClient {
    // キャッシュ容量を 10 Mb に設定
    val cacheSize = (10 * 1024 * 1024).toLong()
    // The cache lives in an http-cache folder under the app cache directory.
    val cache = Cache(File(context.cacheDir, "http-cache"), cacheSize)
    // Application interceptors run in the order added: cache headers first, then logging, then
    // Chucker, then any optional interceptor appended below.
    val builder = OkHttpClient.Builder()
        .cache(cache)
        .addInterceptor(cacheInterceptor) //キャッシュインターセプタ:必ずokHttpClient.cacheがセットされてる必要がある
        .addInterceptor(loggingInterceptor) //httpログインターセプタ
        .addInterceptor(chuckInterceptor)
        .authenticator(authenticationInterceptor)
        .callTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
    shouldInterceptor?.also { builder.addInterceptor(it) }
    return builder.build()
}

/*
 * Sets up the Koin module that builds the app's network clients. One Gson and one OkHttpClient
 * singleton are built and shared by five service singletons. Each service gets its own Retrofit
 * from createRetrofit, pointed at the base URL that apiBaseUrl picks for that service's property
 * key. Koin creates a single only when it is first requested and then keeps it. So a base URL
 * property is read once per service, at that first request, and setting it later has no effect on
 * a service already built.
 */
package jp.jaldavel.app.player.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import jp.jaldavel.app.core.di.createOkHttpClient
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.data.api.RequestNoahApiInterface
import jp.jaldavel.app.player.data.api.RequestPaymentApiInterface
import jp.jaldavel.app.player.data.api.RequestShortUrlApiInterface
import jp.jaldavel.app.player.data.remote.LiveListenerCounterApiInterface
import jp.jaldavel.app.player.utils.SupportAuthenticator
import jp.jaldavel.app.player.utils.SupportInterceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the app's REST services. The base URLs are settings, never fixed addresses: the
 * system property named below wins, else the app's R.string.api_base_url. Each service may have
 * its own property; without one it is served from the main API base URL.
 */
const val API_BASE_URL = "api.base.url"
const val API_NOAH_BASE_URL = "api.noah.base.url"
const val API_PAYMENT_BASE_URL = "api.payment.base.url"
const val API_SHORT_URL_BASE_URL = "api.shorturl.base.url"
const val API_LISTENER_COUNTER_BASE_URL = "api.listener.counter.base.url"

/**
 * Lookup goes from the service's own key, to the main API key, to the resource. For example, with
 * key API_NOAH_BASE_URL and only api.base.url set as a system property, the Noah service gets that
 * main URL. With the default key, the first two lookups read the same property. Retrofit rejects a
 * base URL whose path does not end in "/", so each value here must end with one.
 */
fun apiBaseUrl(context: Context, key: String = API_BASE_URL): String =
    System.getProperty(key)
        ?: System.getProperty(API_BASE_URL)
        ?: context.getString(R.string.api_base_url)

val netModule = module {
    single<Gson> { GsonBuilder().create() }
    // Every service shares this one client, so the interceptors and authenticator below apply to
    // all five APIs alike.
    single<OkHttpClient> {
        // The logging, cache and chuck interceptors are looked up by their named qualifiers. The
        // other two are built here, each from two dependencies resolved from the graph.
        createOkHttpClient(
            context = get(),
            loggingInterceptor = get(named("logging")),
            cacheInterceptor = get(named("cache")),
            shouldInterceptor = SupportInterceptor(get(), get()),
            authenticationInterceptor = SupportAuthenticator(get(), get()),
            chuckInterceptor = get(named("chuck"))
        )
    }
    // The two get() calls resolve the shared OkHttpClient and Gson by type. The third get()
    // supplies the Context that apiBaseUrl needs.
    single<RequestApiInterface> {
        createRetrofit(get(), get(), apiBaseUrl(get())).create(RequestApiInterface::class.java)
    }
    single<RequestNoahApiInterface> {
        // Each service below differs only in the interface it creates and the property key it
        // passes to apiBaseUrl.
        createRetrofit(get(), get(), apiBaseUrl(get(), API_NOAH_BASE_URL))
            .create(RequestNoahApiInterface::class.java)
    }
    single<RequestPaymentApiInterface> {
        createRetrofit(get(), get(), apiBaseUrl(get(), API_PAYMENT_BASE_URL))
            .create(RequestPaymentApiInterface::class.java)
    }
    single<RequestShortUrlApiInterface> {
        createRetrofit(get(), get(), apiBaseUrl(get(), API_SHORT_URL_BASE_URL))
            .create(RequestShortUrlApiInterface::class.java)
    }
    single<LiveListenerCounterApiInterface> {
        createRetrofit(get(), get(), apiBaseUrl(get(), API_LISTENER_COUNTER_BASE_URL))
            .create(LiveListenerCounterApiInterface::class.java)
    }
}

// Deferred<T> answers need the coroutine call adapter; suspend funs are handled by Retrofit itself.
fun createRetrofit(okHttpClient: OkHttpClient, gson: Gson, baseUrl: String): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

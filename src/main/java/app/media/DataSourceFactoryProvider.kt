/*
 * Supplies ExoPlayer data sources that fetch through one OkHttp client whose traffic Chucker
 * records, keeping it for an hour. The client is built once at construction, and each
 * createDataSource call delegates to the same factory, so every source shares that client and its
 * user agent.
 */
package app.media

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import okhttp3.OkHttpClient

class DataSourceFactoryProvider(
    userAgent: String,
    context: Context
) : DataSource.Factory {
    val dataSourceFactory: OkHttpDataSource.Factory

    init {
        // Instantiate an OkHttp based data source factory whose traffic is
        // recorded by chucker
        val clientBuilder = OkHttpClient.Builder()

        val period = RetentionManager.Period.ONE_HOUR
        val collector = ChuckerCollector(
            context,
            true,
            period
        )
        // Captures bodies up to 250000 bytes, redacts the two listed headers, and reads response
        // bodies even when the player does not consume them.
        val chuckInterceptor = ChuckerInterceptor.Builder(
            context
        )
            .collector(collector)
            .maxContentLength(250000L)
            .redactHeaders("Auth-Token", "Bearer")
            .alwaysReadResponseBody(true)
            .build()

        clientBuilder.addInterceptor(chuckInterceptor)

        val okHttpClient = clientBuilder.build()

        dataSourceFactory = OkHttpDataSource.Factory(okHttpClient).setUserAgent(userAgent)
    }

    override fun createDataSource(): DataSource {
        return dataSourceFactory.createDataSource()
    }
}

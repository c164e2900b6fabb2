package app.media

import android.content.Context
import com.chuckerteam.chucker.api.RetentionManager
import com.google.android.exoplayer2.upstream.DataSource
import okhttp3.OkHttpClient

class DataSourceFactoryProvider(
    userAgent: String,
    context: Context
) : DataSource.Factory {
    val dataSourceFactory: o9.a_2.a_3

    /**
     * Interceptors must be added before `build()`, since a built OkHttpClient cannot be changed.
     */
    init {
        // Instantiate an OkHttp based data source factory whose traffic is
        // recorded by chucker
        val clientBuilder = OkHttpClient.Builder()

        // Recorded traffic is kept for one hour.
        val period = RetentionManager.Period.ONE_HOUR
        val collector = n5.a_2(
            context,
            true,
            period
        )
        val chuckInterceptor = n5.b_2.a_2(
            context
        )
            .c(collector)
            .d(250000L)
            .f("Auth-Token", "Bearer")
            .a(true)
            .b()

        // Every request sent through this client passes through the recording interceptor.
        clientBuilder.addInterceptor(chuckInterceptor)

        val okHttpClient = clientBuilder.build()

        dataSourceFactory = o9.a_2.a_3(okHttpClient).i(userAgent)
    }

    override fun createDataSource(): DataSource {
        return dataSourceFactory.a()
    }
}

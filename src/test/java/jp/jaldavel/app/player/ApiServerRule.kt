package jp.jaldavel.app.player

import apistub.ApiServer
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * Starts the API stand-in on 127.0.0.1 with fresh state for each test and points the app's
 * base-URL setting at it; Retrofit is made on first use, after this. Stops Koin after the test,
 * since Robolectric makes a new PlayerApplication, which starts Koin again, for every test.
 */
class ApiServerRule : ExternalResource() {
    // the setting that netModule reads (di/NetModule.kt's API_BASE_URL)
    private val API_BASE_URL = "api.base.url"

    lateinit var server: ApiServer

    override fun before() {
        server = ApiServer.start(0)
        System.setProperty(API_BASE_URL, server.baseUrl())
    }

    override fun after() {
        stopKoin()
        server.stop()
        System.clearProperty(API_BASE_URL)
    }
}

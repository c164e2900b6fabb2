/*
 * Checks where the web entries of the settings screens lead. The terms screen, opened through
 * SettingScreens with an OpenScreen value, must load its URL resource in its WebView and show its
 * title. An article URL given to SettingActivity.openWebViewArticle must start a screen that loads
 * exactly that URL. The FAQ screen's inquiry row must start an outside activity whose data is the
 * inquiry URL with a ticket form query that carries the signed-in user's data.
 */
package jp.jaldavel.app.player.ui.setting.webview

import android.webkit.WebView
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.ui.setting.SettingScreens
import jp.jaldavel.app.player.utils.OpenScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The info pages open the page they are given, and the FAQ/inquiry entries open theirs outside. */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun infoPagesLoadTheirUrls() {
        SettingScreens.signIn()
        val terms = SettingScreens.open(OpenScreen.TERMS_OF_SERVICE).get()
        assertEquals(terms.getString(R.string.url_terms_of_service), shadowOf(terms.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)
        assertEquals(terms.getString(R.string.terms_of_service), SettingScreens.text(terms, R.id.tv_title))

        // an article link (as story and channel pages pass it) opens over the content with its own toolbar
        SettingActivity.openWebViewArticle(SettingScreens.main(), "https://example.com/article/1")
        val article = SettingScreens.started(SettingScreens.main()).get()
        assertEquals("https://example.com/article/1", shadowOf(article.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)

        val faq = SettingScreens.open(OpenScreen.FAQ_INQUIRE).get()
        // The inquiry link carries the stored user data, so the click waits until the preferences
        // hold it.
        SettingScreens.idleUntil { SettingScreens.prefs.userData != null }
        SettingScreens.click(faq, R.id.layout_inquiry)
        val inquiry = shadowOf(faq).nextStartedActivity
        assertTrue(inquiry.dataString!!.startsWith(faq.getString(R.string.url_inquiry) + "?ticket_form_id="))
        assertTrue(inquiry.dataString!!.contains("hanako"))
    }
}

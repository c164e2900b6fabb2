/*
 * Holds observable state for the share dialog through data binding. getShortUrl turns the
 * repository's callback into a suspending call that always returns some URL.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.dialog

import androidx.databinding.ObservableField
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.repository.shorturl.ShortUrlRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShareDialogViewModel(private val shortUrlRepository: ShortUrlRepository) : BaseViewModel() {
    val isCloseChannel: ObservableField<Boolean> = ObservableField(false)
    val dialogTitle: ObservableField<String> = ObservableField()
    val ogpImageUrl: ObservableField<String> = ObservableField()


    /**
     * Both the success branch and the failure branch resume with a string. A failed request or a
     * null result gives back baseUrl unchanged, so callers never get an exception from here.
     */
    suspend fun getShortUrl(baseUrl: String): String = suspendCoroutine { cont ->
        shortUrlRepository.getShortUrl(baseUrl) {
            it.handleApiDefault({
                // Fall back to the original URL when no short URL is returned
                cont.resume(it?.url ?: baseUrl)
            }, {
                cont.resume(baseUrl)
            })
        }
    }
}

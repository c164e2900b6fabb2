package jp.jaldavel.app.player.ui.channel.storydetail

import com.google.android.gms.internal.measurement.o2
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.setting.SettingActivity

internal class OpenSupportArticleAction(private val fragment: StoryDetailFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing when the fragment is detached or there is no channel or support URL.
        fragment.context?.let { context ->
            (o2.f(fragment) as Channel?)?.supportRepletionUrl?.let { url ->
                SettingActivity.openWebViewArticle(context, url)
            }
        }
    }
}

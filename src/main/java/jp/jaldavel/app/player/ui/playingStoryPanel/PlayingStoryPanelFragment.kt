package jp.jaldavel.app.player.ui.playingStoryPanel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import jp.jaldavel.app.player.databinding.FragmentPlayingStoryPanelBinding
import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The panel about the story that is playing. Its content is Compose, drawn from
 * [PlayingStoryPanelViewModel]; a tapped sponsor banner is opened by the hosting activity.
 */
class PlayingStoryPanelFragment : Fragment() {

    interface PlayingStoryPanelListener {
        fun showSponsorWebView(url: String)
    }

    private val viewModel: PlayingStoryPanelViewModel by viewModel()

    /**
     * The hosting activity, when it implements the listener; otherwise taps on sponsors do
     * nothing.
     */
    private var listener: PlayingStoryPanelListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? PlayingStoryPanelListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPlayingStoryPanelBinding.inflate(inflater, container, false)
        binding.fragmentPlayingStoryPanelComposeView.apply {
            // Disposed with the fragment's view, not kept until the fragment goes away.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val viewData by viewModel.viewData.collectAsState()
                JaldavelTheme {
                    SponsorArea(viewData.sponsors) { bannerLink ->
                        listener?.showSponsorWebView(bannerLink)
                    }
                }
            }
        }
        return binding.root
    }
}

/*
 * Shows a non-full-screen dialog for a channel. It logs an analytics event and then renders
 * StayFreeTicketExplanationDialogComposable in the layout's ComposeView. The channel travels
 * through the fragment arguments under the key "channel" and is read back lazily, on first use in
 * initViews. The composable's closeDialog callback dismisses the fragment.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogSeriesExplanationBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

/**
 * channel may be null. It reaches both the analytics event and the composable without a check.
 * It is kept in the arguments, so a dialog the fragment manager rebuilds has it too.
 */
class StayFreeTicketExplanationDialog() :
    BaseBindingDialogFragment<DialogSeriesExplanationBinding>() {
    constructor(channel: Channel?) : this() {
        // Stores the channel as a Serializable under "channel". A null channel is stored as null.
        withArguments { putSerializable("channel", channel) }
    }

    /**
     * The safe cast gives null both when nothing was stored and when the stored value is not a
     * Channel, so later code cannot tell these cases apart.
     */
    private val channel: Channel? by lazy { arguments?.getSerializable("channel") as? Channel }

    override val layoutId: Int = R.layout.dialog_series_explanation

    override fun fullScreenMode() = false

    override fun initViews(contentView: View) {
        with(binding) {
            dialogSeriesExplanationComposeView.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // The event is logged on every initViews call, before the content is set.
                FirebaseUtil.sendEventLogImpsPgcExplainZeroYenPlusDialog(channel)
                setContent {
                    StayFreeTicketExplanationDialogComposable(
                        channel = channel,
                        closeDialog = { dismiss() },
                    )
                }
            }
        }
    }

    companion object {
        private val TAG = javaClass.simpleName

        fun showDialog(channel: Channel?, supportFragmentManager: FragmentManager) {
            // Every call creates and shows a new instance.
            StayFreeTicketExplanationDialog(channel).show(supportFragmentManager, TAG)
        }
    }
}

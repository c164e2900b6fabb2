/*
 * Shows a Compose dialog, not full screen, that explains series for a channel and can also include
 * the stay-free ticket explanation. The secondary constructor writes both inputs into the
 * arguments, and two lazy properties read them back on first access. initViews logs an impression
 * through FirebaseUtil with the channel, then hands both values and a dismiss action to
 * SeriesExplanationDialogComposable. When the no-argument constructor is used, the properties fall
 * back to null and false.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import com.google.accompanist.pager.ExperimentalPagerApi
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogSeriesExplanationBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

class SeriesExplanationDialog() : BaseBindingDialogFragment<DialogSeriesExplanationBinding>() {
    constructor(
        channel: Channel?,
        isIncludeStayFreeTicketExplain: Boolean = false,
    ) : this() {
        withArguments {
            putSerializable("channel", channel)
            putBoolean("isIncludeStayFreeTicketExplain", isIncludeStayFreeTicketExplain)
        }
    }

    /**
     * as? gives null when the entry is absent or not a Channel, so a null channel then reaches
     * both the event log and the composable.
     */
    private val channel: Channel? by lazy { arguments?.getSerializable("channel") as? Channel }
    private val isIncludeStayFreeTicketExplain: Boolean by lazy {
        // getBoolean returns false for an absent key; the elvis only covers the arguments bundle
        // being null.
        arguments?.getBoolean("isIncludeStayFreeTicketExplain") ?: false
    }
    override val layoutId: Int
        get() = R.layout.dialog_series_explanation

    @OptIn(ExperimentalPagerApi::class)
    override fun initViews(contentView: View) {
        val promoteFollowComposeView = binding.dialogSeriesExplanationComposeView
        promoteFollowComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        // Sent each time initViews runs, before the content is set.
        FirebaseUtil.sendEventLogPgcExplainDialog(
            FirebaseUtil.EventName.IMPS_PGC_EXPLAIN_DIALOG,
            channel
        )

        promoteFollowComposeView.setContent {
            SeriesExplanationDialogComposable(
                channel = channel,
                isIncludeStayFreeTicketExplain = isIncludeStayFreeTicketExplain,
                closeDialog = { dismiss() })
        }
    }

    override fun fullScreenMode(): Boolean {
        return false
    }

    companion object {
        private val TAG: String = javaClass.simpleName
        /**
         * The constructor keeps both inputs in the arguments, so a dialog the fragment manager
         * rebuilds (rotation, process restore) shows the same content.
         */
        fun showDialog(
            channel: Channel?,
            isIncludeStayFreeTicketExplain: Boolean = false,
            supportFragmentManager: FragmentManager
        ) {
            val dialog =
                SeriesExplanationDialog(
                    channel = channel,
                    isIncludeStayFreeTicketExplain = isIncludeStayFreeTicketExplain,
                )
            dialog.show(supportFragmentManager, TAG)
        }
    }
}

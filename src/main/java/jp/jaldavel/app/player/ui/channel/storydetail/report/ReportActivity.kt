/*
 * Hosts the story report flow in a screen that slides up from the bottom. startActivity passes the
 * reported Channel as the "STORY" extra, which onViewReady copies into the view model's
 * storyChannel before showing ReportStoryFragment in fragment_content. moveToCompleteFragment then
 * swaps in the completion fragment. Back presses go through the topmost fragment, and in-app
 * message clicks and impressions are forwarded to InAppUtils and FirebaseUtil.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.report

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.View
import jp.jaldavel.app.core.ui.BaseActivity
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ActivityReportBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.InAppUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

class ReportActivity : BaseActivity<ActivityReportBinding, ReportViewModel>() {

    private val reportViewModel  : ReportViewModel by viewModel()

    companion object {
        // The extra key must match the one onViewReady reads back.
        fun startActivity(context: Context, storyChannel: Channel) {
            context.startActivity(Intent(context, ReportActivity::class.java).apply{
                putExtra("STORY", storyChannel)
            }, ActivityOptions.makeCustomAnimation(context, R.anim.enter_from_bottom, R.anim.exit_to_bottom).toBundle())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report
    }

    override val viewModel: ReportViewModel get() = reportViewModel

    override fun handleInAppMessageClicked(inAppMessage: InAppMessage, action: Action) {
        InAppUtils.handleAction(inAppMessage, action, this)
    }

    override fun handleInAppMessageImpression(inAppMessage: InAppMessage) {
        FirebaseUtil.sendEventLogImpsInApp(inAppMessage)
    }

    override fun onObserverListener() {}

    override fun setBindingLayout() {
        binding.apply {
            this.viewModel = this@ReportActivity.viewModel
            this.lifecycleOwner = this@ReportActivity
        }
    }

    override fun onViewReady() {
        // Requires the extra set by startActivity: if it is missing, casting null to the non-null
        // Channel throws.
        viewModel.storyChannel.value = intent?.getSerializableExtra("STORY") as Channel

        binding.apply {
            toolbar.btnLeft.visibility = View.INVISIBLE
            toolbar.title.text = resources.getText(R.string.title_report_story)
            toolbar.btnRight.apply {
                setImageResource(R.drawable.ic_close_black)
                setOnClickListener {
                    onBackPressed()
                }
            }
        }

        replaceFragmentReordered(R.id.fragment_content, ReportStoryFragment.getInstance(), addToBackStack = false)
    }

    fun moveToCompleteFragment() {
        replaceFragmentReordered(R.id.fragment_content, ReportStoryCompleteFragment.getInstance())
        // The left button was already hidden in onViewReady, so the completion page shows no
        // toolbar buttons.
        binding.toolbar.btnRight.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Only when finishing, so the closing screen slides down to mirror its entry animation.
        if(isFinishing) {
            overridePendingTransition(0, R.anim.exit_to_bottom)
        }
    }


    /**
     * Only the topmost fragment is checked: the activity handles back only if that fragment is a
     * ReportStoryFragment whose onBackPressed returns true, so any other top fragment swallows the
     * press.
     */
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments;

        if (fragments.isNotEmpty()){
            val f = fragments.last()
            if(f is ReportStoryFragment && f.onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }
}

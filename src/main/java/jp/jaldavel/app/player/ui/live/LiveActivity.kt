/*
 * Shows a live broadcast screen for the live id passed at launch. It loads the live through
 * LiveViewModel and places a reserve, listening or end fragment into fragment_content according to
 * the live's status. Fragments can later call moveToEndFragment or moveToListeningFragment to
 * switch screens. A back press is offered first to a listening fragment, which can consume it. A
 * slide-down exit animation plays when the screen finishes.
 */
package jp.jaldavel.app.player.ui.live

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import androidx.activity.viewModels
import jp.jaldavel.app.core.ui.BaseActivity
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ActivityLiveBinding
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.LiveStatus
import jp.jaldavel.app.player.ui.live.end.LiveEndFragment
import jp.jaldavel.app.player.ui.live.listening.LiveListeningFragment
import jp.jaldavel.app.player.ui.live.reserve.LiveReserveFragment
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.InAppUtils
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

class LiveActivity : BaseActivity<ActivityLiveBinding, LiveViewModel>() {

    private val liveViewModel: LiveViewModel by viewModels()

    companion object {
        private const val KEY_JOIN_GUEST = "key_join_guest"
        fun startActivity(
            activity: Activity, liveId: Int, joinAsGuest: Boolean? = null, animated: Boolean = false
        ) {
            val intent = Intent(activity, LiveActivity::class.java).run {
                putExtra("LIVE_ID", liveId)
                // The extra is only written when joinAsGuest is non-null, so the reader below
                // falls back to false when it is absent.
                joinAsGuest?.let { putExtra(KEY_JOIN_GUEST, it) }
                this
            }

            // With animated set to true, the launch uses the custom bottom enter and exit
            // animations, which onPause mirrors when the screen closes.
            when (animated) {
                true -> activity.startActivity(intent, ActivityOptions.makeCustomAnimation(activity, R.anim.enter_from_bottom, R.anim.exit_to_bottom).toBundle())
                else -> activity.startActivity(intent)
            }
        }
    }

    /**
     * The intent must carry LIVE_ID, because a missing extra makes the cast to Int throw the first
     * time liveId is read.
     */
    private val liveId by lazy { intent?.getSerializableExtra("LIVE_ID") as Int }
    /**
     * This is a nullable Boolean because intent is accessed with a safe call, and it is false when
     * the key was never put.
     */
    private val isJoinAsGuest by lazy { intent?.getBooleanExtra(KEY_JOIN_GUEST, false) }

    override fun getLayoutId(): Int = R.layout.activity_live

    override fun setBindingLayout() = binding.setViewModel(viewModel)

    override val viewModel: LiveViewModel get() = liveViewModel

    override fun onViewReady() {
        initView()
    }

    private fun initView() {
        // The callback runs only when the request succeeds with a non-null live. For any status
        // other than the four listed, the activity finishes instead of showing a fragment.
        liveViewModel.getLive(liveId) { live ->
            when (live.isStatus()) {
                LiveStatus.RESERVED, LiveStatus.CANCELED -> replaceFragmentReordered(R.id.fragment_content, LiveReserveFragment.getInstance(live), false, false)
                LiveStatus.ON_AIR -> replaceFragmentReordered(R.id.fragment_content, LiveListeningFragment.getInstance(live, isJoinAsGuest), true, false)
                LiveStatus.ENDED -> replaceFragmentReordered(R.id.fragment_content, LiveEndFragment.getInstance(live), false)
                else -> finish()
            }

        }
    }

    override fun onObserverListener() = Unit

    override fun handleInAppMessageClicked(inAppMessage: InAppMessage, action: Action) {
        InAppUtils.handleAction(inAppMessage, action, this)
    }

    override fun handleInAppMessageImpression(inAppMessage: InAppMessage) {
        FirebaseUtil.sendEventLogImpsInApp(inAppMessage)
    }

    fun moveToEndFragment(live: Live) {
        replaceFragmentReordered(R.id.fragment_content, LiveEndFragment.getInstance(live), false)
    }

    /**
     * Unlike the initial load in initView, this path does not pass the guest flag to the listening
     * fragment.
     */
    fun moveToListeningFragment(live: Live) {
        replaceFragmentReordered(
            R.id.fragment_content,
            LiveListeningFragment.getInstance(live),
            true,
            false
        )
    }

    /**
     * When the topmost fragment is a LiveListeningFragment and its onBackPressed returns false,
     * the press is dropped. In every other case the default back handling runs.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.fragments.isNotEmpty()) {
            when (val fragment = supportFragmentManager.fragments.last()) {
                is LiveListeningFragment -> if (fragment.onBackPressed().not()) return
            }
        }
        super.onBackPressed()
    }

    fun openCoinPurchase(
        isFromGuestListening: Boolean, shortfallTitle: String, coinShortAmount: Int, liveId: Int, episodeId: Int
    ) = SettingActivity.openCoinPurchaseView(this, isFromGuestListening, shortfallTitle, coinShortAmount, liveId, episodeId)

    override fun onPause() {
        super.onPause()
        // This applies only when the screen is closing, and it replaces the exit transition with
        // the slide-to-bottom animation.
        if (isFinishing) {
            overridePendingTransition(0, R.anim.exit_to_bottom)
        }
    }
}

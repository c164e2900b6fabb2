/*
 * Hosts a Compose screen for buying several episodes of one channel at once. The companion's
 * openMultiplePurchaseView starts it and packs the screen type and channel data into intent
 * extras, which the lazy fields read back. onViewReady either mounts MultiplePurchaseListScreen in
 * the binding's ComposeView or finishes at once if the screen type is not MULTIPLE_PURCHASE. The
 * screen reports its outcome through a callback that logs and closes on success or shows a server
 * error dialog otherwise. onResume retries the purchase when the view model flags a return from a
 * coin-shortage purchase made for the same episode selection.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import java.io.Serializable
import jp.jaldavel.app.core.ui.BaseActivity
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.ActivityMultiplePurchaseBinding
import jp.jaldavel.app.player.model.MultiplePurchaseState
import jp.jaldavel.app.player.ui.channel.detail.FirebaseLogger
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.InAppUtils
import jp.jaldavel.app.player.utils.OpenScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

class MultiplePurchaseActivity :
    BaseActivity<ActivityMultiplePurchaseBinding, MultiplePurchaseListViewModel>() {
    override val viewModel: MultiplePurchaseListViewModel by viewModel()
    val userPreference: UserPreference by inject()
    /**
     * Null when the extra is missing or is not an OpenScreen, which sends onViewReady to finish().
     */
    private val screenOpen: OpenScreen? by lazy {
        return@lazy intent?.getSerializableExtra("OPEN_SCREEN") as? OpenScreen
    }
    /**
     * Falls back to 0 when the extra is absent; the string fields below fall back to an empty
     * string the same way.
     */
    private val channelId: Int by lazy {
        return@lazy intent?.getIntExtra("CHANNEL_ID", 0) ?: 0
    }
    private val channelViewId: String by lazy {
        return@lazy intent?.getStringExtra("CHANNEL_VIEW_ID") ?: ""
    }
    private val channelName: String by lazy {
        return@lazy intent?.getStringExtra("CHANNEL_NAME") ?: ""
    }

    override fun getLayoutId(): Int = R.layout.activity_multiple_purchase

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun onObserverListener() {}

    override fun onViewReady() {
        // Runs before the screen type is checked, so it happens even when the activity finishes
        // straight away.
        userPreference.setMultiplePurchaseCompleteWhenShortageCoin()
        when (screenOpen) {
            OpenScreen.MULTIPLE_PURCHASE -> openMultiplePurchaseView(channelId, channelViewId, channelName)
            else -> finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // A null LiveData value counts as false, so nothing is retried until the view model has
        // posted a pair.
        if (viewModel.isResumeFromPurchasedShortageCoin.value?.first == true) {
            // List equality is order-sensitive: a stored [3, 5] matches a selection of [3, 5] but
            // not [5, 3].
            if (viewModel.isResumeFromPurchasedShortageCoin.value?.second ==
                viewModel.uiState.value.selectedEpisodesList.map { episode -> episode.id }
            ) {
                // Kiểm tra nếu có multiplePurchase trong SharedPreferences
                val hasMultiplePurchase = userPreference.getMultiplePurchaseCompleteWhenShortageCoin()
                if (hasMultiplePurchase) {
                    // The loading flag is posted true before confirmPurchase and false only after
                    // it returns, so the UI shows progress for the whole retry.
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.isLoadingData.postValue(true)
                        viewModel.confirmPurchase()
                        userPreference.setMultiplePurchaseCompleteWhenShortageCoin()
                        viewModel.isLoadingData.postValue(false)
                    }
                }
            }
        }
        // Reset the flag to false after handling resume action
        viewModel.isResumeFromPurchasedShortageCoin.postValue(Pair(false, emptyList()))
    }

    private fun openMultiplePurchaseView(channelId: Int, channelViewId: String, channelName: String) {
        // The logger sends every event without a user id, turning each name/value pair list into a
        // Bundle; the device UUID is handed to the logger separately.
        val multiplePurchaseLogger = MultiplePurchaseLogger(
            firebaseLogger = object : FirebaseLogger{
                override fun sendLog(eventName: String, params: List<Pair<String, Any>>) {
                    FirebaseUtil.sendEventLogWithoutUserId(eventName, bundleOf(*params.toTypedArray()))
                }
            },
            userPreference.getDeviceUUID())
        binding.fragmentMultiplePurchaseComposeView.also {
            // Keeps the composition alive until the view tree's lifecycle is destroyed, rather
            // than dropping it when the view detaches.
            it.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            it.setContent {
                MultiplePurchaseListScreen(
                    channelId = channelId,
                    channelViewId = channelViewId,
                    channelName = channelName,
                    viewModel = viewModel,
                    onClickClose = { finish() },
                    logger = multiplePurchaseLogger,
                    onReceivePurchaseResult = {
                        if (it == MultiplePurchaseState.SUCCESS) {
                            // The flag is written before finish(), so it is already stored when
                            // this activity closes.
                            userPreference.setShowMultiplePurchaseCompleteDialog(true)
                            multiplePurchaseLogger.sendSuccessMultiplePurchasesLog(
                                channelId = channelId,
                                selectEpisodeIdList =
                                    viewModel.uiState.value.selectedEpisodesList.joinToString(",") {
                                        it.id.toString()
                                    }
                                )
                            finish()
                        } else {
                            // Every state other than SUCCESS gets the same error dialog, and the
                            // activity stays open so the user can try again.
                            DialogUtils.showDialog(
                                context = this,
                                message = getString(R.string.error_connect_server),
                                positiveText = getString(R.string.ok),
                            )
                        }
                    }
                )
            }
        }
    }

    override fun handleInAppMessageClicked(
        inAppMessage: InAppMessage,
        action: Action,
    ) {
        InAppUtils.handleAction(inAppMessage, action, this)
    }

    override fun handleInAppMessageImpression(inAppMessage: InAppMessage) {
        FirebaseUtil.sendEventLogImpsInApp(inApp = inAppMessage)
    }

    /**
     * Forwards to the coin purchase view in SettingActivity; each argument defaults to false, an
     * empty string or 0 when the caller omits it.
     */
    fun openCoinPurchase(
        isFromPurchaseShortage: Boolean = false,
        shortfallTitle: String = "",
        creatorCoinBonus: Int = 0,
        premiumCoinBonus: Int = 0,
        premiumMonthlyCoinBonus: Int = 0
    ) {
        SettingActivity.openCoinPurchaseView(this,
            isFromPurchaseShortage,
            shortfallTitle,
            creatorCoinBonus,
            premiumCoinBonus,
            premiumMonthlyCoinBonus
        )
    }

    companion object {
        /**
         * Each extra value must be Serializable; Int and String qualify, and OpenScreen is read
         * back through getSerializableExtra.
         */
        private fun openScreenWithIntent(
            activity: Activity,
            vararg params: Pair<String, Serializable>,
        ) {
            Intent(activity, MultiplePurchaseActivity::class.java).apply {
                params.forEach { (key, value) -> putExtra(key, value) }

                // Slides the new screen in from the right while the caller exits to the left.
                val options =
                    ActivityOptions.makeCustomAnimation(
                        activity,
                        R.anim.enter_from_right,
                        R.anim.exit_to_left
                    )
                activity.startActivity(this, options.toBundle())
            }
        }

        /**
         * The extra keys here must match the ones the lazy fields read, or those fields fall back
         * to their defaults.
         */
        fun openMultiplePurchaseView(
            activity: Activity,
            channelId: Int,
            channelViewId: String,
            channelName: String,
        ) {
            openScreenWithIntent(
                activity,
                "OPEN_SCREEN" to OpenScreen.MULTIPLE_PURCHASE,
                "CHANNEL_ID" to channelId,
                "CHANNEL_VIEW_ID" to channelViewId,
                "CHANNEL_NAME" to channelName
            )
        }
    }
}

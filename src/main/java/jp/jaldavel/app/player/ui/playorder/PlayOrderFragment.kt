/*
 * Shows a bottom sheet where the user picks a play order and, when asked, a story sort order.
 * showPlayerOrder creates at most one sheet at a time and passes the screen name and sort flag as
 * arguments. onViewReady reads them back, sets up the rows and attaches the click listeners. Each
 * option handler saves the choice through the shared BasePlayerAppViewModel only when its button
 * is not already selected, logs the tap and dismisses the sheet. The buttons' selected state is
 * read from UserPreference and refreshed whenever either order LiveData emits.
 */
package jp.jaldavel.app.player.ui.playorder

import android.view.View

import androidx.fragment.app.FragmentManager

import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentPlayOrderBinding
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.player.BaseBottomSheetFragment
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.TypePlayOrder
import jp.jaldavel.app.player.utils.TypeSortOrder

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The constructor values are also written into the arguments bundle by showPlayerOrder, and the
 * fields used at view time are filled from that bundle.
 */
class PlayOrderFragment(private val screen: String = "", private val sortOrder: Boolean = false) : BaseBottomSheetFragment<FragmentPlayOrderBinding, PlayOrderViewModel>() {
    companion object {
        @JvmStatic
        fun onTopTransparentClicked(fragment: PlayOrderFragment, view: View): Unit = with(fragment) {
            // The tap is dropped when ClickGuard reports it as throttled, so dismissDialog runs
            // only for taps it lets through.
            if (ClickGuard.isThrottled()) {
                return
            }
            dismissDialog()
        }

        @JvmStatic
        fun onViewTopPlayerClicked(fragment: PlayOrderFragment, view: View): Unit = with(fragment) {
            if (ClickGuard.isThrottled()) {
                return
            }
            dismissDialog()
        }

        @JvmStatic
        fun onCancelClicked(fragment: PlayOrderFragment, view: View): Unit = with(fragment) {
            if (ClickGuard.isThrottled()) {
                return
            }
            dismissDialog()
        }

        @JvmStatic
        fun onPlayToDownClicked(fragment: PlayOrderFragment, view: View): Unit = with(fragment) {
            // A selected button means this order is already active, so the save and the service
            // update are skipped; the tap is still logged and the sheet still closes.
            if (!view.isSelected) {
                baseViewModel.saveTypePlayOrder(TypePlayOrder.PLAY_TO_DOWN)
                getVoiceAudioService().changePlayOrder()
            }
            FirebaseUtil.logTapPlayOrder(screenName, TypePlayOrder.PLAY_TO_DOWN)
            dismissDialog()
        }

        @JvmStatic
        fun onPlayToUpClicked(fragment: PlayOrderFragment, view: View): Unit = with(fragment) {
            if (!view.isSelected) {
                baseViewModel.saveTypePlayOrder(TypePlayOrder.PLAY_TO_UP)
                getVoiceAudioService().changePlayOrder()
            }
            FirebaseUtil.logTapPlayOrder(screenName, TypePlayOrder.PLAY_TO_UP)

            dismissDialog()
        }

        @JvmStatic
        fun onSortNewToOldClicked(fragment: PlayOrderFragment, view: View): Unit = with(fragment) {
            // Sort changes only save the new order and, unlike the play order handlers, do not
            // call the audio service.
            if (!view.isSelected) {
                baseViewModel.saveTypeSortOrder(TypeSortOrder.NEW_TO_OLD)
            }
            FirebaseUtil.logTapStorySort(TypeSortOrder.NEW_TO_OLD)

            dismissDialog()
        }

        @JvmStatic
        fun onSortOldToNewClicked(fragment: PlayOrderFragment, view: View): Unit = with(fragment) {
            if (!view.isSelected) {
                baseViewModel.saveTypeSortOrder(TypeSortOrder.OLD_TO_NEW)
            }
            FirebaseUtil.logTapStorySort(TypeSortOrder.OLD_TO_NEW)

            dismissDialog()
        }

        const val TAG = "PlayOrderFragment"
        /**
         * Only one sheet is kept at a time. While it is set, the sheet is already shown, and later
         * calls leave it as it is.
         */
        private var playOrderBottomSheet: PlayOrderFragment? = null
        /**
         * Does nothing while a sheet is held, so repeated calls cannot stack two sheets. The slot
         * is cleared only in onDestroyView.
         */
        fun showPlayerOrder(manager: FragmentManager, screen: String, sortOrder: Boolean = false) {
            if (playOrderBottomSheet == null) {
                // The keys SCREEN_NAME and WITH_SORT_ORDER must match the ones checkDataArgument
                // reads.
                playOrderBottomSheet = BaseBottomSheetFragment.withArgs(PlayOrderFragment(screen, sortOrder)) {
                    putSerializable("SCREEN_NAME", screen)
                    putSerializable("WITH_SORT_ORDER", sortOrder)
                }
                playOrderBottomSheet?.show(manager, TAG)
            }
        }
    }

    /**
     * Stays empty until checkDataArgument runs and is passed to the play order analytics events.
     */
    private var screenName: String = ""
    /**
     * Decides whether the sort rows are shown and whether updateSortOrder changes anything.
     */
    private var withSortOrder: Boolean = false

    override val viewModel: PlayOrderViewModel by viewModel()
    private val userPreference: UserPreference by getKoin()._scopeRegistry.rootScope.inject()
    /**
     * Koin scopes this to the host activity, so orders saved here reach the activity's other
     * observers through the same LiveData.
     */
    private val baseViewModel: BasePlayerAppViewModel by sharedViewModel()

    /**
     * A field keeps its default when its key is missing or holds another type, because the safe
     * casts then yield null.
     */
    private fun checkDataArgument() {
        (arguments?.getSerializable("SCREEN_NAME") as? String)?.let { screenName = it }
        (arguments?.getSerializable("WITH_SORT_ORDER") as? Boolean)?.let { withSortOrder = it }
    }

    override fun isBackgroundTransparent(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the single-sheet slot so the next showPlayerOrder call can create a sheet.
        playOrderBottomSheet = null
    }

    override fun getLayoutId(): Int = R.layout.fragment_play_order


    override fun setBindingLayout() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * The emitted values are ignored; each update re-reads the stored order from UserPreference.
     */
    override fun onObserverListener() {
        baseViewModel.typeSortOrder.observe(
            this,
            {
                updateSortOrder()
            }
        )
        baseViewModel.typePlayOrder.observe(
            this,
            {
                updatePlayOrder()
            }
        )
    }

    override fun onViewReady(view: View) {
        // Arguments must be read before initViews, because the sort flag decides which rows it
        // sets up.
        checkDataArgument()
        initViews()
    }

    private fun initViews() {
        binding.apply {
            if (withSortOrder) {
                textSortOrderDescription.text = getString(R.string.story_sort_order)
                ivSortToDown.setImageResource(R.drawable.selector_new_old)
                ivSortToUp.setImageResource(R.drawable.selector_old_new)
                rlSortOrder.visibility = View.VISIBLE
            } else {
                // Only the variant without sort rows records that the play order pop-up has been
                // shown.
                userPreference.saveIsShowPlayOrderPopUp(true)
            }
            textPlayOrderDescription.text = getString(R.string.story_play_order)
            ivPlayToDown.setImageResource(R.drawable.selector_play_to_down)
            ivPlayToUp.setImageResource(R.drawable.selector_play_to_up)

            // Ignore repeated taps in quick succession
            topTransparent.setOnClickListener(PlayOrderClickListener(this@PlayOrderFragment, 0))
            viewTopPlayer.setOnClickListener(PlayOrderClickListener(this@PlayOrderFragment, 1))
            textCancel.setOnClickListener(PlayOrderClickListener(this@PlayOrderFragment, 2))

            // Sets the selected state from the stored orders; the handlers rely on isSelected to
            // skip re-saving an order that is already active.
            updateSortOrder()
            updatePlayOrder()

            btnPlayToDown.setOnClickListener(PlayOrderClickListener(this@PlayOrderFragment, 3))
            btnPlayToUp.setOnClickListener(PlayOrderClickListener(this@PlayOrderFragment, 4))
            btnSortNewToOld.setOnClickListener(PlayOrderClickListener(this@PlayOrderFragment, 5))
            btnSortOldToNew.setOnClickListener(PlayOrderClickListener(this@PlayOrderFragment, 6))
        }
    }

    private fun updatePlayOrder() {
        binding.apply {
            // For example, with PLAY_TO_UP stored, btnPlayToUp is selected and btnPlayToDown is
            // not. A value matching neither order leaves both unselected.
            btnPlayToUp.isSelected = (userPreference.typePlayOrder == TypePlayOrder.PLAY_TO_UP)
            btnPlayToDown.isSelected = (userPreference.typePlayOrder == TypePlayOrder.PLAY_TO_DOWN)
        }
    }

    private fun updateSortOrder() {
        // While the sort rows are hidden, the sort buttons keep whatever state they already had.
        if (withSortOrder) {
            binding.apply {
                btnSortOldToNew.isSelected = (userPreference.typeSortOrder == TypeSortOrder.OLD_TO_NEW)
                btnSortNewToOld.isSelected = (userPreference.typeSortOrder == TypeSortOrder.NEW_TO_OLD)
            }
        }
    }

    /**
     * Taken from the application instance rather than injected; the play order handlers call it
     * after saving a new order.
     */
    fun getVoiceAudioService(): VoiceAudioService = PlayerApplication.instance.audioService
}

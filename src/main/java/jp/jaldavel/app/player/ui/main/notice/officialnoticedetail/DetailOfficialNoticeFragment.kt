/*
 * Shows the detail of one official notice, given either as a whole OfficialInfo or as an id in the
 * fragment arguments. When the view is ready, initView sets up the toolbar and then either
 * publishes the given notice to the view model (asking for it to be marked read if it is unread)
 * or has the view model fetch it by id. It then logs an impression event. Observers pass the view
 * model's loading flag to the shared MainViewModel and send a local broadcast once a mark-read
 * succeeds. Leaving the screen clears the shared opened-notice id and refreshes the unread data.
 */
package jp.jaldavel.app.player.ui.main.notice.officialnoticedetail

import jp.jaldavel.app.player.ui.main.notice.NoticeClickListener
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentDetailOfficialNoticeBinding
import jp.jaldavel.app.player.model.OfficialInfo
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.utils.FirebaseUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailOfficialNoticeFragment : BaseFragment<FragmentDetailOfficialNoticeBinding, DetailOfficialNoticeViewModel>() {

    private val officeNotice: OfficialInfo? by lazy {
        arguments?.getSerializable("OFFICIAL_NOTICE") as? OfficialInfo
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when there are no arguments
     * at all; a notice passed as an object still gives 0 here.
     */
    private val officeNoticeId: Int? by lazy {
        arguments?.getInt("OFFICIAL_NOTICE_ID")
    }

    private val mainViewModel: MainViewModel by sharedViewModel()

    companion object {
        @JvmStatic
        fun onBackButtonClicked(fragment: DetailOfficialNoticeFragment, view: View) {
            if (!ClickGuard.isThrottled()) {
                fragment.activity?.onBackPressed()
            }
        }


        // The two overloads store different keys, and initView checks the object key first, then
        // the id key.
        fun getInstance(officialNotice: OfficialInfo): DetailOfficialNoticeFragment {
            return DetailOfficialNoticeFragment().withArgs {
                    putSerializable("OFFICIAL_NOTICE", officialNotice)
                }
        }

        fun getInstance(officialNoticeId: Int): DetailOfficialNoticeFragment {
            return DetailOfficialNoticeFragment().withArgs {
                    putInt("OFFICIAL_NOTICE_ID", officialNoticeId)
                }
        }
    }

    private fun initView() {
        binding.toolbar.btnRight.visibility = View.GONE
        binding.toolbar.title.text = getString(R.string.title_official_notice_detail)
        binding.toolbar.btnLeft.setOnClickListener(NoticeClickListener(this, 3))
        // Stays null if neither branch runs, so the event below is then logged with a null id.
        var id : Int? = null
        if (officeNotice != null) {
            officeNotice?.let { item ->
                id = item.id
                // A notice that came as an object is shown at once without a network fetch; only
                // the read flag is sent to the server.
                viewModel.officeNotice.postValue(item)
                if (!item.isRead) {
                    viewModel.markOfficialNoticeIsRead(item)
                }
            }
        } else if (officeNoticeId != null) {
            officeNoticeId?.let {
                id = it
                // The fetched notice is marked read inside the view model, whatever its isRead
                // value.
                viewModel.getOfficialInfo(it)
            }
        }
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.IMPS_OFFICIAL_INFO_DETAIL.value, bundleOf
            (FirebaseUtil.ParamKey.UUID.value to viewModel.uuid,
            FirebaseUtil.ParamKey.OFFICIAL_INFO_USER_ID.value to id))
    }

    override fun onDestroyView() {
        // Reset the opened notice and refresh the unread notices when leaving the screen
        if (mainViewModel.officialNoticeId.value != null) {
            mainViewModel.officialNoticeId.value = null
            mainViewModel.getNumberNoticeUnread()
            mainViewModel.syncOfficialNoticeDataEvent.call()
        }
        // The shared view model is updated before the base class tears the view down.
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_detail_official_notice

    override val viewModel by viewModel<DetailOfficialNoticeViewModel>()

    override fun setBindingLayout() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onViewReady(view: View) {
        initView()
    }

    override fun onObserverListener() {

        // Uses the fragment as lifecycle owner rather than viewLifecycleOwner, so these observers
        // follow the fragment's lifecycle.
        viewModel.isLoading.observe(this) {
            mainViewModel.showOrHideLoading(it)
        }

        viewModel.markOfficialNoticeIsRead.observe(this) {
            // The view model posts null on a failed mark-read, so only a success sends the
            // broadcast.
            if (it != null) {
                context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("jp.jaldavel.app.player.OFFICIAL_NOTICE_IS_READ")) }
                // Clearing the value keeps LiveData from replaying the last success to a later
                // observer and sending the broadcast twice.
                viewModel.markOfficialNoticeIsRead.value = null
            }
        }
    }
}

/*
 * Shows a paged list of official notices and opens a notice's detail screen when an item is tapped
 * or when the shared MainViewModel publishes a notice id. OfficialNoticeListViewModel holds the
 * loaded data, and its observer pushes each emission into the adapter and mirrors the loading flag
 * into the parent OfficialNoticesViewModel. A sync event from MainViewModel clears the data and
 * requests the list again.
 */
package jp.jaldavel.app.player.ui.main.notice.officialnoticelist

import android.view.View
import androidx.core.os.bundleOf
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentOfficialNoticeListBinding
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.ui.main.notice.officialnoticedetail.DetailOfficialNoticeFragment
import jp.jaldavel.app.player.ui.main.notice.officialnoticelist.adapter.OfficialNoticeAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OfficialNoticeListFragment :
    BaseFragment<FragmentOfficialNoticeListBinding, OfficialNoticeListViewModel>() {

    private val userPreference: UserPreference by inject()

    override fun getLayoutId(): Int = R.layout.fragment_official_notice_list

    /**
     * The lambda runs only on a click, after every property below has been initialized, so
     * soundModel and viewModel are set up by the time it reads them.
     */
    private val officialNoticeAdapter = OfficialNoticeAdapter { item, position ->
        soundModel.playEffect(SoundModel.Effect.SELECT_MENU)
        activity?.let {
            (it as? MainActivity)?.replaceFragmentReordered(
                R.id.container,
                DetailOfficialNoticeFragment.getInstance(item)
            )
            // Mark the clicked notice as read locally
            if (!item.isRead) viewModel.officialNoticesData.value?.apply {
                // This writes into the held list instead of setting a new value, so the
                // officialNoticesData observer does not run for this change; position must index
                // the same officials list the adapter was filled from.
                officials[position] = item.copy(isRead = true)
            }
        }
    }

    override val viewModel by viewModel<OfficialNoticeListViewModel>()
    private val parentViewModel by sharedViewModel<OfficialNoticesViewModel>()
    private val mainViewModel by sharedViewModel<MainViewModel>()
    private val soundModel by inject<SoundModel>()

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun onViewReady(view: View) {
        initView()
    }

    override fun onObserverListener() {
        viewModel.isLoading.observe(this) { isLoading ->
            parentViewModel.isLoadingData
                .set(isLoading)
        }
        // A null or blank nextPageToken, or null data, turns load-more off.
        viewModel.officialNoticesData.observe(this) { data ->
            officialNoticeAdapter.disableLoadMore(
                data?.pagination?.nextPageToken.isNullOrBlank()
            )
            data?.let { officialNoticeAdapter.addAll(it.officials, true) }
        }
        // The detail stores null as it closes: nothing to open then.
        mainViewModel.officialNoticeId.observe(this) { id: Int? ->
            if (id != null) (activity as? MainActivity)?.replaceFragmentReordered(
                R.id.container,
                DetailOfficialNoticeFragment.getInstance(id)
            )
        }
        mainViewModel.syncOfficialNoticeDataEvent.observe(this) { _: Unit? ->
            refresh()
        }
    }

    private fun initView() {
        binding.apply {
            rvOfficialNotice.adapter = officialNoticeAdapter
            // this.viewModel is the binding's variable assigned in setBindingLayout; while it is
            // null, reaching the list end requests nothing.
            officialNoticeAdapter.setEnableLoadMore(rvOfficialNotice) { _, _, _ ->
                this.viewModel?.getOfficialNoticeList(true)
            }
        }
        // Loads only when nothing is held yet, so a view rebuilt over a retained ViewModel keeps
        // its list.
        if (viewModel.officialNoticesData.value == null) viewModel.getOfficialNoticeList(false)
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.IMPS_OFFICIAL_INFO_LIST.value,
            bundleOf(FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID())
        )
    }

    private fun refresh() {
        // Clearing first emits null, which disables load-more, and makes the check below always
        // pass, so each sync requests the list again.
        viewModel.officialNoticesData.value = null
        if (viewModel.officialNoticesData.value == null) viewModel.getOfficialNoticeList(false)
    }

    companion object {
        const val ACTION_OFFICIAL_NOTICE_IS_READ = "jp.jaldavel.app.player.OFFICIAL_NOTICE_IS_READ"
    }
}

/*
 * Shows the list of blocked users and lets the user unblock them. Tapping a row opens a
 * confirmation dialog, and confirming asks the view model to unblock that user through a network
 * check. The fragment observes view model results: a full list replaces the adapter's content, a
 * successful unblock removes one row, and an error is shown as a dialog. After each change, the
 * empty-state flag is recomputed from the adapter's data.
 */
package jp.jaldavel.app.player.ui.setting.block

import jp.jaldavel.app.player.ui.main.notice.NoticeClickListener
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentBlockSettingBinding
import jp.jaldavel.app.player.ui.setting.block.adapter.UserBlockAdapter
import jp.jaldavel.app.player.utils.showDialogConfirm
import org.koin.androidx.viewmodel.ext.android.viewModel

class BlockSettingFragment : BaseFragment<FragmentBlockSettingBinding, BlockSettingViewModel>() {

    /**
     * Runs for the tapped row; the user's name fills both format placeholders of the message.
     */
    private val blockUserAdapter = UserBlockAdapter { userBlock ->
        context?.let { ctx ->
            DialogUtils.showDialog(
                ctx,
                resources.getString(R.string.title_dialog_unblock),
                resources.getString(R.string.message_confirm_unblock).format(userBlock.name, userBlock.name),
                resources.getString(R.string.text_ok_unblock),
                resources.getString(R.string.text_cancel),
                {
                    // Context is read again because the confirm action runs later, when the
                    // fragment may no longer be attached.
                    context?.handleFunctionWhenNeedNetwork {
                        viewModel.unblockUser(userBlock)
                    }
                }
            )
        }
    }

    override val viewModel: BlockSettingViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_block_setting

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun onObserverListener() {
        // The empty flag comes from the adapter's data rather than the emitted list, so it matches
        // what is shown.
        viewModel.dataListUserBlock.observe(this) {
            blockUserAdapter.addAll(it, true)
            viewModel.isEmptyData.set(blockUserAdapter.data.isEmpty())
        }
        viewModel.successUnblockUser.observe(this) {
            // Null results are ignored, so no row is removed and the flag stays unchanged.
            it?.let {
                blockUserAdapter.removeItem(it)
                viewModel.isEmptyData.set(blockUserAdapter.data.isEmpty())
            }
        }
        viewModel.errorUnblockUser.observe(this) {
            // The error value is a string resource id, resolved here into the dialog text.
            context?.showDialogConfirm(getString(it))
        }
    }

    override fun onViewReady(view: View) {
        binding.toolbar.tvTitle.text = resources.getText(R.string.title_block_header)
        binding.toolbar.btnLeft.setOnClickListener(NoticeClickListener(this, 7))
        binding.toolbar.tvRight.setGone()

        blockUserAdapter.disableLoadMore(true)
        binding.recyclerListBlock.let {
            it.adapter = blockUserAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            (it.itemAnimator as DefaultItemAnimator).endAnimations()
            (it.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

        // The load starts after the adapter is attached, so the first result has a list to fill.
        viewModel.getDataListUserBlock()
    }

    companion object {
        @JvmStatic
        fun onBackClick(fragment: BlockSettingFragment, view: View) {
            // If the fragment is detached, activity is null and nothing happens.
            fragment.activity?.onBackPressed()
        }
    }
}

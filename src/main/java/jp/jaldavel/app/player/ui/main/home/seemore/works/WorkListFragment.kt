/*
 * Shows the see-more Works list for one home section as Compose content inside a fragment.
 * getInstance stores four arguments, and onCreateView reads them back. Only when all four are
 * present does it render WorkListScreen, passing the Koin view model and a WorkListLogger that
 * forwards events to FirebaseUtil with the view model's uuid.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.works

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentWorkListBinding
import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme
import jp.jaldavel.app.player.utils.FirebaseUtil

/**
 * すべて表示のWorks画面
 */
class WorkListFragment : BaseFragment<FragmentWorkListBinding, WorkListViewModel>() {

    /**
     * Resolved lazily through Koin and exposed to BaseFragment by the viewModel override below, so
     * both names refer to the same instance.
     */
    private val workListViewModel by viewModel<WorkListViewModel>()

    override val viewModel: WorkListViewModel
        get() = workListViewModel

    override fun getLayoutId(): Int = R.layout.fragment_story_list

    /**
     * Left empty because the UI is built as Compose content in onCreateView, not through the
     * data-binding hooks BaseFragment requires.
     */
    override fun setBindingLayout() {}

    override fun onObserverListener() {}

    override fun onViewReady(view: View) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // getString yields null when a key is missing, and any null here suppresses the
                // whole screen below.
                val entryPointID = arguments?.getString(ExtraBundle.ENTRY_POINT_ID.toString())
                val sectionType = arguments?.getString(ExtraBundle.SECTION_TYPE.toString())
                val sectionValue = arguments?.getString(ExtraBundle.SECTION_VALUE.toString())
                // getInt falls back to 0 for a missing key, so sectionIndex is null only when
                // arguments itself is null; a fragment created without getInstance therefore shows
                // nothing instead of crashing.
                val sectionIndex = arguments?.getInt(ExtraBundle.SECTION_INDEX.toString())

                if (entryPointID != null && sectionType != null && sectionValue != null && sectionIndex != null) {
                    JaldavelTheme {
                        WorkListScreen(
                            viewModel = viewModel,
                            entryPointID = entryPointID,
                            sectionType = sectionType,
                            sectionValue = sectionValue,
                            sectionIndex = sectionIndex,
                            logger = WorkListLogger(object: FirebaseLogger {
                                override fun sendLog(eventName: String, params: List<Pair<String, Any?>>) {
                                    // bundleOf turns each pair into a Bundle entry; the logger
                                    // only passes String and Int values, which bundleOf accepts.
                                    FirebaseUtil.sendEventLogWithoutUserId(eventName, bundleOf(*params.toTypedArray()))
                                }
                            }, viewModel.uuid)
                        )
                    }
                }
            }
        }
    }

    companion object {
        enum class ExtraBundle {
            ENTRY_POINT_ID,
            SECTION_TYPE,
            SECTION_VALUE,
            SECTION_INDEX
        }

        fun getInstance(
            entryPointID: String,
            sectionType: String,
            sectionValue: String,
            sectionIndex: Int,
        ): WorkListFragment {
            // Keys are the enum names produced by toString, exactly what onCreateView reads, so
            // renaming an ExtraBundle entry changes both sides together.
            return WorkListFragment().withArgs {
                putString(ExtraBundle.ENTRY_POINT_ID.toString(), entryPointID)
                putString(ExtraBundle.SECTION_TYPE.toString(), sectionType)
                putString(ExtraBundle.SECTION_VALUE.toString(), sectionValue)
                putInt(ExtraBundle.SECTION_INDEX.toString(), sectionIndex)
            }
        }
    }
}

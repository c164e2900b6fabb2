package jp.jaldavel.app.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.KoinComponent
import kotlin.coroutines.CoroutineContext

/**
 * Base for the app's data-binding fragments. The view is getLayoutId() inflated through data
 * binding; once it exists the subclass binds its variables, then onViewReady and
 * onObserverListener run.
 */
abstract class BaseFragment<ViewBinding : ViewDataBinding, VM : ViewModel> : Fragment(), KoinComponent, CoroutineScope {

    private var _binding: ViewBinding? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: ViewBinding
        get() = _binding!!

    abstract val viewModel: VM

    private val job = SupervisorJob()

    /** Coroutines launched here run on the main thread and are cancelled in onDestroy. */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    abstract fun getLayoutId(): Int

    abstract fun setBindingLayout()

    abstract fun onViewReady(view: View)

    abstract fun onObserverListener()

    /** Called by the activity on back; returning false keeps the fragment on the back stack. */
    open fun onBackPressed(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding: ViewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        _binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBindingLayout()
        onViewReady(view)
        onObserverListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    companion object {
        /** Gives fragment the arguments that argsBuilder writes, and returns it. */
        fun <T : Fragment> withArguments(fragment: T, argsBuilder: Bundle.() -> Unit): T =
            fragment.apply { arguments = Bundle().apply(argsBuilder) }

        /** The same, under the name the fragments' getInstance use, in both its forms. */
        @JvmName("withArgsOf")
        fun <T : Fragment> withArgs(fragment: T, argsBuilder: Bundle.() -> Unit): T = withArguments(fragment, argsBuilder)

        fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T = withArguments(this, argsBuilder)
    }
}

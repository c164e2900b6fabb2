/*
 * Gives bottom sheet dialogs a shared setup: it inflates a data-binding layout into the dialog,
 * wires the sheet's behavior and calls subclass hooks in a fixed order. onCreateDialog builds the
 * binding, takes the behavior from the binding root's parent and lets the subclass adjust it. It
 * then calls setBindingLayout, onViewReady and onObserverListener. A state callback dismisses the
 * fragment when the sheet is hidden or collapsed, so hiding the sheet closes it. Coroutines
 * launched in this scope run on the main dispatcher and are cancelled in onDestroy.
 */
package jp.jaldavel.app.player.ui.player

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.jaldavel.app.core.utils.forceHideKeyboard
import jp.jaldavel.app.core.utils.logErrorTagged
import jp.jaldavel.app.player.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.KoinComponent

abstract class BaseBottomSheetFragment<ViewBinding : ViewDataBinding, VM : ViewModel> : BottomSheetDialogFragment(),
    KoinComponent, CoroutineScope {

    abstract val viewModel: VM

    open val TAG = BaseBottomSheetFragment::class.java.name
    open lateinit var binding: ViewBinding

    var behavior: BottomSheetBehavior<View>? = null
        private set

    /**
     * A SupervisorJob keeps one failed child from cancelling the others, and it is the job that
     * onDestroy cancels.
     */
    private val fragmentJob = SupervisorJob()

    /**
     * Each access builds a new context with a new handler that only prints the stack trace, but
     * the job inside it is always fragmentJob.
     */
    override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + fragmentJob + CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }

    open val fragmentVisibleLiveData = MutableLiveData<Boolean>()

    /**
     * When true, a drag is snapped back to expanded and never reaches onStateChanged; it is set
     * through setLockSateDrag.
     */
    private var lockStateDrag = false

    companion object {
        /**
         * Sets a fresh Bundle filled by argsBuilder as the fragment's arguments and returns the
         * same fragment, so the call can be chained right after construction.
         */
        fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T {
            return apply {
                arguments = Bundle().apply(argsBuilder)
            }
        }

        /** The same, with the fragment passed first. */
        @JvmName("withArgsOf")
        fun <T : Fragment> withArgs(fragment: T, argsBuilder: Bundle.() -> Unit): T = fragment.withArgs(argsBuilder)
    }

    open fun setupBehavior(behavior: BottomSheetBehavior<View>) {

    }

    open fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    open fun onStateChanged(bottomSheet: View, newState: Int) {

    }

    open fun handleAnimationStopListener() {

    }

    fun dismissDialog() {
        // Hiding the sheet goes through the state callback, which calls dismissAllowingStateLoss.
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun setLockSateDrag(value: Boolean) {
        lockStateDrag = value
    }

    open fun onBackPressed(): Boolean {
        return true
    }

    fun isShowing(): Boolean {
        // Returns false while no dialog has been created.
        return dialog?.isShowing ?: false
    }

    open fun isBackgroundTransparent(): Boolean {
        return false
    }

    open fun getStateStart(): Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    fun hideSoftKeyboardInput() {
        activity?.let { forceHideKeyboard(it) }
    }

    abstract fun getLayoutId(): Int

    abstract fun setBindingLayout()

    abstract fun onViewReady(view: View)

    abstract fun onObserverListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, for the dialog to use it.
        if (isBackgroundTransparent()) setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(
            savedInstanceState
        ) as BottomSheetDialog).apply {

            binding = DataBindingUtil.inflate(
                LayoutInflater.from(this@BaseBottomSheetFragment.context),
                getLayoutId(),
                null,
                false
            )

            setContentView(binding.root)
            window?.attributes?.windowAnimations = R.style.DialogAnimation
            // The binding root is wrapped by the bottom sheet container, so its parent carries the
            // behavior. setupBehavior runs before isHideable is forced to true, so a subclass
            // setting made there is overridden.
            this@BaseBottomSheetFragment.behavior = BottomSheetBehavior.from(binding.root.parent as View).apply {
                setupBehavior(this)
                isHideable = true
                addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        this@BaseBottomSheetFragment.onSlide(bottomSheet, slideOffset)
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            // A collapsed sheet is treated like a hidden one, and either ends the
                            // dialog. State loss is allowed so the dismissal also works after the
                            // state has been saved.
                            BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                                dismissAllowingStateLoss()
                            }
                            else -> {
                                // While locked, a drag is turned back into the expanded state
                                if (lockStateDrag && newState == BottomSheetBehavior.STATE_DRAGGING) {
                                    this@BaseBottomSheetFragment.behavior?.state =
                                        BottomSheetBehavior.STATE_EXPANDED
                                } else {
                                    this@BaseBottomSheetFragment.onStateChanged(bottomSheet, newState)
                                }
                            }
                        }
                    }


                })
            }
            // These hooks run after the binding and the behavior both exist, so subclasses can use
            // either.
            setBindingLayout()
            onViewReady(binding.root)
            onObserverListener()

        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // True only when a view exists, the fragment is added, it is not hidden and it is reported
        // visible to the user.
        fragmentVisibleLiveData.value = view != null && isVisibleToUser && isAdded && !isHidden
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the fragment puts the sheet back into its
        // starting state.
        behavior?.state = getStateStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logErrorTagged(
            TAG,
            "requestCode -> $requestCode" +
                    "\nresultCode -> $resultCode" +
                    "\ndata-> $data"
        )
    }

    override fun onDestroy() {
        // Cancels fragmentJob and, with it, every coroutine launched in this scope before the
        // fragment is torn down.
        coroutineContext.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

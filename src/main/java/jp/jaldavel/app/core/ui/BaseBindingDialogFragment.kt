/*
 * Base for data-binding dialog fragments. onCreateView makes the window background transparent and
 * inflates the subclass's layoutId into a binding, onViewCreated hands the root to initViews, and
 * onStart stretches the window to full screen when fullScreenMode() is true. The binding is held
 * only between onCreateView and onDestroyView.
 */
package jp.jaldavel.app.core.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

abstract class BaseBindingDialogFragment<ViewBinding : ViewDataBinding> : DialogFragment() {

    private var _binding: ViewBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        getDialog()?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )

        // Inflated with no parent and not attached, because the fragment attaches the returned
        // root itself.
        _binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), layoutId,
            null, false
        )

        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    override fun onStart() {
        super.onStart()
        if (fullScreenMode()) {
            // Done in onStart, after the dialog and its window exist.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    abstract val layoutId: Int

    abstract fun fullScreenMode(): Boolean

    abstract fun initViews(view: View)

    companion object {
        // Replaces any existing arguments with a new Bundle filled by argsBuilder. For example,
        // MyDialog().withArguments { putInt("id", 3) } returns the same instance carrying id=3.
        inline fun <reified T : Fragment> T.withArguments(argsBuilder: Bundle.() -> Unit): T {
            return apply {
                arguments = Bundle().apply(argsBuilder)
            }
        }

        /** The same, with the fragment passed first. */
        inline fun <reified T : Fragment> withArgs(fragment: T, argsBuilder: Bundle.() -> Unit): T = fragment.withArguments(argsBuilder)
    }

}

/*
 * Shows a dialog whose close button dismisses it. The binding is held in a nullable field so it
 * can be cleared, and the non-null accessor is only usable between onCreateView and onDestroyView.
 */
package jp.jaldavel.app.player.ui.live.listening

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import jp.jaldavel.app.player.databinding.DialogHowlingPreventionBinding

class HowlingPreventionDialog : DialogFragment() {
    private var _binding: DialogHowlingPreventionBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The transparent window background lets only the inflated layout show, without the
        // default dialog background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = DialogHowlingPreventionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping the destroyed views alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}

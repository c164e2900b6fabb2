/*
 * Bottom sheet where the user writes a short letter for a live and sends it. A text watcher checks
 * every edit against the length limit and blank text, switching the counter color, the field
 * background and whether the send button responds; the tap handler rechecks the same rules before
 * passing the text to SendLetterViewModel. The Live and screen name are stored in the fragment
 * arguments by showDialog and read back when sending. On success the dialog shows a toast, closes
 * and logs an analytics event; on error the send button responds again.
 */
package jp.jaldavel.app.player.ui.live.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.setViewInteractive
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentSendLetterBinding
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.ui.player.BaseBottomSheetFragment
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.FirebaseUtil.EventName
import jp.jaldavel.app.player.utils.FirebaseUtil.ParamKey
import jp.jaldavel.app.player.utils.runOnUiThread
import org.koin.core.inject

class SendLetterDialog() :
    BaseBottomSheetFragment<FragmentSendLetterBinding, SendLetterViewModel>() {

    override val viewModel: SendLetterViewModel by inject()

    override fun getLayoutId(): Int = R.layout.fragment_send_letter

    override fun onViewReady(view: View) {
        // The counter starts at zero and the button starts unresponsive, because empty text can't
        // be sent.
        binding.tvLetterTextCount.text = getString(R.string.count_letter_text, 0)
        binding.edtLetter.apply {
            // Turning off horizontal scrolling with no line cap makes long text wrap onto new
            // lines rather than scroll sideways.
            setHorizontallyScrolling(false)
            maxLines = Integer.MAX_VALUE
            addTextChangedListener(letterTextChangeListener)
        }
        binding.btnSend.run {
            setViewInteractive(false)
            setOnClickListener { onSendClick(binding, it) }
        }
    }

    override fun onObserverListener() {

    }

    override fun setBindingLayout() {
    }

    private val letterTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Null, blank, or over 60 characters counts as an error: 61 characters or "   " shows
            // the alert color and error background. Clearing the field (length 0, which is blank)
            // also shows the error style.
            if (sequence == null || sequence.length > MAX_LETTER_TEXT_LENGTH || sequence.isNullOrBlank()) {
                binding.tvLetterTextCount.text = getString(R.string.count_letter_text, sequence?.length)
                context?.let {
                    binding.tvLetterTextCount.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.alert
                        )
                    )
                    binding.edtLetter.background =
                        it.getDrawable(R.drawable.bg_rounded_error_edittext)
                }
            } else {
                binding.tvLetterTextCount.text = getString(R.string.count_letter_text, sequence.length)
                context?.let {
                    binding.tvLetterTextCount.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.gray
                        )
                    )
                    binding.edtLetter.background = it.getDrawable(R.drawable.bg_rounded_edittext)
                }
            }
        }

        override fun afterTextChanged(editable: Editable?) {
            // Uses the same rule as onTextChanged, so the button responds only for 1 to 60
            // characters that aren't all whitespace, e.g. 60 responds and 61 doesn't.
            val isError = (editable?.length ?: 0) > MAX_LETTER_TEXT_LENGTH || editable == null || editable.isNullOrBlank()
            binding.btnSend.setViewInteractive(!isError)
        }
    }

    override fun isBackgroundTransparent(): Boolean = true

    private fun onSendClick(binding: FragmentSendLetterBinding, v: View) {
        // Ignore taps that come too quickly after the previous one
        if (ClickGuard.isThrottled()) {
            return
        }
        // Turning the button off before the request stops repeated taps from sending twice; only
        // onError turns it back on.
        binding.btnSend.setViewInteractive(false)
        val newLetterTxt = binding.edtLetter.text.toString()
        if (!newLetterTxt.isNullOrBlank() && newLetterTxt.length <= MAX_LETTER_TEXT_LENGTH) {
            sendLetter(newLetterTxt)
        }
    }

    private fun sendLetter(newLetter: String) {
        // The keys must match the ones showDialog puts into the arguments.
        val live = arguments?.getSerializable("LIVE") as Live
        val sn = arguments?.getSerializable("SCREEN_NAME") as FirebaseUtil.ScreenName
        // The success callback makes the toast on the UI thread and then logs the letter event
        // with the device UUID, personality, live id, elapsed time and screen name.
        viewModel.sendLetter(live.id, newLetter, onSuccess = {
            runOnUiThread { Toast.makeText(context, getText(R.string.toast_send_letter), Toast.LENGTH_SHORT).show() }
            dismissAllowingStateLoss()
            val name = EventName.TAP_LIVE_LETTER
            val param = bundleOf(
                ParamKey.UUID.value to viewModel.uuid,
                ParamKey.PERSONALITY_ID.value to live.host.personalityId,
                ParamKey.LIVE_ID.value to live.id,
                ParamKey.LIVE_ELAPSED_TIME.value to FirebaseUtil.getLiveElapsedTime(live),
                ParamKey.SCREEN_NAME.value to sn.value,
            )
            FirebaseUtil.sendEventLog(name.value, param)
        }, onError = {
            binding.btnSend.setViewInteractive(true)
        })
    }

    override fun onDestroy() {
        // Detaches the watcher registered in onViewReady before the fragment is destroyed.
        binding.edtLetter.removeTextChangedListener(letterTextChangeListener)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "sendLetterDialog"
        /**
         * Both the text watcher and onSendClick use this limit.
         */
        const val MAX_LETTER_TEXT_LENGTH = 60

        fun showDialog(
            supportFragmentManager: FragmentManager,
            live: Live,
            screenName: FirebaseUtil.ScreenName,
        ) {
            // These argument keys are read back in sendLetter.
            SendLetterDialog().withArgs {
                putSerializable("LIVE", live)
                putSerializable("SCREEN_NAME", screenName)
            }.show(supportFragmentManager, TAG)
        }
    }
}

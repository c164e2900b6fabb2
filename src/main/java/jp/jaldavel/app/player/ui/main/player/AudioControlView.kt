/*
 * A FrameLayout that shows the audio-control layout, bound to its own AudioControlViewVM, and
 * refreshes that view model on live events. Each LiveModel callback passes through runOnMainThread
 * before it calls notifyLiveInfoChanged, so the view model is updated on the main thread. The
 * handler is registered with the view model's liveModel only between attach and detach, so events
 * stop once the view leaves the window. The exit button logs a leave event, asks liveModel to
 * leave and shows a toast.
 */
package jp.jaldavel.app.player.ui.main.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ViewAudioControlBinding
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.LiveModel
import jp.jaldavel.app.player.utils.runOnMainThread

class AudioControlView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewModel: AudioControlViewVM by lazy { AudioControlViewVM() }
    /**
     * Inflation happens on first access, which is the init block; attachToRoot is true, so the
     * layout becomes this view's child.
     */
    val binding: ViewAudioControlBinding by lazy {
        DataBindingUtil.inflate<ViewAudioControlBinding>(
            LayoutInflater.from(context), R.layout.view_audio_control, this, true
        )
    }
    /**
     * Every event except onError triggers the same refresh and carries no payload into it.
     */
    private val liveHandler: LiveModel.ILiveEventHandler = object : LiveModel.ILiveEventHandler() {
        override fun onLiveInfoUpdate(live: Live?) {
            runOnMainThread { notifyLiveInfoChanged() }
        }

        override fun onLiveEnd() {
            runOnMainThread { notifyLiveInfoChanged() }
        }

        override fun onError(message: String) {
        }

        override fun onGuestJoined(uid: Int) {
            runOnMainThread { notifyLiveInfoChanged() }
        }

        override fun onGuestLeft(uid: Int) {
            runOnMainThread { notifyLiveInfoChanged() }
        }

        override fun onLeaveLive() {
            runOnMainThread { notifyLiveInfoChanged() }
        }
    }

    fun notifyLiveInfoChanged() {
        viewModel.notifyLiveInfoChanged()
    }

    init {
        // 58 is the generated binding id of the view model variable
        binding.setVariable(58, viewModel)
        // Flushes the bindings right away so the layout shows view model values before the first
        // frame.
        binding.executePendingBindings()
        Glide.get(context).clearMemory()
        Glide.with(context).asGif().load(R.raw.loading_audio).override(200, 200).into(binding.loadingAudio)
        binding.apply {
            txtChapterName.isSelected = true
            tvLiveTitle.isSelected = true
            btnOut.setOnClickListener {
                // The leave event is logged only when both live and uuid are non-null, but
                // leaveLive below runs either way.
                binding.viewModel?.live?.let {
                    binding.viewModel?.uuid?.run {
                        FirebaseUtil.sendEventLogLiveLeave(this, it, FirebaseUtil.ScreenName.MINI_PLAYER)
                    }
                }
                binding.viewModel?.liveModel?.leaveLive()
                Toast.makeText(this@AudioControlView.context, this@AudioControlView.context.getString(R.string.toast_exit_live), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.onAttachedToWindow()
        // Registration follows the view model's attach hook, and detach removes the same handler
        // instance.
        viewModel.liveModel.addHandler(liveHandler)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.onDetachedFromWindow()
        viewModel.liveModel.removeHandler(liveHandler)
    }
}

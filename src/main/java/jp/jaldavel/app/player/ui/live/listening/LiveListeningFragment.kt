/*
 * Live-listening screen: it reads a Live from its arguments, asks the view model whether this user
 * may join, and then either ends the activity with a dialog or builds the view through initView.
 * LiveData observers in onObserverListener drive the UI from view-model state: invitations, guest
 * mode, the guest channel list, toasts, errors, the network alert and the end of the live. After
 * initView, a one-second Timer advances the elapsed time and a main-looper Handler runnable
 * refreshes the live. onDestroy must cancel both. Guest-mode checks on isGuest gate exit, back,
 * navigation and return-to-listener actions, and most taps also send a FirebaseUtil event.
 */
package jp.jaldavel.app.player.ui.live.listening

import jp.jaldavel.app.core.utils.newInstance
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.FormatUtils
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentLiveListeningBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.LiveParticipant
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.billing.IntroducePremiumFragment
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareSnsDialog
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.live.dialog.InvitationListener
import jp.jaldavel.app.player.ui.live.dialog.LiveConfirmDialog
import jp.jaldavel.app.player.ui.live.dialog.LiveConfirmListener
import jp.jaldavel.app.player.ui.live.dialog.SendLetterDialog
import jp.jaldavel.app.player.ui.live.view.ChannelFollowListAdapter
import jp.jaldavel.app.player.utils.DatadogUtils
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.runOnUiThread
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import java.util.Timer
import java.util.TimerTask

/**
 * ライブ視聴画面
 */
@RuntimePermissions
class LiveListeningFragment : BaseFragment<FragmentLiveListeningBinding, LiveListeningViewModel>()
  , InvitationListener
  , PurchaseCompletionDialog.PurchaseCompletionListener
{
  companion object {
    private val SCREEN_NAME = FirebaseUtil.ScreenName.LIVE
    private const val KEY_JOIN_GUEST = "key_invited"

    /**
     * Stores the live under the "LIVE" key. KEY_JOIN_GUEST is written only when joinGuest is
     * non-null, so a missing key reads as false in initView and no invitation is accepted
     * automatically.
     */
    fun getInstance(live: Live, joinGuest: Boolean? = null): Fragment {
      return newInstance(LiveListeningFragment()) {
        putSerializable("LIVE", live)
        joinGuest?.let { putBoolean(KEY_JOIN_GUEST, it) }
      }
    }
  }

  override fun getLayoutId(): Int = R.layout.fragment_live_listening

  override val viewModel: LiveListeningViewModel by viewModel()

  // A getter, not a cached field: each access fetches the service from the application instance
  // again.
  private val voiceAudioService: VoiceAudioService
    get() = PlayerApplication.getInstance().audioService

  internal val userPreference by inject<UserPreference>()

  private val soundModel: SoundModel by inject()

  private var channelListAdapter: ChannelFollowListAdapter? = null

  /** 通信不調のアラート */
  var snackBar: Snackbar? = null


  private var timer: Timer? = null

  var runnable: Runnable? = null

  var getLiveHandler: Handler? = null

  // Value in milliseconds: 30,000 ms is 30 seconds.
  internal val repeatInterval = 30000L

  override fun setBindingLayout() {
    binding.viewModel = viewModel
    binding.lifecycleOwner = this
  }

  override fun onObserverListener() {
    // Reacts to invitation changes. True shows the invitation UI. False dismisses it and tells the
    // user the invitation was cancelled. In both cases the value is then reset to null.
    viewModel.isLiveInvited.observeNonNull(this) { invited ->
      if (invited) {
        runOnUiThread {
          LiveListeningFragmentShowInvitation(this@LiveListeningFragment).invoke()
        }
      } else {
        runOnUiThread {
          LiveListeningFragmentDismissInvitation.invoke()
        }
        showToast(getString(R.string.toast_cancel_invitation))
      }
      viewModel.isLiveInvited.postValue(null)
    }
    viewModel.isGuest.observe(this, Observer { isGuest ->
      binding.toolbar.btnLeft.visibility = if (isGuest) View.INVISIBLE else View.VISIBLE
      if (isGuest == true) {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
      } else {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
      }
    })
    viewModel.live.observe(this, LiveListeningFragmentLiveObserver(this@LiveListeningFragment))
    // A null list empties the adapter. The adapter is created in initView, so before that point
    // the safe calls do nothing.
    viewModel.guestChannels.observe(this, Observer { channels ->
      if (channels == null) {
        channelListAdapter?.clear()
      } else {
        channelListAdapter?.addAll(channels.toList(), true)
      }
    })


    // Shows the toast for a string resource id, then clears the id so the same text is not shown
    // again.
    viewModel.toastTextIdLiveData.observe(this, Observer { textId ->
      if (textId != null) {
        showToast(getString(textId))
        viewModel.toastTextIdLiveData.postValue(null)
      }
    })

    // A server error shows a confirm dialog whose confirm handler is
    // LiveListeningFragmentFinishOnConnectError. The error is logged under the AGORA tag with the
    // user id, and the value is cleared. Assigning value directly, rather than posting, requires
    // the main thread.
    viewModel.errorLiveData.observe(this, Observer { error ->
      if (error != null) {
        context?.let {
          it.showDialogConfirm(
              getString(R.string.error_connect_server),
              onConfirm = LiveListeningFragmentFinishOnConnectError(this@LiveListeningFragment)
          )
        }
        DatadogUtils.tag(DatadogUtils.Key.AGORA.value).errorLogResponse(
            "LiveManager:onError",
            viewModel.userId,
            error
        )
        viewModel.errorLiveData.value = null
      }
    })

    // A hands-up error only shows a toast and logs. Unlike errorLiveData, it leaves the user on
    // the screen.
    viewModel.errorHandsUp.observe(this, Observer { error ->
      if (error != null) {
        showToast(getString(R.string.error_message_hands_down))
        DatadogUtils.tag(DatadogUtils.Key.AGORA.value).errorLogResponse(
            "LiveManager:onErrorHandsUp",
            viewModel.userId,
            error
        )
        viewModel.errorHandsUp.value = null
      }
    })
    viewModel.isLiveEnded.observeNonNull(this) {
      handleOnLiveEnd()
    }
    // Each non-null host channel starts a subscription lookup by its id.
    viewModel.hostChannel.observeNonNull(this) { channel ->
      viewModel.getChannelSubscribe(channel.id)
    }

    viewModel.visibleNetworkAlert.observe(this, Observer { isVisible ->
      if (isVisible) {
        showBadNetworkMessage()
      } else {
        dismissBadNetworkMessage()
      }
    })
  }

  override fun onViewReady(view: View) {
    // Without a Live argument, a confirm dialog finishes the activity, and nothing below runs: no
    // join check, no view setup, no timers.
    val live = arguments?.getSerializable("LIVE") as? Live
    if (live == null) {
      context?.let {
        it.showDialogConfirm(
            getString(R.string.error_connect_server),
            onConfirm = {
              activity?.finish()
            }
        )
      }
      return
    }
    viewModel.live.value = live

    // isJoining has four outcomes. Already joining as the same user: a non-cancelable dialog.
    // Currently a guest: leave-guest-and-join or cancel. Error: connect-error action. Not joining:
    // initView. Only that last path sets up the view and starts the timer and refresh loop.
    viewModel.isJoining(
        onJoining = {
          context?.let {
            DialogUtils.showDialog(
                context = it,
                title = getString(R.string.title_error_same_user),
                message = getString(R.string.message_error_same_user),
                positiveText = getString(R.string.ok),
                onPositive = LiveListeningFragmentFinishOnSameUser(this),
                cancelable = false,
                cancelOnTouchOutside = false
            )
          }
        },
        onGuest = {
          context?.let {
            DialogUtils.showDialog(
                context = it,
                title = getString(R.string.title_leave_guest),
                message = getString(R.string.message_leave_guest),
                positiveText = getString(R.string.action_leave_guest_and_join),
                negativeText = getString(R.string.cancel),
                onPositive = DeleteGuestAction(this),
                onNegative = LiveListeningFragmentFinishOnGuestCancel(this),
                cancelable = false,
                cancelOnTouchOutside = false
            )
          }
        },
        onError = {
          runOnUiThread {
            ConnectErrorFinishAction(this@LiveListeningFragment).invoke()
          }
        },
        onNotJoining = {
          runOnUiThread {
            InitViewAction(this@LiveListeningFragment).invoke()
          }
        }
    )
  }

  /**
   * ライブ参加
   */
  @NeedsPermission(Manifest.permission.RECORD_AUDIO)
  fun acceptInvitation() {
    viewModel.acceptInvitation()
  }

  override fun onTapSkip() {
    viewModel.rejectInvitation()
  }

  override fun onTapComplete() {
    acceptInvitationWithPermissionCheck()
  }

  // Rejects the invitation first, then explains in a dialog that recording permission was refused.
  fun onRejectPermission() {
    viewModel.rejectInvitation()

    context?.let {
      DialogUtils.showDialog(
          context = it,
          title = getString(R.string.title_reject_rec_permission),
          message = getString(R.string.text_reject_rec_permission),
          positiveText = getString(R.string.ok)
      )
    }
  }

  override fun onTapClose() {
    // The back stack is popped right away, and the live is then reloaded in a coroutine.
    activity?.supportFragmentManager?.popBackStackImmediate()
    launch {
      viewModel.updateLive()
    }
  }

  override fun onBackPressed(): Boolean {
    // A guest must confirm leaving through onClickExit, and false is returned. Everyone else gets
    // the base behaviour.
    return if (viewModel.isGuest.value == true) {
      onClickExit()
      false
    } else {
      super.onBackPressed()
    }
  }

  // The window flag is cleared on the UI thread, the view model's handler is removed, the count-up
  // timer is cancelled, and any pending refresh runnable is unposted. All of this runs before
  // super.onDestroy, so no tick or refresh fires after teardown.
  override fun onDestroy() {
    runOnUiThread {
      activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    viewModel.removeHandler()
    timer?.cancel()
    timer = null
    runnable?.let { getLiveHandler?.removeCallbacks(it) }
    this.runnable = null
    super.onDestroy()
  }

  override fun onDestroyView() {
    // The RecyclerView drops its adapter when the view goes away. channelListAdapter itself is
    // kept in its field.
    binding.guestChannel.adapter = null
    super.onDestroyView()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Hands the result to the PermissionsDispatcher handler, which decides whether
    // acceptInvitation runs.
    onRequestPermissionsResult(requestCode, grantResults)
  }

  private fun onClickExit() {
    if (viewModel.isGuest.value == true) {
      // A guest confirms before exiting, and a positive tap exits in guest mode. A listener exits
      // at once.
      LiveConfirmDialog.showExitDuringGuestDialog(
          childFragmentManager,
          object : LiveConfirmListener {
            override fun onTapPositive() {
              exitLive(true)
            }

            override fun onTapNegative() {
            }
          }
      )
    } else {
      exitLive(false)
    }
  }

  private fun onClickShare() {
    // Sharing needs both the live and the host channel. If either is null, nothing is shown.
    val live = viewModel.live.value ?: return
    val channel = viewModel.hostChannel.value ?: return

    // ゲストのuserViewId結合文字列を作成
    val builder = StringBuilder()
    // Joins each distinct guest's userViewId with no separator. For example, guests "a", "b", "a"
    // give "ab".
    live.guests?.distinct()?.forEach { builder.append(it.userViewId) }

    // When there are no guests, the live's status value is appended, and the builder itself
    // becomes the result. The hashed text is therefore never empty.
    val listeners = builder.toString().ifEmpty { builder.append(live.isStatus().value) }

    // The OGP image URL carries the live id and the first 10 hex characters of the MD5 of that
    // text. A change in the guest list therefore changes the query.
    val crawlerUrl = String.format("https://ogp-image.example/ogp-image/live/0/%d?q=%s", live.id,
        FormatUtils.md5Hex(listeners.toString()).take(10))

    val shareText = getString(R.string.title_share_live_listening)
    ShareSnsDialog.showDialog(
        supportFragmentManager = childFragmentManager,
        channelEntity = channel,
        screenName = SCREEN_NAME,
        dialogTitle = shareText,
        ogpImageUrl = crawlerUrl,
        live = live
    )
  }

  /**
   * スタンプ送る
   */
  private fun onClickStamp() {
    // The stamp is sent and animated even if live is null. Only the analytics event needs the
    // live.
    viewModel.sendStamp()
    binding.stampArea.stamp()
    val live = viewModel.live.value ?: return
    FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_LIVE_STAMP.value, bundleOf(
        FirebaseUtil.ParamKey.UUID.value to viewModel.uuid,
        FirebaseUtil.ParamKey.PERSONALITY_ID.value to live.host.personalityId,
        FirebaseUtil.ParamKey.LIVE_ID.value to live.id,
        FirebaseUtil.ParamKey.LIVE_ELAPSED_TIME.value to FirebaseUtil.getLiveElapsedTime(live)
    ))
  }

  private fun dismissBadNetworkMessage() {
    snackBar?.dismiss()
    snackBar = null
  }

  private fun showBadNetworkMessage() {
    // Any earlier snackbar is dismissed first, so at most one indefinite alert is on screen. The
    // area is brought to the front so siblings do not cover it.
    snackBar?.dismiss()
    binding.snackBarArea.bringToFront()
    snackBar = Snackbar.make(
        binding.snackBarArea,
        getString(R.string.message_bad_network),
        Snackbar.LENGTH_INDEFINITE
    )

    snackBar?.show()
  }

  private fun startCountUpTimer() {
    timer = Timer().also {
      // java.util.Timer runs the task on its own background thread. The first tick comes after 1
      // second and the next ones every second, so updateTime is not called on the main thread.
      it.schedule(object : TimerTask() {
        override fun run() {
          viewModel.updateTime()
        }
      }, 1000, 1000)
    }
  }

  fun onClickSpeakerIcon(guest: LiveParticipant? = null) {
    // Guests cannot open channel pages from here, and nothing is logged for them.
    if (viewModel.isGuest.value == true) return

    activity?.also {
      if (guest == null) {
        // ホストアイコン
        val hostC = viewModel.hostChannel.value ?: return
        // Clicking btnLeft sets RESULT_OK and finishes this activity, and the channel detail is
        // then opened from the same activity reference. A null hostChannel returns before anything
        // happens.
        binding.toolbar.btnLeft.performClick()
        ChannelActivity.openChannelDetail(it, hostC)
      } else {
        // ゲストアイコン
        binding.toolbar.btnLeft.performClick()
        ChannelActivity.openProfilePage(it, guest.userViewId)
      }
    }

    val live = viewModel.live.value ?: return

    // For a guest icon, the guest's channel is the one in guestChannels whose viewId matches the
    // guest's channelViewId. For the host icon it is null.
    FirebaseUtil.sendEventLogLiveSpeakerIcon(viewModel.uuid, live, guest,
        guest?.let { viewModel.guestChannels.value?.firstOrNull { channel -> guest.channelViewId == channel.viewId } },
        SCREEN_NAME)
  }

  fun onClickChannelListItem(channel: Channel) {
    if (viewModel.isGuest.value == true) return
    activity?.also {
      binding.toolbar.btnLeft.performClick()
      ChannelActivity.openChannelDetail(it, channel)
    }
    val live = viewModel.live.value ?: return

    // The host's card is logged without a guest or channel. For any other channel, the guest is
    // looked up by channelViewId, and no event is sent if none matches.
    if (channel.viewId == live.host.channelViewId) {
      FirebaseUtil.sendEventLogLiveChannelCard(
          viewModel.uuid,
          live,
          null,
          null,
          SCREEN_NAME
      )
    } else {
      val guest = live.guests?.firstOrNull { it.channelViewId == channel.viewId } ?: return

      FirebaseUtil.sendEventLogLiveChannelCard(
          viewModel.uuid,
          live,
          guest,
          channel,
          SCREEN_NAME
      )
    }
  }

  private fun exitLive(isGuest: Boolean) {
    viewModel.live.value?.let {
      // Leaving is logged under the GUEST screen name when exiting as a guest, and under the live
      // screen name otherwise.
      FirebaseUtil.sendEventLogLiveLeave(
          viewModel.uuid,
          it,
          if (isGuest) FirebaseUtil.ScreenName.GUEST else SCREEN_NAME)
    }
    viewModel.leaveLive()
    activity?.apply {
      // RESULT_CANCELED marks an exit, whereas the toolbar back button finishes with RESULT_OK.
      setResult(Activity.RESULT_CANCELED)
      finish()
    }

    showToast(getString(R.string.toast_exit_live))
  }

  private fun onClickReturnListener() {
    if (viewModel.isGuest.value == true) {
      // Only a guest can return to listener, after confirming. For listeners the tap does nothing.
      LiveConfirmDialog.showReturnListenerDialog(
          childFragmentManager,
          object : LiveConfirmListener {
            override fun onTapPositive() {
              viewModel.returnListener()
            }

            override fun onTapNegative() {

            }
          }
      )
    }
  }

  private fun onClickLetter() {
    viewModel.live.value?.let {
      SendLetterDialog.showDialog(childFragmentManager, it, SCREEN_NAME)
    }
  }

  internal fun initView() {
    binding.toolbar.title.text = context?.getText(R.string.title_toolbar_live)

    viewModel.live.value?.let { live ->

      FirebaseUtil.sendEventLogImpLive(
          viewModel.uuid,
          live,
          SCREEN_NAME
      )
      // postValue lets the listener count be set from any thread.
      viewModel.totalListenerCount.postValue(live.totalNumberOfListeners)

      binding.txtTitle.text = live.title
      launch {
        bindLiveHost(live)
      }

      // A live that needs purchase shows a close icon and is not joined. Otherwise other audio is
      // paused and the live is joined.
      if (live.needsPurchase()) {
        binding.toolbar.btnLeft.setImageResource(R.drawable.ic_close_black)
      } else {
        // 購入不要の場合は音声を停止してライブに参加
        voiceAudioService.pause()

        viewModel.joinLive(live)

      }
    }

    // An invitation flag in the arguments starts the permission check at once, so the user joins
    // as a guest without tapping.
    if (arguments?.getBoolean(KEY_JOIN_GUEST) == true) {
      acceptInvitationWithPermissionCheck()
    }

    binding.refreshLayout.setOnRefreshListener {
      launch {
        refreshLive(binding)
      }
    }

    binding.toolbar.btnLeft.setOnClickListener {
      activity?.apply {
        setResult(Activity.RESULT_OK)
        finish()
      }
    }

    binding.toolbar.btnRight.setOnClickListener {
      onClickExit()
    }

    binding.hostChannel.apply {
      // ホストアイコンクリック
      setImgIconClickListener {
        onClickChannelListItem(it)
      }
      // フォローリスナーセット
      setOnFollowListener(LiveListeningFragmentFollowChannel(binding))
    }


    // The adapter listener gets both the binding and this fragment. onDestroyView detaches the
    // adapter again.
    channelListAdapter = ChannelFollowListAdapter(requireContext(), LiveListeningFragmentChannelListListener(binding, this))
    binding.guestChannel.layoutManager =  LinearLayoutManager(context)
    binding.guestChannel.adapter = channelListAdapter

    binding.ivLetter.setOnClickListener {
      // 文字送る
      onClickLetter()
    }

    // The text labels and the guest share button forward to the icon buttons, so each action has
    // one click handler.
    binding.tvLetter.setOnClickListener {
      binding.ivLetter.performClick()
    }

    binding.ivShare.setOnClickListener {
      // share
      onClickShare()
    }

    binding.tvShare.setOnClickListener {
      binding.ivShare.performClick()
    }

    binding.btnShareGuest.setOnClickListener {
      binding.ivShare.performClick()
    }

    binding.btnStamp.setOnClickListener {
      onClickStamp()
    }

    binding.btnReturnListener.setOnClickListener {
      onClickReturnListener()
    }

    binding.btnAttendPremium.setOnClickListener {
      // プレミアムオファー
      if (ClickGuard.isThrottled()) return@setOnClickListener
      val channelInfo = viewModel.hostChannel.value ?: return@setOnClickListener

      replaceFragmentInFragment(
          R.id.fragment_content,
          IntroducePremiumFragment
              .getInstance(channelInfo
                  , purchaseCompletionListener = this),
          addToBackStack = true)

      val live = viewModel.live.value ?: return@setOnClickListener

      FirebaseUtil.sendEventLogTapLiveJoinPl(
          SCREEN_NAME,
          channelInfo,
          if(viewModel.canResumeMembership.get() == true) FirebaseUtil.PurchaseType.CONTINUOUS_PURCHASE else FirebaseUtil.PurchaseType.NEW_PURCHASE,
          viewModel.thisMonth.get() ?: "",
          live
      )
    }

    // Pull-to-refresh is enabled only while the scroll view is at the top (scrollY 0), so
    // scrolling up inside the content does not trigger a refresh.
    binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
      binding.refreshLayout.isEnabled = scrollY == 0
    }

    binding.ivHowlingPrevention.setOnClickListener {
      // ハウリング防止ボタン
      HowlingPreventionDialog().show(parentFragmentManager, "HowlingPreventionDialog")
    }

    binding.tvCommentUrl.apply {
      setOnClickListener {
        // コメントURLを開く
        soundModel.playEffect(SoundModel.Effect.CLICK)
        // The label's current text is parsed as a URI and handed to any activity that handles
        // ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(text.toString())))

        viewModel.live.value?.let { live ->
          FirebaseUtil.sendEventLogTapLiveCommentUrl(viewModel.uuid,
              live,
              SCREEN_NAME)
        }
      }
    }

    // Both loops start only once the view is set up. onDestroy cancels them.
    startCountUpTimer()
    getLiveRepeat()
  }


  private fun getLiveRepeat() {
    // The handler and runnable are kept in fields so onDestroy can remove a pending run. Posting
    // runs the first update on the main looper right away.
    val handler = Handler(Looper.getMainLooper())
    this.getLiveHandler = handler
    this.runnable = Runnable {
      launch {
        this@LiveListeningFragment.updateLiveAndScheduleRepeat()
      }
    }
    handler.post(this.runnable!!)
  }




  private fun handleOnLiveEnd() {
    val live = viewModel.live.value ?: return
    // Requires the fragment to be attached to a LiveActivity. The cast throws otherwise, and the
    // method returns early only when live is null.
    val activity = this.activity as LiveActivity
    activity.moveToEndFragment(live)
  }

  private fun showToast(message: String) {
    runOnUiThread {
      // Toasts are always made on the UI thread, so observers and callbacks on other threads can
      // call this.
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

  }


}

/*
 * Shows the screen after a live has ended. It takes the Live passed in its arguments, stores it in
 * the view model, and then fills the host card, premium prompt, support section and guest channel
 * list from channels loaded in coroutines. Taps on the host, guests and channel cards open channel
 * or profile pages and send analytics events tagged with SCREEN_NAME. The premium button swaps in
 * IntroducePremiumFragment with this fragment as its listener, so onTapClose runs when the
 * purchase completion dialog closes. Create it through getInstance, because live is read from the
 * KEY_LIVE argument.
 */
package jp.jaldavel.app.player.ui.live.end

import jp.jaldavel.app.core.utils.newInstance
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentLiveEndBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.LiveParticipant
import jp.jaldavel.app.player.ui.billing.IntroducePremiumFragment
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.billing.support.SelectTipDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.live.view.ChannelFollowListAdapter
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SourceTippingType
import jp.jaldavel.app.player.utils.setMessageDescIntro
import jp.jaldavel.app.player.utils.setSupportSection
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements PurchaseCompletionListener because onAttendPremiumClick passes this fragment to
 * IntroducePremiumFragment.
 */
class LiveEndFragment : BaseFragment<FragmentLiveEndBinding, LiveEndViewModel>(),
    PurchaseCompletionDialog.PurchaseCompletionListener {

    val userPreference: UserPreference by getKoin().inject()

    /**
     * Read on first access; if the KEY_LIVE argument is missing, casting null to the non-null Live
     * throws at that point.
     */
    val live: Live by lazy { arguments?.getSerializable(KEY_LIVE) as Live }

    override val viewModel: LiveEndViewModel by viewModel()
    override fun getLayoutId(): Int = R.layout.fragment_live_end

    /**
     * Kept as a field so onClickSpeakerIcon can search the loaded guest channels by viewId.
     */
    private var channelListAdapter: ChannelFollowListAdapter? = null

    override fun onDestroyView() {
        // Only detaches the adapter from the view; the field keeps its old value until onViewReady
        // builds a new one.
        binding.guestChannel.adapter = null
        super.onDestroyView()
    }

    @Suppress("EmptyFunctionBlock")
    override fun onObserverListener() {
    }

    /**
     * 購入完了ダイアログでタップ
     */
    override fun onTapClose() {
        // Pops the activity's back stack and then hands the fragment's live to
        // viewModel.updateLive.
        activity?.supportFragmentManager?.popBackStack()
        viewModel.updateLive(live)
    }

    override fun onViewReady(view: View) {
        // Must come first, because click handlers and analytics below read viewModel.live rather
        // than the live field.
        viewModel.live.set(live)

        // analytics
        FirebaseUtil.sendEventLogImpLive(viewModel.uuid, live, SCREEN_NAME)


        launch {
            // If getChannel returns null, the host card, host click, premium message and support
            // section are all left unbound.
            viewModel.getChannel(live.host.channelViewId)?.let { channel ->
                // チャンネル
                viewModel.hostChannel.postValue(channel)

                // Loads the follow state for the host channel by its id, not its viewId.
                viewModel.getChannelSubscribe(channel.id)

                binding.hostChannel.setDataForBinding(channel)
                binding.host.setOnClickListener { onHostClick(channel, it) }

                // プレミアムへの誘導
                binding.tvMessage.setMessageDescIntro(channel.premiumMessage)
                binding.btnAttendPremium.setOnClickListener { onAttendPremiumClick(channel, it) }

                /* 支援セクション */
                with(binding.layoutSupportSection) {
                    // The support-tap callback opens SelectTipDialog in the child fragment manager
                    // and then logs the tap. How-to opens the web article only when the fragment
                    // still has a context and the channel has a supportRepletionUrl.
                    setSupportSection(
                        listOf(
                            root,
                            layoutSupportMessage,
                            ivAvatar,
                            tvMessage,
                            btnGiveSupport,
                            tvRepletionDescription
                        ),
                        channel,
                        live,
                        onClickSupport = {
                            val screenName = FirebaseUtil.ScreenName.END
                            SelectTipDialog.showDialog(
                                childFragmentManager,
                                channel,
                                screenName,
                                SourceTippingType.LIVE,
                                live
                            )
                            FirebaseUtil.sendEventLogTapGiveSupport(
                                userPreference.deviceUUID,
                                screenName,
                                channel,
                                viewModel.live.get()
                            )
                        },
                        onClickHowTo = { context?.let { context ->
                            channel.supportRepletionUrl?.let { SettingActivity.openWebViewArticle(context, it) }
                        } }
                    )
                }
            }
        }

        binding.toolbar.run {
            title.text = live.title
            // Premium lives get a small premium icon at the start of the title, padded by the _4dp
            // dimension.
            if (live.isPremium()) {
                title.setCompoundDrawablesWithIntrinsicBounds(
                    title.context.getDrawable(R.drawable.ic_premium_small), null, null, null)
                title.compoundDrawablePadding = title.resources.getDimensionPixelSize(R.dimen._4dp)
            }

            btnLeft.setImageResource(R.drawable.ic_close_black)
            btnLeft.setOnClickListener { onBackClick(it) }
            // INVISIBLE rather than GONE, so the button still takes its layout space.
            btnRight.visibility = View.INVISIBLE
        }

        // Follow taps on the host card and on guest rows both go to the same
        // viewModel.followChannel.
        binding.hostChannel.setOnFollowListener { channel, follow ->
            binding.viewModel?.followChannel(channel, follow)
        }


        binding.guestChannel.layoutManager = LinearLayoutManager(context)
        channelListAdapter = ChannelFollowListAdapter(requireContext(), object : ChannelFollowListAdapter.ItemListener {
            override fun onTapFollow(position: Int, channel: Channel, follow: Boolean) {
                binding.viewModel?.followChannel(channel, follow)
            }

            override fun onTapIcon(channel: Channel) {
                onClickChannelListItem(channel)
            }

        })
        binding.guestChannel.adapter = channelListAdapter
        // Guest channels are fetched one after another, and the list is shown only once every
        // fetch has finished.
        launch {
            // ゲストチャンネル
            val listGuestChannel = mutableListOf<Channel>()
            // Lives that need purchase skip the guest list entirely, so tvGuest stays hidden and
            // the adapter stays empty.
            if (live.needsPurchase()) return@launch
            live.guests?.forEach { guest ->
                if (guest.channelViewId.isNotBlank()) {
                    binding.viewModel?.getChannel(guest.channelViewId)?.let { listGuestChannel.add(it) }
                }
            }
            if (listGuestChannel.isNotEmpty()) {
                binding.tvGuest.visibility = View.VISIBLE
                channelListAdapter?.addAll(listGuestChannel)
            }
        }

        binding.hostChannel.setImgIconClickListener { channel ->
            onClickChannelListItem(channel)
        }

        // Guest views 1–3 map to list indices 0–2 of the guests list captured here.
        viewModel.live.get()?.guests?.let { guests ->
            binding.guest1.setOnClickListener { onGuest1Click(guests, it) }
            binding.guest2.setOnClickListener { onGuest2Click(guests, it) }
            binding.guest3.setOnClickListener { onGuest3Click(guests, it) }
        }
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    /**
     * A channel takes priority. The host path passes a channel and opens its detail page, while
     * guest taps pass a participant and open the profile by userViewId.
     */
    private fun onClickSpeakerIcon(channel: Channel? = null, participant: LiveParticipant? = null) {
        activity?.let {
            if (channel != null) {
                ChannelActivity.openChannelDetail(it, channel)
            }
            else if (participant != null) {
                ChannelActivity.openProfilePage(it, participant.userViewId)
            }
        }

        val selectChannel = if (participant != null) {
            // For a guest, the matching channel is looked up by channelViewId among the loaded
            // rows. It is null when that guest's channel was not loaded, for example when the live
            // needs purchase.
            channelListAdapter?.data?.firstOrNull { it?.viewId == participant.channelViewId }
        } else {
            null
        }

        viewModel.live.get()?.let {
            FirebaseUtil.sendEventLogLiveSpeakerIcon(viewModel.uuid, it, participant, selectChannel, SCREEN_NAME)
        }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    fun onGuest1Click(guests: List<LiveParticipant>, view: View) {
        onClickSpeakerIcon(participant = guests[0])
    }

    fun onGuest2Click(guests: List<LiveParticipant>, view: View) {
        onClickSpeakerIcon(participant = guests[1])
    }

    fun onGuest3Click(guests: List<LiveParticipant>, view: View) {
        onClickSpeakerIcon(participant = guests[2])
    }

    fun onHostClick(channel: Channel, view: View) {
        onClickSpeakerIcon(channel)
    }

    fun onAttendPremiumClick(channel: Channel, view: View) {
        // When ClickGuard.isThrottled() is true, the tap does nothing: no fragment swap and no
        // event.
        if (ClickGuard.isThrottled()) return

        replaceFragmentInFragment(
            R.id.fragment_content,
            IntroducePremiumFragment.getInstance(channel, this),
            withAnimation = true)

        // Only an explicit true from canResumeMembership counts as continuous. False or null logs
        // NEW_PURCHASE.
        val purchaseType = if ( viewModel.canResumeMembership.get() == true ) {
            FirebaseUtil.PurchaseType.CONTINUOUS_PURCHASE
        } else {
            FirebaseUtil.PurchaseType.NEW_PURCHASE
        }

        // A missing thisMonth is sent as an empty string.
        FirebaseUtil.sendEventLogTapLiveJoinPl(SCREEN_NAME, channel, purchaseType, viewModel.thisMonth.get()?:"", live)
    }

    fun onClickChannelListItem(channel: Channel) {
        activity?.let {
            ChannelActivity.openChannelDetail(it, channel)
        }

        viewModel.live.get()?.let {
            // A host card match logs with no guest or channel. Otherwise the guest whose
            // channelViewId matches is logged, and no event is sent if none matches.
            if (channel.viewId == it.host.channelViewId) {
                FirebaseUtil.sendEventLogLiveChannelCard(viewModel.uuid, it, null, null, SCREEN_NAME)
            } else {
                (it.guests?.firstOrNull { it.channelViewId == channel.viewId })?.let { guest ->
                    FirebaseUtil.sendEventLogLiveChannelCard(viewModel.uuid, it, guest, channel, SCREEN_NAME)
                }
            }
        }
    }

    companion object {
        private const val KEY_LIVE = "LIVE"

        /**
         * Screen tag passed to every analytics event sent from this fragment.
         */
        val SCREEN_NAME = FirebaseUtil.ScreenName.END

        /**
         * Stores the live as a Serializable under KEY_LIVE; the lazy live property reads it back.
         */
        fun getInstance(live: Live): Fragment {
            return newInstance(LiveEndFragment()) {
                putSerializable(KEY_LIVE, live)
            }
        }
    }
}

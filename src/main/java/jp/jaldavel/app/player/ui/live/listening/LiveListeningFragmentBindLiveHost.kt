/*
 * Binds the host of a live broadcast to the listening screen. It looks up the host's channel
 * through the view model, fills the host views, and hands the channel to the view model. It then
 * wires the host icon and the support section. Nothing is bound when the channel lookup returns
 * null.
 */
package jp.jaldavel.app.player.ui.live.listening

import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.ui.billing.support.SelectTipDialog
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SourceTippingType
import jp.jaldavel.app.player.utils.setSupportSection

internal suspend inline fun LiveListeningFragment.bindLiveHost(currentLive: Live) {
    viewModel.getChannel(currentLive.host.channelViewId)?.let { hostChannel ->
        binding.hostChannel.setDataForBinding(hostChannel)
        viewModel.hostChannel.postValue(hostChannel)
        // Host view
        binding.host.setOnClickListener {
            onClickSpeakerIcon()
        }
        // Host support section
        setSupportSection(arrayListOf(
            binding.layoutSupportSection.root,
            binding.layoutSupportSection.layoutSupportMessage,
            binding.layoutSupportSection.ivAvatar,
            binding.layoutSupportSection.tvMessage,
            binding.layoutSupportSection.btnGiveSupport,
            binding.layoutSupportSection.tvRepletionDescription,
        ),
            hostChannel, currentLive,
            {
                val screenName = FirebaseUtil.ScreenName.LIVE
                // The dialog gets the live captured when the host was bound. The log below reads
                // the view model's live at the moment of the tap.
                SelectTipDialog.showDialog(
                    childFragmentManager,
                    hostChannel,
                    screenName,
                    SourceTippingType.LIVE,
                    currentLive,
                )
                // Send log
                FirebaseUtil.sendEventLogTapGiveSupport(
                    userPreference.deviceUUID, screenName, hostChannel, viewModel.live.value
                )
            },
            {
                // The article opens only while the fragment is attached and the channel has a
                // repletion URL; otherwise the tap does nothing.
                context?.also { context ->
                    hostChannel.supportRepletionUrl?.also {
                        SettingActivity.openWebViewArticle(context, it)
                    }
                }
            }
        )
    }
}

/*
 * Turns a related works response into list items and writes them, with the response name, into the
 * view model's UI state while copying the rest of that state.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.data.api.response.ResponseRelatedChannelsOfWorks

/**
 * Maps the related works response into the UI state.
 */
class RelatedWorksSuccessHandler(
    private val viewModel: ChannelDetailForSeriesViewModel
) : (ResponseRelatedChannelsOfWorks?) -> Unit {
    override fun invoke(relatedWorks: ResponseRelatedChannelsOfWorks?) {
        // A null response or channel list gives an empty list, and a null icon becomes an empty
        // string.
        val items = relatedWorks?.channels?.map { channelOfWorks ->
            RelatedWork(
                id = channelOfWorks.id,
                icon = channelOfWorks.icon.orEmpty(),
                name = channelOfWorks.name,
                obtainabilityOptions = when {
                    // Both free-ticket flags on gives FreeBoost, only the everyday flag gives
                    // FreeEveryday, and the boost flag alone or neither flag gives no icon.
                    channelOfWorks.obtainabilityOptions.freeTicketEverydayEnabled &&
                    channelOfWorks.obtainabilityOptions.freeTicketBoostEnabled ->
                        RelatedWork.ObtainabilityOptionIcon.FreeBoost
                    channelOfWorks.obtainabilityOptions.freeTicketEverydayEnabled ->
                        RelatedWork.ObtainabilityOptionIcon.FreeEveryday
                    else -> null
                }
            )
        } ?: emptyList()

        viewModel._uiState.value = viewModel.uiState.value.copy(
            name = relatedWorks?.name ?: "",
            channels = items
        )
    }
}

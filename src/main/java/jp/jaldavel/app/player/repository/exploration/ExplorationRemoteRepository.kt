package jp.jaldavel.app.player.repository.exploration

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.RequestNoahApiInterface
import jp.jaldavel.app.player.data.api.request.SuggestPersonalitiesRequest
import jp.jaldavel.app.player.data.api.response.ResponseValueSuggestPersonalities
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.utils.callApiDefault

class ExplorationRemoteRepository constructor(
    private val requestApiInterface: RequestNoahApiInterface,
) : BaseRepository(), ExplorationDataSource {

    override fun getSuggestPersonalities(
        keyword: String,
        response: (Resource<ResponseValueSuggestPersonalities>) -> Unit,
    ) {
        // The keyword is passed on as given, with no trimming or empty check, so an empty string
        // is still sent. The work runs in ioScope, with response handed to callApiDefault.
        ioScope.callApiDefault(response) {
            requestApiInterface.getSuggestPersonalities(
                SuggestPersonalitiesRequest(
                    keyword
                )
            )
        }
    }
}

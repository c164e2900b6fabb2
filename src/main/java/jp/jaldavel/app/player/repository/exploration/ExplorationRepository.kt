/*
 * Forwards suggested-personality lookups to ExplorationRemoteRepository unchanged, passing the
 * keyword and callback as given, so when and on which thread the callback runs is decided by the
 * remote repository.
 */
package jp.jaldavel.app.player.repository.exploration

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueSuggestPersonalities
import jp.jaldavel.app.player.repository.BaseRepository

class ExplorationRepository constructor(
    private val explorationRepository: ExplorationRemoteRepository,
) : BaseRepository(), ExplorationDataSource {

    override fun getSuggestPersonalities(
        keyword: String,
        response: (Resource<ResponseValueSuggestPersonalities>) -> Unit,
    ) {
        explorationRepository.getSuggestPersonalities(keyword, response)
    }

}

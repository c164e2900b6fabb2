/*
 * Declares a callback-based lookup of suggested personalities for a keyword, with the result
 * wrapped in Resource.
 */
package jp.jaldavel.app.player.repository.exploration

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueSuggestPersonalities

interface ExplorationDataSource {
    fun getSuggestPersonalities(
        keyword: String,
        response: (Resource<ResponseValueSuggestPersonalities>) -> Unit,
    )
}

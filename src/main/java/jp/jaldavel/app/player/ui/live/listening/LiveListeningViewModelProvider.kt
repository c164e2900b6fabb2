/*
 * Resolves a LiveListeningViewModel through Koin each time it is invoked, scoped to the given
 * ViewModelStoreOwner and forwarding the optional qualifier and parameters, so the owner's store
 * decides reuse.
 */
package jp.jaldavel.app.player.ui.live.listening

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LiveListeningViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    () -> LiveListeningViewModel {
    override fun invoke(): LiveListeningViewModel =
        owner.getViewModel(qualifier = qualifier, parameters = parameters)

}

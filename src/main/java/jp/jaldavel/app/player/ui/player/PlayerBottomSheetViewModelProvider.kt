/*
 * Fetches the PlayerBottomSheetViewModel through Koin from a fixed store owner, so repeated calls
 * on the same owner return the instance stored there.
 */
package jp.jaldavel.app.player.ui.player

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlayerBottomSheetViewModelProvider(
    private val viewModelOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override operator fun invoke(): ViewModel {
        // Unlike the providers above, the owner is given directly rather than looked up through a
        // function at call time.
        return viewModelOwner.getViewModel(
            clazz = PlayerBottomSheetViewModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}

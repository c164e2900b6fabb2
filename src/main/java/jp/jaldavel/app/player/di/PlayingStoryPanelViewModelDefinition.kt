package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.playingStoryPanel.PlayingStoryPanelViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object PlayingStoryPanelViewModelDefinition : (Scope, a_2) -> PlayingStoryPanelViewModel {

    /**
     * Returns a fresh PlayingStoryPanelViewModel each call; neither argument is read.
     */
    override fun invoke(factory: Scope, definition: a_2): PlayingStoryPanelViewModel {
        return PlayingStoryPanelViewModel()
    }
}

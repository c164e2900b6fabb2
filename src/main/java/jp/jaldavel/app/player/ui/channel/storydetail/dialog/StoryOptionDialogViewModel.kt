/*
 * An empty view model that only fills the sheet's type parameter.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.dialog

import jp.jaldavel.app.core.BaseViewModel

class StoryOptionDialogViewModel : BaseViewModel()

package jp.jaldavel.app.player.ui.main.notice

import jp.jaldavel.app.core.BaseViewModel

/**
 * View model of [NoticeFragment]. The notice lists load through the view models of their own tabs,
 * so this one only backs the screen's binding.
 */
class NoticeViewModel : BaseViewModel()

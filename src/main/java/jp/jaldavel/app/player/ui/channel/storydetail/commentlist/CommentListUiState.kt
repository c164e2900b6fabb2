/*
 * Snapshot of the comment list screen: its comments plus loading, refresh and load-more flags.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.commentlist

import jp.jaldavel.app.player.model.Comment

data class CommentListUiState(
    val commentList: List<Comment>,
    val isInitialLoad: Boolean,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isAbleToLoadMore: Boolean
)

package jp.jaldavel.app.player.model

/**
 * Updates every matching entry in place, not just the first; null entries and entries without a
 * story never match.
 */
fun List<Channel?>.updateClippedState(storyViewId: String, isClipped: Boolean) {
    forEach {
        if (it?.story?.viewId == storyViewId) {
            it.story?.updateClipped(isClipped)
        }
    }
}

fun List<Channel?>.updateLikedState(storyViewId: String, isLiked: Boolean) {
    forEach {
        if (it?.story?.viewId == storyViewId) {
            it.story?.updateLiked(isLiked)
        }
    }
}

/**
 * Null entries are skipped because a null viewId never equals channelId.
 */
fun List<Channel?>.updateFollowState(channelId: String, isFollowed: Boolean) {
    forEach {
        if (it?.viewId == channelId) {
            it.updateStatusFollow(isFollowed)
        }
    }
}

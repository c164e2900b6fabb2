/*
 * Formats a hashtag as "#name " with a trailing space, ready for joining.
 */
package jp.jaldavel.app.player.utils

import jp.jaldavel.app.player.model.StoryHashTag

internal object HashTagLabel : Function1<StoryHashTag, CharSequence> {
    override fun invoke(it: StoryHashTag) = "#" + it.name + " "
}

/*
 * Draws one hashtag as a pill-shaped chip whose text is the tag with a leading "#", on the tab bar
 * background colour. A tap on the chip sends the bare tag name, without the "#", to
 * onExecuteSearch. The chip keeps no state of its own, so isSelected is only the value the caller
 * passes in.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

@Suppress("ktlint", "RedundantVisibilityModifier", "RemoveRedundantQualifierName")
@Composable
public fun HashTagChip(
    modifier: Modifier,
    hashTag: String,
    isSelected: Boolean = false,
    onExecuteSearch: (String) -> Unit,
) {
    // The arguments are positional: modifier, then shape, then colour. A 50.dp corner radius
    // rounds both ends fully for a chip of normal text height.
    Surface(
        modifier,
        RoundedCornerShape(50.dp),
        JaldavelColor.tabBarBackground,
        shadowElevation = 0.dp,
    ) {
        // onValueChange drops the toggled Boolean and always calls onExecuteSearch with hashTag,
        // so every tap starts a search, whatever isSelected holds.
        Row(
            Modifier.toggleable(isSelected, onValueChange = { onExecuteSearch(hashTag) }),
        ) {
            Text(
                text = "#$hashTag",
                modifier = Modifier.padding(8.dp),
                color = JaldavelColor.hashtag,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

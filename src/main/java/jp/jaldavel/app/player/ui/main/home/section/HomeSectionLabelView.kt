/*
 * Draws a section title as one bold line inside a rounded, light-gray chip, left-aligned in a
 * full-width row, followed by a fixed-width spacer.
 */
package jp.jaldavel.app.player.ui.main.home.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

@Composable
fun HomeSectionLabelView(
    labelTitle: String
) {
    // A 12.dp inset on each side keeps the chip off the parent's edges, and Arrangement.Start
    // keeps it on the left.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 12.dp,
                end = 12.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The clip comes before the background, so the gray fill takes the rounded shape; the
        // padding comes last, so it adds space between the fill and the text.
        Box (
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(color = JaldavelColor.Icon.extraLightGray)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            // A long title is cut to one line with an ellipsis, so the chip never grows taller.
            Text(
                text = labelTitle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    // This spacer comes after the Row, so it is placed by the caller's layout, not inside the Row.
    Spacer(modifier = Modifier.width(16.dp))
}

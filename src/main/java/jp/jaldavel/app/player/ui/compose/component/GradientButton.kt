/*
 * Draws Material3 buttons whose content is a gradient-filled area covering the whole button. One
 * variant centers a single bold label. The other stacks a bold label over a small white subtitle,
 * which can be cut to one line with an ellipsis. Both zero the button's content padding so the
 * gradient reaches the button's edges. Both fade the caller's modifier when disabled and keep the
 * disabled text white. A preview shows both variants disabled, at 48dp with a rounded shadow.
 */
package jp.jaldavel.app.player.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

@Composable
fun JaldavelGradientRounderButton(
    text: String,
    gradient: Brush,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Dimmed when disabled
    val alEnabledModifier = if (enabled) {
        modifier
    } else {
        // Alpha is added to the caller's modifier, so the fade also covers any shadow or
        // background the caller attached. For example, the preview's disabled buttons render their
        // shadow at 30% opacity.
        modifier.alpha(0.3f)
    }
    val contentPadding = PaddingValues(
        horizontal = 0.dp,
        vertical = 0.dp
    )
    // When enabled is false, Button does not invoke onClick. Setting disabledContentColor to white
    // keeps the label white instead of the default faded disabled content color.
    Button(
        onClick = {
            onClick()
        },
        contentPadding = contentPadding,
        modifier = alEnabledModifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(disabledContentColor = JaldavelColor.Text.white),
    ) {
        // Background comes before the size modifiers but still paints the full area those
        // modifiers give the box. Because the content padding is zero, that area is the whole
        // button content area.
        Box(
            modifier = Modifier
                .background(brush = gradient)
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}


@Composable
fun JaldavelGradientRounderTwoLineTextButton(
    primaryText: String,
    subText: String,
    gradient: Brush,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    elipsize: Boolean = false,
) {
    // Dimmed when disabled
    val alEnabledModifier = if (enabled) {
        modifier
    } else {
        modifier.alpha(0.3f)
    }
    val contentPadding = PaddingValues(
        horizontal = 0.dp,
        vertical = 0.dp
    )
    Button(
        onClick = {
            onClick()
        },
        contentPadding = contentPadding,
        modifier = alEnabledModifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(disabledContentColor = JaldavelColor.Text.white),
    ) {
        // The 22dp horizontal padding follows the background, so the gradient still covers the
        // padded band. Only the text is inset. Together that is 44dp taken from the width
        // available to the two texts.
        Column(
            modifier = Modifier
                .background(brush = gradient)
                .padding(horizontal = 22.dp, vertical = 0.dp)
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = primaryText,
                fontWeight = FontWeight.Bold,
            )
            // With elipsize false, the subtitle may wrap to any number of lines and is clipped by
            // the button's bounds. With elipsize true, it is held to one line ending in an
            // ellipsis. A line height equal to the 11sp font size keeps wrapped lines tight.
            Text(
                text = subText,
                overflow = if (elipsize) TextOverflow.Ellipsis else TextOverflow.Clip,
                maxLines = if (elipsize) 1 else Int.MAX_VALUE,
                style = TextStyle(
                    color = JaldavelColor.Text.white, fontSize = 11.sp, lineHeight = 11.sp,
                    fontWeight = FontWeight(300),
                    textAlign = TextAlign.Center
                ),
            )
        }
    }
}

/**
 * Renders both variants disabled, so the preview shows the faded state rather than the normal one.
 */
@Preview
@Composable
fun PreviewJaldavelGradientRounderButton() {
    val gradient = Brush.horizontalGradient(
        colors = listOf(
            JaldavelColor.orangeGradientStart,
            JaldavelColor.jaldavelOrange
        )
    )
    Column(
        modifier = Modifier
    ) {
        JaldavelGradientRounderButton(
            text = "ボタン",
            gradient = gradient,
            modifier = Modifier
                .size(48.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(50.dp),
                    ambientColor = JaldavelColor.extraLightGray,
                    spotColor = JaldavelColor.lightGray
                ),
            enabled = false,
        )
        // The long repeated subtitle with elipsize true exercises truncation. A 48dp-wide button
        // minus 44dp of horizontal padding leaves 4dp for text, so almost none of the subtitle
        // stays visible.
        JaldavelGradientRounderTwoLineTextButton(
            primaryText = "ボタン",
            subText = "ボタンボタンボタンボタンボタンボタンボタンボタンボタンボタンボタンボタン",
            gradient = gradient,
            modifier = Modifier
                .size(48.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(50.dp),
                    ambientColor = JaldavelColor.extraLightGray,
                    spotColor = JaldavelColor.lightGray
                ),
            enabled = false,
            elipsize = true,
        )
    }
}

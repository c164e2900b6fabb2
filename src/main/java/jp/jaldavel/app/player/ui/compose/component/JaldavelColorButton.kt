/*
 * Draws Material3 buttons whose face is an orange area filling the whole button, in a one-label
 * form and a two-label form, plus a preview of both. Each function passes the caller's modifier to
 * the Button, so size, shape and shadow come from the caller. When disabled, the whole button is
 * faded to 30% opacity and the disabled text colour is set to white, so the label stays white. The
 * empty content padding lets the orange area reach the button's edges.
 */
package jp.jaldavel.app.player.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

@Composable
fun JaldavelColorRounderButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Despite its name, this holds the Modifier given to Button; for example, enabled = false
    // yields modifier.alpha(0.3f), which fades the button, shadow and text together.
    val backgroundColor = if (enabled) modifier else modifier.alpha(0.3f)
    // PaddingValues() removes the button's default inner padding, so the Box below fills the whole
    // button area.
    Button(
        modifier = backgroundColor,
        enabled = enabled,
        contentPadding = PaddingValues(),
        colors = ButtonDefaults.buttonColors(
            disabledContentColor = JaldavelColor.Text.white,
        ), onClick = { onClick() }
    ){
        // The Box fills the content area and paints it orange over the button's own container
        // colour, then centres the label.
        Box(
            modifier = Modifier
                .background(JaldavelColor.Button.orange)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // No colour is given, so the label takes the button's content colour, which is white
            // when disabled.
            Text(text = text, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
fun JaldavelColorRounderTwoLineTextButton(
    primaryText: String,
    subText: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    elipsize: Boolean = false,
) {
    // Same disabled fading as in the single-label button: alpha 0.3 on the caller's modifier.
    val backgroundColor = if (enabled) modifier else modifier.alpha(0.3f)
    Button(
        modifier = backgroundColor,
        enabled = enabled,
        contentPadding = PaddingValues(),
        colors = ButtonDefaults.buttonColors(
            disabledContentColor = JaldavelColor.Text.white,
        ), onClick = { onClick() }
    ){
        // The 22dp horizontal padding narrows the text column inside the orange area, so long
        // labels wrap or truncate before the edges.
        Column(
            modifier = Modifier
                .background(JaldavelColor.Button.orange)
                .padding(horizontal = 22.dp, vertical = 0.dp)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(text = primaryText, fontWeight = FontWeight.Bold)
            // With elipsize true, the subtitle is cut to one line ending in an ellipsis; otherwise
            // it may use unlimited lines. Line height equals the 11sp font size, so wrapped lines
            // sit tight.
            Text(
                text = subText,
                maxLines = if (elipsize) 1 else Int.MAX_VALUE,
                overflow = if (elipsize) TextOverflow.Ellipsis else TextOverflow.Visible,
                style = TextStyle(
                    color = JaldavelColor.Text.white,
                    fontWeight = FontWeight(300),
                    fontSize = 11.sp,
                    lineHeight = 11.sp,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}

/**
 * Shows both buttons disabled at 48dp with a rounded shadow; the long subtitle with elipsize =
 * true demonstrates the one-line truncation.
 */
@Preview
@Composable
fun PreviewJaldavelColorRounderButton() {
    Column(
        modifier = Modifier,
    ) {
        JaldavelColorRounderButton(
            text = "ボタン",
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
        JaldavelColorRounderTwoLineTextButton(
            primaryText = "ボタン",
            subText = "ボタンボタンボタンボタンボタンボタンボタンボタンボタンボタンボタンボタン",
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

package jp.jaldavel.app.player.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

/**
 * 角丸ボタン
 * かっこ良い角丸
 *
 * @param text ボタンに表示するテキスト
 * @param fontSize フォントサイズ SP指定 デフォルトは14sp
 * @param backGroundColor 背景色
 * @param modifier modifier
 * @param enabled enabled
 * @param onClick onClick
 */
@Composable
fun JaldavelRounderButton(
    text: String,
    fontSize: TextUnit = 14.sp,
    backGroundColor: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = { /*DO NOTHING*/ },
) {
    // enabled{true} -> modifier / {false} -> bgAlpha
    val bgAlpha = if (enabled) modifier else modifier.alpha((0.3).toFloat())
    // When disabled, the passed modifier gets alpha 0.3, which fades the background and the text
    // together. disabledContentColor keeps the label white rather than the theme's disabled color.
    Button(
        onClick = onClick,
        modifier = bgAlpha,
        colors = ButtonDefaults.buttonColors(
            containerColor = backGroundColor,
            disabledContainerColor = backGroundColor,
            disabledContentColor = JaldavelColor.Text.white
        ),
        enabled = enabled,
        contentPadding = PaddingValues()
    ) {
        // The color is passed as both containerColor and disabledContainerColor, and also painted
        // on this Box, so it does not change when the button is disabled. The empty contentPadding
        // above lets the Box reach the edges, and the Button clips it to its rounded shape.
        Box(
            modifier = Modifier
                .background(backGroundColor)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Preview
@Composable
private fun PreviewJaldavelRounderButton() {
    JaldavelRounderButton(
        stringResource(R.string.stay_dialog_cancel_text),
        backGroundColor = JaldavelColor.Button.black,
        modifier = Modifier.width(48.dp)
    )
}

/**
 * 角丸ボタン
 * 背景透過タイプ
 * @param text ボタンに表示するテキスト
 * @param fontSize フォントサイズ SP指定 デフォルトは14sp
 * @param modifier modifier
 * @param onClickButton onClickButton
 */
@Composable
fun JaldavelTransparentRounderButton(
    text: String,
    fontSize: TextUnit = 14.sp,
    modifier: Modifier = Modifier,
    onClickButton: () -> Unit = { /*DO NOTHING*/ },
) {
    // There is no enabled parameter, so this button is always enabled. Its fill comes from
    // containerColor rather than from a Box background.
    Button(
        onClick = onClickButton,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = JaldavelColor.Button.alphaLightGray,
            disabledContentColor = JaldavelColor.Text.white
        ),
        contentPadding = PaddingValues()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Preview()
@Composable
fun PreviewJaldavelTransparentRounderButton() {
    JaldavelTransparentRounderButton(
        stringResource(R.string.stay_dialog_cancel_text),
        modifier = Modifier.width(48.dp)
    )
}

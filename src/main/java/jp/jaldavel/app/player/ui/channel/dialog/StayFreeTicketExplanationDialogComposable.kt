/*
 * Shows a modal dialog explaining the StayFree ticket: a rounded card holds a one-page horizontal
 * pager, with a page indicator beneath it. The top-level composable builds the orange gradient and
 * the pager state. It then hands the page's title, image and button label to swipeDialogContents,
 * which lays them out in a column. Tapping the page's button logs an analytics event for the given
 * channel and then calls closeDialog, which leaves the caller to stop showing the dialog.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Personality
import jp.jaldavel.app.player.ui.compose.component.JaldavelGradientRounderButton
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.utils.FirebaseUtil

/**
 * StayFreeチケットの説明ダイアログ
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun StayFreeTicketExplanationDialogComposable(
    channel: Channel?,
    closeDialog: () -> Unit
) {
    // Runs left to right from the gradient start color into the brand orange; it is passed down to
    // color the close button.
    val gradient = Brush.horizontalGradient(
        listOf(
            JaldavelColor.orangeGradientStart,
            JaldavelColor.jaldavelOrange
        )
    )
    // Shared by the pager and the indicator below it, so the indicator's dot follows the page
    // shown; it starts on page 0, the only page.
    val pagerState = rememberPagerState(initialPage = 0)
    var dummyState by remember { mutableStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    // The dismiss callback is empty, so a back press or a tap outside leaves the dialog open; it
    // closes only through the button's closeDialog.
    Dialog(
        onDismissRequest = { }
    ) {
        // The outer surface is transparent, so the indicator below the card sits over the dialog
        // scrim rather than on a card background.
        Surface(
            shape = RoundedCornerShape(30.dp),
            color = Color.Transparent
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The inner card uses the same 30dp corner radius and holds the pager, with 32dp
                // vertical padding and no horizontal padding.
                Surface(
                    shape = RoundedCornerShape(30.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 0.dp,
                                vertical = 32.dp
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // With count 1 the lambda is called only for page 0, so the branch below
                        // is always taken and there is nothing to swipe to.
                        HorizontalPager(
                            count = 1,
                            state = pagerState
                        ) { currentPage ->
                            if (currentPage == 0) {
                                swipeDialogContents(
                                    gradient,
                                    stringResource(id = R.string.pgc_help_dialog_third_text),
                                    painterResource(id = R.drawable.ic_series_explanation_third),
                                    stringResource(id = R.string.pgc_help_dialog_close)
                                ) {
                                    // The event is logged before closeDialog, so it is sent even
                                    // though the caller removes the dialog right after; channel
                                    // may be null and is passed through unchanged.
                                    FirebaseUtil.sendEventLogTapPgcExplainZeroYenPlusCloseButton(channel)
                                    closeDialog()
                                }
                            }
                        }
                    }
                }
                // White marks the current page and gray the others; with one page it shows a
                // single white dot.
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(12.dp),
                    activeColor = Color.White,
                    inactiveColor = Color.Gray
                )
            }
        }
    }
}

/**
 * Lays out one pager page: a title of at most two lines, an image in a fixed 242dp square, and a
 * gradient button that forwards taps to onClick.
 */
@Composable
private fun swipeDialogContents(
    gradient: Brush,
    titleText: String,
    imageSource: Painter,
    buttonText: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The 32dp side padding keeps the centered title inset from the card edges, and any text
        // past two lines is cut off.
        Text(
            modifier = Modifier.padding(
                horizontal = 32.dp,
                vertical = 0.dp
            ),
            text = titleText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = JaldavelColor.textPrimary,
            maxLines = 2
        )
        // ContentScale.Inside only shrinks the drawable to fit the 242dp box and never enlarges
        // it; 24dp above and below separates it from the title and the button.
        Image(
            modifier = Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = 24.dp
                )
                .size(width = 242.dp, height = 242.dp),
            contentScale = ContentScale.Inside,
            painter = imageSource,
            contentDescription = null
        )
        // Modifier order matters here: the 48dp height is set first, the 32dp side padding then
        // insets the content, and the pill-shaped shadow is drawn within that inset area rather
        // than across the full row.
        val shadowModifier = Modifier
            .height(48.dp)
            .padding(
                horizontal = 32.dp,
                vertical = 0.dp
            )
            .shadow(
                elevation = 3.dp,
                shape = RoundedCornerShape(50.dp),
                ambientColor = JaldavelColor.extraLightGray,
                spotColor = JaldavelColor.lightGray
            )
        // The button takes the gradient and the shadow modifier built above; a tap calls onClick,
        // which on this dialog logs the event and closes it.
        JaldavelGradientRounderButton(
            text = buttonText,
            gradient = gradient,
            modifier = shadowModifier,
            onClick = { onClick() }
        )
    }
}

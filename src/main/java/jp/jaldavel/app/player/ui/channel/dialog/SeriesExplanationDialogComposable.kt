/*
 * Shows a modal help dialog with two or three swipeable pages, each holding a title, an image and
 * a gradient button, and a dot indicator under the rounded card. The public composable builds one
 * pager whose page count depends on isIncludeStayFreeTicketExplain. It passes each page's text,
 * image and click handler to the private swipeDialogContents layout. Buttons on earlier pages log
 * an event through FirebaseUtil and animate the shared pager state to the next page in a
 * coroutine. The last page's button logs an event and then calls closeDialog, which is the only
 * way out that the dialog offers.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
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
import jp.jaldavel.app.player.utils.FirebaseUtil.EventName

import kotlinx.coroutines.launch

/**
 * 「連載」機能のヘルプダイアログ
 *
 * isIncludeStayFreeTicketExplain : この値が true の場合は3ページ、false の場合は2ページのダイアログ
 */
@ExperimentalFoundationApi
@ExperimentalPagerApi
@Composable
fun SeriesExplanationDialogComposable(channel:Channel?, isIncludeStayFreeTicketExplain:Boolean = false,
                                      closeDialog: () -> Unit) {

    // These two colors form the horizontal gradient that every page's button shares.
    val colors = listOf(JaldavelColor.orangeGradientStart, JaldavelColor.jaldavelOrange)
    val gradient = Brush.horizontalGradient(colors = colors)
    // Both the pager and the indicator read this one remembered state, so the dots follow both
    // swipes and button-driven scrolls across recompositions.
    val pagerState = rememberPagerState()
    // With true, pages 0, 1 and 2 exist. With false, only pages 0 and 1 exist, so page 1 becomes
    // the last page and its button must close the dialog instead of advancing.
    val pagerItemCount = if (isIncludeStayFreeTicketExplain) 3 else 2
    // Holds the target page index, computed at click time just before a scroll is launched, and
    // read again inside the launched coroutine.
    var scrollToPageInt by remember { mutableStateOf(0) }
    // animateScrollToPage is a suspending call, so click handlers launch it in this scope, which
    // is cancelled when the composable leaves composition.
    val composableScope = rememberCoroutineScope()

    // Back presses and taps outside are ignored, so the dialog only goes away when a last-page
    // button calls closeDialog.
    Dialog(onDismissRequest = {
        // キャンセル時何もしない
    }) {
        // The outer surface is transparent, so only the inner card has a background, and the
        // indicator placed below it is drawn without one.
        Surface(shape = RoundedCornerShape(30.dp), color = Color.Transparent) {
            Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Surface(shape = RoundedCornerShape(30.dp)) {

                    Column(
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 0.dp, vertical = 32.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Pages are built lazily by index. The when block covers 0 to 2, matching
                        // the largest count that pagerItemCount can give.
                        HorizontalPager(
                                count = pagerItemCount,
                                state = pagerState,
                        ) { page ->
                            when (page) {
                                // The fourth argument is passed by position and fills buttonText.
                                // Page 0 always has a "next" button, because page 1 exists for
                                // both page counts.
                                0 -> swipeDialogContents(
                                        gradient = gradient,
                                        titleText = stringResource(R.string.pgc_help_dialog_first_text),
                                        imageSource = painterResource(R.drawable.ic_series_explanation_first),
                                        stringResource(R.string.pgc_help_dialog_next),
                                        onClick = {
                                            // 「つぎへ」ボタン押下時のイベントログ出力
                                            FirebaseUtil.sendEventLogPgcExplainDialog(EventName.TAP_PGC_EXPLAIN_DIALOG_NEXT_BUTTON, channel)
                                            scrollToPageInt = pagerState.currentPage + 1
                                            composableScope.launch {
                                                // From page 0 the target is 1, so this scroll always
                                                // lands on an existing page.
                                                pagerState.animateScrollToPage(scrollToPageInt)
                                            }
                                        }
                                )
                                // Both the label and the action of this button depend on the same
                                // flag as pagerItemCount. With three pages it advances to page 2.
                                // With two pages it is the final page and closes the dialog.
                                1 -> swipeDialogContents(
                                        gradient = gradient,
                                        titleText = stringResource(R.string.pgc_help_dialog_second_text),
                                        imageSource = painterResource(R.drawable.ic_series_explanation_second),
                                        buttonText = if (isIncludeStayFreeTicketExplain) stringResource(R.string.pgc_help_dialog_next) else stringResource(R.string.pgc_help_dialog_close),
                                        onClick = {
                                            if (isIncludeStayFreeTicketExplain) {
                                                // 「つぎへ」ボタン押下時のイベントログ出力
                                                FirebaseUtil.sendEventLogPgcExplainDialog(EventName.TAP_PGC_EXPLAIN_DIALOG_NEXT_BUTTON, channel)
                                                // From page 1 the target is 2, which exists only
                                                // when the flag is true.
                                                scrollToPageInt = pagerState.currentPage + 1
                                                // The scroll is only launched here, so the
                                                // impression event below is sent right away, before
                                                // the animation has finished.
                                                composableScope.launch {
                                                    pagerState.animateScrollToPage(scrollToPageInt)
                                                }
                                                // 「0円＋」説明ページ表示のイベントログ出力
                                                FirebaseUtil.sendEventLogImpsPgcExplainZeroYenPlusDialog(channel)
                                            } else {
                                                // 「とじる」ボタン押下時のイベントログ出力
                                                FirebaseUtil.sendEventLogPgcExplainDialog(EventName.TAP_PGC_EXPLAIN_DIALOG_CLOSE_BUTTON, channel)
                                                // On the two-page variant this is the only close
                                                // path, since dismiss requests are ignored.
                                                closeDialog()
                                            }
                                        }
                                )
                                // This page is reached only when pagerItemCount is 3. Its close
                                // action logs a different event from the page-1 close action.
                                2 -> swipeDialogContents(
                                        gradient = gradient,
                                        titleText = stringResource(R.string.pgc_help_dialog_third_text),
                                        imageSource = painterResource(R.drawable.ic_series_explanation_third),
                                        buttonText = stringResource(R.string.pgc_help_dialog_close),
                                        onClick = {
                                            // 「とじる」ボタン押下時のイベントログ出力（0円＋用）
                                            FirebaseUtil.sendEventLogTapPgcExplainZeroYenPlusCloseButton(channel)
                                            closeDialog()
                                        }
                                )
                            }
                        }
                    }
                }
                // The indicator sits outside the inner card, below it, and takes its dot count and
                // active dot from the shared pagerState.
                HorizontalPagerIndicator(
                        pagerState = pagerState,
                        modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(12.dp),
                        activeColor = Color.White,
                        inactiveColor = Color.LightGray,
                )
            }
        }
    }
}

/**
 * Lays out one page from top to bottom: a centered bold title, a fixed-size image and a gradient
 * button. It holds no state; every value and the click handler come from the caller.
 */
@Composable
private fun swipeDialogContents(gradient: Brush, titleText:String, imageSource: Painter, buttonText:String, onClick:(() -> Unit)) {
    Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is limited to two lines, so longer strings are cut off.
        Text(
                modifier = Modifier.padding(horizontal = 32.dp, vertical = 0.dp),
                text = titleText,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                color = JaldavelColor.textPrimary,
                maxLines = 2
        )
        // contentDescription is null, so accessibility services skip the image. Fit scales it to
        // stay within the 242 dp square without cropping.
        Image(
                modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 24.dp)
                        .size(242.dp, 242.dp),
                painter = imageSource,
                contentDescription = null,
                contentScale = ContentScale.Fit
        )
        // 「つぎへ」／「とじる」ボタン
        JaldavelGradientRounderButton(
                text = buttonText,
                gradient = gradient,
                modifier = Modifier
                        .height(48.dp)
                        .padding(horizontal = 32.dp, vertical = 0.dp)
                        .shadow(
                                elevation = 3.dp,
                                shape = RoundedCornerShape(50.dp),
                                ambientColor = JaldavelColor.extraLightGray,
                                spotColor = JaldavelColor.lightGray
                        ),
                onClick = onClick
        )
    }
}


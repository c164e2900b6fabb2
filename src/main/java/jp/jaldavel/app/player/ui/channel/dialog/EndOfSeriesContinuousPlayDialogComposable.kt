/*
 * Shows a modal end-of-series dialog that switches on isFinalEpisode between two bodies: a
 * next-episode button with a multiple-purchase button, or a heading over a row of recommended work
 * cards. Every button and card tap first calls onDismissRequest and then its own callback, while
 * the cancel button below the white card only dismisses. WorkCardItem turns each ChannelOfWorks
 * into a WorkListItem, chooses a badge from its obtainability flags and reports each card's
 * appearance together with its position. The preview renders the final-episode body with an empty
 * recommendation list.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.rememberAsyncImagePainter
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.ChannelOfWorks
import jp.jaldavel.app.player.ui.compose.component.JaldavelColorRounderTwoLineTextButton
import jp.jaldavel.app.player.ui.compose.component.JaldavelRounderButton
import jp.jaldavel.app.player.ui.compose.component.JaldavelTransparentRounderButton
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.main.home.seemore.works.WorkCard
import jp.jaldavel.app.player.ui.main.home.seemore.works.WorkListItem

/**
 * The caller keeps this dialog on screen by keeping it in composition, so onDismissRequest must
 * remove it; otherwise the dialog stays visible after any button is pressed.
 */
@Composable
fun EndOfSeriesContinuousPlayDialogComposable(
    nextStoryTitle: String,
    recommendName: String,
    currentSeriesImageUrl: String?,
    recommendedWorks: List<ChannelOfWorks>,
    isFinalEpisode: Boolean,
    onListenButtonClick: () -> Unit,
    onMultiplePurchaseButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    onRecommendedWorkAppear: (Pair<ChannelOfWorks, Int>) -> Unit,
    onRecommendedWorkClick: (ChannelOfWorks) -> Unit,
) {
    // Dialog draws its content in a separate window, so this full-size Column's size and centering
    // do not position the dialog itself.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Back presses and outside taps are disabled here, so the system never calls
        // onDismissRequest; the dialog closes only through the buttons below.
        Dialog(
            onDismissRequest = { onDismissRequest() },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            )
        ) {

            // This transparent layer stacks the white card and the cancel button, so the cancel
            // button sits under the card on the dimmed background rather than inside it.
            Surface(
                shape = RoundedCornerShape(30.dp),
                color = Color.Transparent,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This white rounded card holds the image, the heading and whichever action
                    // body isFinalEpisode selects.
                    Surface(
                        shape = RoundedCornerShape(30.dp),
                        color = Color.White,
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 24.dp,
                                    vertical = 32.dp
                                ),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The cover is fixed at 56 by about 81.36 dp, and Crop fills that box
                            // and trims any overflow. A null contentDescription leaves the image
                            // out of accessibility announcements.
                            Image(
                                painter = rememberAsyncImagePainter(model = currentSeriesImageUrl),
                                modifier = Modifier
                                    .width(56.dp)
                                    .height(81.35848.dp),
                                contentScale = ContentScale.Crop,
                                contentDescription = null,
                            )

                            // Non-final episodes get the continue and purchase actions; the final
                            // episode swaps them for the recommendation heading and cards.
                            if (!isFinalEpisode) {
                                Row {
                                    Text(
                                        text = stringResource(id = R.string.endofseries_dialog_title),
                                        modifier = Modifier
                                            .padding(
                                                start = 0.dp,
                                                bottom = 16.dp,
                                                top = 16.dp,
                                                end = 0.dp
                                            ),
                                        textAlign = TextAlign.Center,
                                        color = JaldavelColor.textPrimary,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }

                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    val nextEpisodeString =
                                        stringResource(id = R.string.btn_next_episode)
                                    // The button shows the fixed next-episode label on one line
                                    // and nextStoryTitle on the second. The 50 dp corner radius on
                                    // a 48 dp height makes the shadow fully pill-shaped.
                                    JaldavelColorRounderTwoLineTextButton(
                                        nextEpisodeString,
                                        nextStoryTitle,
                                        Modifier
                                            .height(48.dp)
                                            .padding(horizontal = 0.dp, vertical = 0.dp)
                                            .shadow(
                                                elevation = 3.dp,
                                                shape = RoundedCornerShape(50.dp),
                                                ambientColor = JaldavelColor.extraLightGray,
                                                spotColor = JaldavelColor.lightGray,
                                            ),
                                        onClick = {
                                            onDismissRequest()
                                            onListenButtonClick()
                                        },
                                    )
                                }

                                // This sets a 12 dp gap between the two action buttons.
                                Spacer(modifier = Modifier.size(12.dp))

                                Box(
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    val multiplePurchaseText =
                                        stringResource(id = R.string.multiple_purchase_text)
                                    // As with the listen button, the dialog is dismissed before
                                    // onMultiplePurchaseButtonClick runs.
                                    JaldavelRounderButton(
                                        text = multiplePurchaseText,
                                        backGroundColor = JaldavelColor.Button.black,
                                        modifier = Modifier.height(48.dp),
                                        onClick = {
                                            onDismissRequest()
                                            onMultiplePurchaseButtonClick()
                                        }
                                    )
                                }
                            } else {
                                // recommendName replaces the fixed title string here, using the
                                // same padding and text style as the non-final heading.
                                Row {
                                    Text(
                                        text = recommendName,
                                        modifier = Modifier
                                            .padding(
                                                start = 0.dp,
                                                bottom = 16.dp,
                                                top = 16.dp,
                                                end = 0.dp
                                            ),
                                        textAlign = TextAlign.Center,
                                        color = JaldavelColor.textPrimary,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                                // The row does not scroll, so all cards are laid out side by side
                                // at 68 dp each with 10 dp gaps. For example, three works need 3 ×
                                // 68 + 2 × 10 = 224 dp.
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                                ) {
                                    // The list position is passed down so that appearance reports
                                    // can say which slot a work occupied, starting at 0.
                                    recommendedWorks.forEachIndexed { index, channel ->
                                        WorkCardItem(
                                            channel,
                                            index,
                                            { work ->
                                                onDismissRequest()
                                                // A card tap dismisses first and then forwards the
                                                // tapped work. onRecommendedWorkAppear is passed
                                                // through unchanged, so appearance reports never
                                                // dismiss the dialog.
                                                onRecommendedWorkClick(work)
                                            },
                                            onRecommendedWorkAppear
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // This 16 dp space separates the white card from the cancel button below it.
                    Spacer(modifier = Modifier.size(16.dp))

                    // The cancel button has a transparent fill with a 1 dp white border, is 127 by
                    // 38 dp, and only calls onDismissRequest.
                    JaldavelTransparentRounderButton(
                        stringResource(id = R.string.cancel),
                        12.sp,
                        Modifier
                            .border(1.dp, Color(0xFFFFFFFF), RoundedCornerShape(33.dp))
                            .width(127.dp)
                            .height(38.dp),
                        { onDismissRequest() }
                    )
                }
            }
        }
    }
}

/**
 * With isFinalEpisode true and no works, the preview shows only the image, the recommendName
 * heading, an empty row and the cancel button.
 */
@Preview
@Composable
private fun PreviewCompletedDialog() {
    EndOfSeriesContinuousPlayDialogComposable(
        nextStoryTitle = "第1話：放送タイトルは長い方がいいか短い方がいいか？",
        recommendName = "おすすめの作品",
        currentSeriesImageUrl = "https://files.example/img/speaker/3/sample",
        recommendedWorks = listOf(),
        isFinalEpisode = true,
        onListenButtonClick = {},
        onMultiplePurchaseButtonClick = {},
        onDismissRequest = {},
        onRecommendedWorkAppear = {},
        onRecommendedWorkClick = {},
    )
}

/**
 * Adapts one ChannelOfWorks to the shared WorkCard. Taps are reported with the work, and
 * appearances with the work paired with its index.
 */
@Composable
fun WorkCardItem(
    work: ChannelOfWorks,
    index: Int,
    onTapped: (ChannelOfWorks) -> Unit,
    onAppear: (Pair<ChannelOfWorks, Int>) -> (Unit)
) {
    // The fixed 68 dp column sets each card's width within the recommendation row.
    Column(
        modifier = Modifier.width(68.dp)
    ) {
        // A null work.icon becomes an empty imageUrl. Whenever WorkCard fires
        // onLaunchEffectAction, the card reports the pair (work, index); for example, the third
        // card reports index 2.
        WorkCard(
            item = WorkListItem(
                id = work.id,
                imageUrl = work.icon.orEmpty(),
                title = work.name,
                icon = when {
                    // Both flags are checked first, because the everyday-only case below would
                    // also match when both are set. With everyday and boost both true, the badge
                    // is FreeBoost.
                    work.obtainabilityOptions.freeTicketEverydayEnabled &&
                            work.obtainabilityOptions.freeTicketBoostEnabled -> {
                        WorkListItem.ObtainabilityOptionIcon.FreeBoost
                    }

                    // This case is reached when everyday is on and boost is off, giving
                    // FreeEveryday.
                    work.obtainabilityOptions.freeTicketEverydayEnabled -> {
                        WorkListItem.ObtainabilityOptionIcon.FreeEveryday
                    }

                    else -> {
                        // No badge is shown when everyday is off, even if boost is on.
                        null
                    }
                }
            ),
            index = index,
            onClickAction = {
                onTapped(work)
            },
            onLaunchEffectAction = {
                onAppear(work to index)
            }
        )
    }
}

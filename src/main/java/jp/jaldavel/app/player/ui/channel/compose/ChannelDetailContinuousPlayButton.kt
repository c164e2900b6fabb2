/*
 * Draws a full-width play button for a channel detail screen. Its label, optional story subtitle
 * and play/pause icon all come from one ChannelDetailContinuousBtnUiState. The outer Box pads the
 * row and pins the Button to the end edge, while the caller's modifier sizes only the Button
 * itself. Inside the Button, an orange Box holds a left-aligned Column of text and an icon aligned
 * to the end. Two previews render the not-yet-heard and already-heard states.
 */
package jp.jaldavel.app.player.ui.channel.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailContinuousBtnUiState
import jp.jaldavel.app.player.ui.channel.storydetail.createStory
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

@Composable
fun ChannelDetailContinuousPlayButton(
    modifier: Modifier = Modifier,
    uiState: ChannelDetailContinuousBtnUiState,
    onClick: () -> Unit = {},
) {
    // The outer Box builds its own Modifier instead of using the parameter, so the caller's
    // modifier never changes the padded full-width row, only the Button inside it.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 20.dp,
                    vertical = 0.dp,
                ),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // contentPadding is emptied so the orange background reaches the Button's edges instead of
        // sitting inside Material's default inset.
        Button(
            modifier = modifier,
            onClick = { onClick() },
            contentPadding = PaddingValues(),
            colors =
                ButtonDefaults.buttonColors(
                    disabledContentColor = JaldavelColor.Text.white,
                ),
        ) {
            // fillMaxSize stretches the orange area to whatever size the caller's modifier gives
            // the Button. The Column and the Icon overlap in this Box, with the text starting left
            // and the icon pinned right.
            Box(
                modifier =
                    Modifier
                        .background(JaldavelColor.Button.orange)
                        .padding(horizontal = 16.dp)
                        .fillMaxSize(),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The Column's 22dp padding adds to the Box's 16dp, so the text starts 38dp from
                // the button's left edge.
                Column(
                    modifier =
                        Modifier
                            .background(JaldavelColor.Button.orange)
                            .padding(
                                horizontal = 22.dp,
                                vertical = 0.dp,
                            )
                            .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text =
                            when {
                                // If either flag is null, the label is empty, so no wording
                                // appears until both values are known.
                                uiState.alreadyHeard == null || uiState.firstTargetIsFree == null -> ""
                                // For an unheard channel, the label reads as starting from the
                                // beginning, and the free suffix is added only when
                                // firstTargetIsFree is true. The else branch covers alreadyHeard
                                // == true: isPlaying true gives 再生中, and false gives 続きから聴く.
                                uiState.alreadyHeard == false ->
                                    if (uiState.firstTargetIsFree == true) {
                                        "はじめから聴く（無料）"
                                    } else {
                                        "はじめから聴く"
                                    }

                                else -> if (uiState.isPlaying) "再生中" else "続きから聴く"
                            },
                        fontWeight = FontWeight.Bold,
                    )
                    // The subtitle appears only when alreadyHeard is true. A null targetStory
                    // gives an empty line, and a long name is cut to one line with an ellipsis.
                    if (uiState.alreadyHeard == true) {
                        Text(
                            text = uiState.targetStory?.name.orEmpty(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style =
                                TextStyle(
                                    textAlign = TextAlign.Start,
                                    fontSize = 11.sp,
                                    lineHeight = 11.sp,
                                    fontWeight = FontWeight(300),
                                    color = JaldavelColor.Text.white,
                                ),
                        )
                    }
                }

                // The icon depends only on isPlaying and ignores alreadyHeard, so a playing state
                // shows the pause icon even while the label is empty.
                Icon(
                    painter =
                        painterResource(
                            if (uiState.isPlaying) R.drawable.ic_pause_white else R.drawable.ic_play_white,
                        ),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterEnd),
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewChannelDetailContinuousPlayButton() {
    Column {
        // The preview supplies a 48dp height because the Button sets no height of its own. With
        // alreadyHeard false and firstTargetIsFree true, it shows the free-start label and no
        // subtitle.
        ChannelDetailContinuousPlayButton(
            modifier = Modifier.height(48.dp),
            uiState =
                ChannelDetailContinuousBtnUiState(
                    alreadyHeard = false,
                    firstTargetIsFree = true,
                    targetStory = createStory(),
                    isPlaying = false,
                ),
            onClick = {},
        )
    }
}

@Preview
@Composable
fun PreviewChannelDetailContinuousPlayButtonWithSubTitle() {
    Column {
        // With alreadyHeard true and isPlaying false, this preview shows 続きから聴く with the story
        // name beneath it and the play icon.
        ChannelDetailContinuousPlayButton(
            modifier = Modifier.height(48.dp),
            uiState =
                ChannelDetailContinuousBtnUiState(
                    alreadyHeard = true,
                    firstTargetIsFree = true,
                    targetStory = createStory(),
                    isPlaying = false,
                ),
            onClick = {},
        )
    }
}
